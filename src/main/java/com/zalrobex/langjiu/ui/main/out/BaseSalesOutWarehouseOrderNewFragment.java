package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseDocumentNewAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.FastClickUtils;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.j;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseSalesOutWarehouseOrderNewFragment extends BaseFragment implements OnRefreshLoadMoreListener {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.bt_scan_code_out_warehouse)
	CustumBgTextView mNewBtn;
	protected SalesOutWarehouseDocumentNewAdapter adapter;
	/**
	 * pageIndex is 1-based. onLoadMore raises it before the request, and the callback lowers it
	 * again when d() is false and it is above 1, so the same page is asked for next time.
	 */
	private int outWarehouseType, pageIndex = 1;
	/**
	 * When this is empty or "2", page 1 also shows the pending local records.
	 */
	private String orderStatus;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sales_out_warehouse_order;
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// getArguments() must be set before attach. A missing outWarehouseType reads as 0, which
		// falls into the default branches: empty typeDetail, billType "2" and the sales editor.
		outWarehouseType = getArguments().getInt("outWarehouseType");
		orderStatus = getArguments().getString("orderStatus"); // 单据状态
	}

	@Override
	protected void initViews() {
		refreshLayout.i(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new SalesOutWarehouseDocumentNewAdapter(null);
		recyclerView.setAdapter(adapter);
		// Only type 800 relabels the new-order button.
		if (outWarehouseType == 800) {
			mNewBtn.setText("封存");
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {
		refreshLayout.a(this);
		adapter.setOnItemClickListener((adapter, view, position) -> openOrderDetail(adapter, view, position));
		adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
	}

	private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
		SalesOutWarehouseOrderInfo info = ((SalesOutWarehouseOrderInfo) adapter.getItem(position));
		if (info == null) {
			return;
		}
		// Local-only rows built in showOrderList carry service status "0", so tapping them opens
		// nothing.
		if (!"0".equals(info.getServiceStatus())) {
			Intent intent = new Intent(activity, SalesOutWarehouseDetailsNewActivity.class);
			intent.putExtra("orderId", info.getNo());
			intent.putExtra("orderType", outWarehouseType);
			intent.putExtra("isReplaceDelivery",info.isReplaceDelivery());
			intent.putExtra("isReplaceDelivery",info.isReplaceDelivery());
			intent.putExtra("TransceiverType",info.getTransceiverType());
			startActivity(intent);
		}
	}

	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		SalesOutWarehouseOrderInfo orderInfo = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
		switch (view.getId()) {
			case R.id.bt_out_warehouse_delete_document:

				DialogUtils.showConfirmDialog(activity, "确定删除此单据", "确定", "取消", (dialog, which) ->
						deleteDocument(orderInfo, adapter, position, dialog, which));
				break;
			case R.id.bt_out_warehouse_modity_document:
				// Returns early when FastClickUtils.isFastClick() is true, so repeated taps don't
				// open several editors.
				if (FastClickUtils.isFastClick())
					return;
				openOrderEditor(orderInfo, true);
				break;
			case R.id.sales_cancel_btn:
				DialogUtils.showConfirmDialog(activity, "确定撤销此单据？", "确定", "取消",
						(dialog, which) -> cancelOrderAt(adapter, position, dialog, which));
				break;
			default:
				break;
		}
	}

	/**
	 * Runs after the delete dialog is confirmed. It removes the local record whose billCode equals
	 * the order number, together with every CodeInfo row that has the same bill code. A local-only
	 * row (service status "0") is then dropped from the adapter, and any other row is deleted on
	 * the server through deleteDelivery. Any exception is printed and the remaining steps are
	 * skipped.
	 */
	private void deleteDocument(SalesOutWarehouseOrderInfo orderInfo, BaseQuickAdapter adapter, int position, MaterialDialog dialog, DialogAction which) {
		DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
		Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) orderInfo.getNo())).c();
		try {
			if (details != null) {
				documentdetailsDao.d(details);
				CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
				List<CodeInfo> codeInfoList = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a((Object) details.getBillCode())).b();
				if (codeInfoList != null) {
					codeInfoDao.a(codeInfoList);
				}
			}
			if ("0".equals(orderInfo.getServiceStatus())) {
				adapter.remove(position);
			} else {
				deleteDelivery(orderInfo.getNo());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 撤销单据
	 */
	private void cancelOrderAt(BaseQuickAdapter adapter, int position, MaterialDialog dialog, DialogAction which) {
		// Reads the order again from the adapter at the confirmed position and sends its number to
		// cancelOrder.
		SalesOutWarehouseOrderInfo orderInfo = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
		cancelOrder(orderInfo.getNo());
	}

	/**
	 * Posts the JSON body {"no": orderNo}. When b() returns 1, it calls k() on the refresh layout,
	 * null-checked because the views may be unbound by then, and shows a toast. Otherwise f() is
	 * shown in a dialog after the "业务失败，" prefix.
	 */
	private void cancelOrder(String orderNo) {
		JSONObject object = new JSONObject();
		object.put("no", orderNo);
		Kalle.b("https://api.example/precision/app/cancelOrderForApp")
				.a(new j(object.toJSONString()))
				.a(this)
				.a(new ResponseCallback<String>(getContext()) {
					@Override
					public void onResponse(SimpleResponse<String, String> response) {
						if (response.b() == 1) {
							if (refreshLayout != null)
								refreshLayout.k();
							ToastUtils.showShort("撤销成功");
						} else {
							DialogUtils.showCheckDialog(activity, "业务失败，" + (String) response.f(), "确定", true);
						}
					}
				});
	}
	
	/**
	 * Types 200, 600, 240, 270 and 800 open the Diao editor, and 300 or any unlisted type opens
	 * the sales editor. isModity selects OPERATION_TYPE "modify" or "add".
	 */
	private void openOrderEditor(SalesOutWarehouseOrderInfo orderInfo, boolean isModity) {
		Intent intent;
		if (outWarehouseType == 300) {
			intent = new Intent(activity, SalesOutWarehouseHaveQrCodeNewNewActivity.class);
		} else if (outWarehouseType == 200) {
			intent = new Intent(activity, DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
		} else if (outWarehouseType == 600) {
			intent = new Intent(activity, DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
		} else if (outWarehouseType == 240) {
			intent = new Intent(activity, DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
		} else if (outWarehouseType == 270)
		{
			intent = new Intent(activity, DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
		} else if (outWarehouseType == 800) {
			// A type 800 order whose typeDetail is "820" gets a dialog and no editor. When
			// orderInfo is null, as from the new-order button, the call throws
			// NullPointerException, which is caught so that creating an order still opens the
			// editor.
			try {//如果是  820单据不可以操作
				if ("820".equals(orderInfo.getTypeDetail())) {
					DialogUtils.showCheckDialog(this.getContext(), "业务升级，请删除此单据，重新做单", "ok", false);
					return;
				}
			} catch (NullPointerException e) {
				e.fillInStackTrace();
			}
			intent = new Intent(activity, DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
		}
		else
			intent = new Intent(activity, SalesOutWarehouseHaveQrCodeNewNewActivity.class);
		intent.putExtra("outWarehouseType", outWarehouseType);
		if (isModity)
			intent.putExtra("OPERATION_TYPE", "modify");
		else
			intent.putExtra("OPERATION_TYPE", "add");
		// Only an existing order passes its service status and number. A new order gets neither
		// extra.
		if (orderInfo != null) {
			intent.putExtra("ServiceStatus", orderInfo.getServiceStatus());
			intent.putExtra("DOCUMENT_NUMBER", orderInfo.getNo());
		}
		startActivity(intent);
	}

	@Override
	protected void lazyLoad() {
		// Calls k() on the refresh layout only when the view is bound.
		if (refreshLayout != null)
			refreshLayout.k();
	}

	@OnClick(R.id.bt_scan_code_out_warehouse)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bt_scan_code_out_warehouse:
				// 生成出库单
				openOrderEditor(null, false);
				break;
		}
	}

	/**
	 * Runs on the main thread. Events with index 4 or 5 both call k() on the refresh layout, and
	 * deleteDelivery posts index 5 after a successful server delete.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateDocument(ToDoRequest request) {
		String no = request.title;
		if (request.index == 5) {
			if (refreshLayout != null)
				refreshLayout.k();

		} else if (request.index == 4) {
			if (refreshLayout != null)
				refreshLayout.k();
		}
	}


	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// The old rows are cleared before page 1 is requested, so a failed refresh leaves only
		// local rows.
		adapter.replaceData(new ArrayList<>());
		pageIndex = 1;
		loadIfVisible();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		pageIndex++;
		loadIfVisible();
	}

	/**
	 * Maps the type to query values. For example, 240 sends ordertype "200" with typeDetail "240",
	 * and 300 sends "300" with "310,330". An unlisted type sends its own number and an empty
	 * typeDetail. The keyword is always empty, and status passes orderStatus through, possibly
	 * null.
	 */
	private void loadIfVisible() {
		String orderType = outWarehouseType + "";
		String typeDetail = "";
		if (outWarehouseType == 300) {
			typeDetail = "310,330";
		} else if (outWarehouseType == 200) {
			typeDetail = "230,250";
		} else if (outWarehouseType == 600) {
			typeDetail = "610";
		} else if (outWarehouseType == 240) {
			orderType = "200";
			typeDetail = "240";
		} else if (outWarehouseType == 270) {
			orderType = String.valueOf(200);
			typeDetail = String.valueOf(270);
		}else if (outWarehouseType == 800) {
			orderType = String.valueOf(800);
			typeDetail = "810,820";
		}

		Kalle.b("https://api.example/precision/m/orders/queryMyRecievedOrdersList")
				.a("ordertype", orderType)
				.a("typeDetail", typeDetail)
				.a("page", pageIndex)
				.a("keyword", "")
				.a("status", orderStatus)
				.a(this)
				.a(new ListResponseCallback<List<SalesOutWarehouseOrderInfo>>(activity) {
					@Override
					public void onResponse(SimpleResponse<List<SalesOutWarehouseOrderInfo>, String> response) {
						try {
							// Page 1 calls g() on the refresh layout and later pages call h(),
							// before the rows are shown.
							if (pageIndex == 1) {
								refreshLayout.g();
							} else
								refreshLayout.h();
							showOrderList(response);
							// For example, if page 3 fails, pageIndex returns to 2 and the next
							// load-more asks for 3 again.
							if (!response.d() && pageIndex > 1)
								pageIndex--;
						} catch (Exception e) {
							// An exception here is printed, and the list keeps whatever was
							// already added.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Clears the DAO session's cached entities first, so the local queries below read the rows
	 * currently stored.
	 */
	private void showOrderList(SimpleResponse<List<SalesOutWarehouseOrderInfo>, String> response) {
		DaoManager.getInstance().getDaoSession().clear();
		DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
		// Picks the local bill type for the order type: 300 gives "2", 200 gives "5", 600 gives
		// "10", 240 gives "8", 270 gives "11", 800 gives "12", and anything else keeps "2".
		String billType = "2";   //单据类型
		if (outWarehouseType == 300) {
			billType = "2";
		} else if (outWarehouseType == 200) {
			billType = "5";
		} else if (outWarehouseType == 600) {
			billType = "10";
		} else if (outWarehouseType == 240) {
			billType = "8";
		} else if (outWarehouseType == 270) {
			billType = "11";
		}else if (outWarehouseType == 800) {
			billType = "12";
		}

		// When d() is false, the text from f() is shown and no server rows are added.
		if (response.d()) {
			if (pageIndex == 1)
				adapter.setNewData(new ArrayList<>());
			List<SalesOutWarehouseOrderInfo> data = response.e();
			if (data == null || data.isEmpty()) {
				// An empty or null page calls i() on the refresh layout instead of adding rows.
				refreshLayout.i();
			} else {
				// Uploaded local records are those with billStatus "1", this bill type and the
				// saved username as owner, sorted by id.
				List<Documentdetails> documentdetailsList =
						documentdetailsDao.d()
								.a(DocumentdetailsDao.Properties.billStatus.a((Object) "1"),
										DocumentdetailsDao.Properties.billType.a((Object) billType),
										DocumentdetailsDao.Properties.ownerId.a((Object) SPUtils.getInstance().getString("username")))
								.a(DocumentdetailsDao.Properties.id)
								.b();
				for (SalesOutWarehouseOrderInfo info : data) {
					// Only server orders with status "2" and a non-empty uniqueCode are checked.
					// The first local record whose billCode equals that code sets isUpData, and a
					// null flag counts as false.
					if ("2".equals(info.getStatus()) && !TextUtils.isEmpty(info.getUniqueCode())) {
						for (int i = 0, len = documentdetailsList.size(); i < len; i++) {
							Documentdetails documentdetails = documentdetailsList.get(i);
							if (info.getUniqueCode().equals(documentdetails.getBillCode())) {
								info.setIsUpData(documentdetails.getIsUpdata() == null ? false : documentdetails.getIsUpdata());//当前单据是否上传成功
								break;
							}
						}
					}
				}
				adapter.addData(data);
			}
		} else {
			ToastUtils.showLong(response.f());
		}

		// This runs whether or not the server call succeeded, as long as the conditions hold.
		if (pageIndex == 1 && (TextUtils.isEmpty(orderStatus) || "2".equals(orderStatus))
		) { // 列表初次加载 或 全部单据中查看待发货单据
			// 获取本地单据
			List<Documentdetails> localList = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billStatus.a((Object) "0"), DocumentdetailsDao.Properties.billType.a((Object) billType), DocumentdetailsDao.Properties.ownerId.a((Object) SPUtils.getInstance().getString("username")))
					.a(DocumentdetailsDao.Properties.id)
					.b();
			List<SalesOutWarehouseOrderInfo> localOrderList = new ArrayList<>();
			for (final Documentdetails documentdetails : localList) {
				// Each local record with billStatus "0" becomes a row with status "2" and label
				// "待发货". Its service status is copied from billStatus and so is "0", which makes
				// taps do nothing and delete remove only the local data.
				SalesOutWarehouseOrderInfo localOrder = new SalesOutWarehouseOrderInfo();
				localOrder.setNo(documentdetails.getBillCode());
				localOrder.setOrderType(outWarehouseType + "");
				localOrder.setProductId(documentdetails.getProductCode());
				localOrder.setProductPre(documentdetails.getProductName());
				localOrder.setBuyerOrgName(documentdetails.getBuyerOrgName());
				localOrder.setBuyerOrgId(documentdetails.getBuyerOrgId());
				localOrder.setYdName(documentdetails.getYdName());
				localOrder.setSellerOrgName(documentdetails.getSellerOrgName());
				localOrder.setSellerCode(documentdetails.getSellerCode());
				localOrder.setCreateDateYmdHMS(documentdetails.getOutDate());
				localOrder.setStatusStr("待发货");
				localOrder.setStatus("2");
				localOrder.setRemark(documentdetails.getRemark());
				localOrder.setServiceStatus(documentdetails.getBillStatus());
				localOrder.setIscode(documentdetails.getIsCode());

				//收发货单类型
				localOrder.setTransceiverType(documentdetails.getTransceiverName());
				//零售价
				localOrder.setXljTerSalePrize(documentdetails.getXljTerSalePrize());
				try {
					if (!TextUtils.isEmpty(documentdetails.getProductName())) {
						// productName is parsed as a JSON array of items. If parsing fails, the
						// row is still added, but without items.
						List<ProductBeanOrderList> beanList = JSONArray.parseArray(documentdetails.getProductName(), ProductBeanOrderList.class);
						localOrder.setItems(beanList);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				localOrderList.add(localOrder);
			}
			// The rows are inserted at index 0, so local pending orders sit above the server rows.
			adapter.addData(0, localOrderList);
		}
	}

	private void deleteDelivery(final String deliveryId) {

		Kalle.b("https://api.example/precision/app/delivery/delete")
				.a("orderNo", deliveryId)
				.a(this)
				.a(new ResponseCallback<OutWarehouseBean>(activity) {
					@Override
					public void onResponse(SimpleResponse<OutWarehouseBean, String> response) {
						if (response.d()) {
							ToastUtils.showLong("删除成功");
							EventBus.getDefault().post(new ToDoRequest(deliveryId, "", 5));
						} else {
							ToastUtils.showLong(response.f());
						}
					}
				});
	}

}
