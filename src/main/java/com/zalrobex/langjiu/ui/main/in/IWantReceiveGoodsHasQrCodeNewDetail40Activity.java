/*
 * Shows the read-only detail of an inbound delivery order that already has QR codes, and lets the
 * user start the scan-to-sign flow or view the signed PDF. initViews reads the order and its
 * product lines from the Intent, sets the status and signature badges, fills the header text, and
 * binds a product list in which each row holds a nested list of differences. updateInTotals then
 * sums the received quantities and compares them against the shipped total that initViews stored
 * in totalOutNum, so it must run after the product block. Viewing the signature runs openPdf,
 * which downloads the file with OkHttp on a background thread, writes it under external storage
 * and opens it in a web view. An EventBus event of type CodeAndDealerInfo closes the screen.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.ResultDictBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.WebViewUtilActivity;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.zalrobex.langjiu.view.SpaceItemDecoration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已生码调入入库详情
 */
public class IWantReceiveGoodsHasQrCodeNewDetail40Activity extends BaseActivity {

	/**
	 * Returning true tells BaseActivity that this screen subscribes to EventBus, so inSuccess can
	 * receive events.
	 */
	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	/**
	 * Runs on the main thread; any posted CodeAndDealerInfo closes this detail screen, whatever
	 * its content.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void inSuccess(CodeAndDealerInfo bean) {
		finish();
	}

	@BindView(R.id.tv_order_id)
	TextView tvOrderId;
	@BindView(R.id.tv_shipper)
	TextView tvShipper;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_shipper_order)
	TextView tvShipperOrder;
	@BindView(R.id.tv_accept)
	TextView tvAccept;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.tv_end_date)
	TextView tvEndDate;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tv_cy_num)
	TextView tvCyNum;
	@BindView(R.id.tv_out_num)
	TextView tvOutNum;
	@BindView(R.id.tv_in_num)
	TextView tvInNum;
	@BindView(R.id.btn_submitOrder)
	Button btnSubmitOrder;
	@BindView(R.id.ct_code_type)
	CustumBgTextView ctCodeType;
	@BindView(R.id.tv_qs_qk)
    TextView tv_qs_qk;
	@BindView(R.id.tv_other2)
    TextView tv_other2;
	@BindView(R.id.tv_other)
    TextView tv_other;
	@BindView(R.id.tv_hint_product)
    TextView tv_hint_product;
	@BindView(R.id.negative_receive_tv)
    CustumBgTextView mNegativeReceive;
	@BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;
	@BindView(R.id.nsv)
	NestedScrollView nsv;
	@BindView(R.id.img_status)
	ImageView imgStatus;//处理状态
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ctBillType ;
	 @BindView(R.id.ct_look_qz)
	 CustumBgTextView ct_look_qz;
	/**
	 * Order header passed in as the "InPurchaseOrderBean" extra; stays null if the extra is
	 * absent, and then every header and status block is skipped.
	 */
	private InPurchaseOrderBean purchaseOrder;
	/**
	 * Only 1 (purchase inbound) and 600 (other inbound) are handled; the default of -1 or any
	 * other value leaves the title bar uninitialised.
	 */
	private int receiveGoodsType;
	private ArrayList<ConfirmIntoStorageBean40.ItemsBean> productList;
	/**
	 * Shipped box total rounded to two decimals; initViews sets it through a local variable of the
	 * same name that shadows it.
	 */
	private double totalBoxValue;
	/**
	 * Shipped bottle total; updateInTotals compares it with the received total to choose the
	 * signing conclusion.
	 */
	private int totalOutNum;
	private double totalInBox;
	private int totalInNum;
	private boolean hasLoaded = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_want_receive_goods_has_qr_code_new40;
	}

	BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean, BaseViewHolder> productAdapter;

	@SuppressLint("SetTextI18n")
	@Override
	protected void initViews() {
		// The title is set only for types 1 and 600.
		receiveGoodsType = getIntent().getIntExtra("receiveGoodsType", -1);
		switch (receiveGoodsType) {
			case 1:
				initTitleBar("采购入库详情");
				break;
			case 600:
				initTitleBar("其他入库详情");
				break;
		}

		// In detail mode ("isDetail" true) the scan-sign button is hidden, and the tip dialog at
		// the end is also suppressed.
		if (getIntent().getBooleanExtra("isDetail",false)){
			btnSubmitOrder.setVisibility(View.GONE);
		}else {
			btnSubmitOrder.setVisibility(View.VISIBLE);
		}
		tv_hint_product.setVisibility(View.GONE);

		if (getIntent().getSerializableExtra("InPurchaseOrderBean") != null) {
			purchaseOrder = (InPurchaseOrderBean) getIntent()
					.getSerializableExtra("InPurchaseOrderBean");
		}
		if (getIntent().getSerializableExtra("ProductList") != null) {
			productList = (ArrayList<ConfirmIntoStorageBean40.ItemsBean>) getIntent()
					.getSerializableExtra("ProductList");
		}

		//处理流程标识显示
        if (purchaseOrder != null) {
			// Status "4" means the order is waiting to be signed for; any other status is treated
			// as already signed for, and the signature badge then depends on getQianStatus.
			if("4".equals(purchaseOrder.getStatus())){//待签收
				ctCodeType.setVisibility(View.VISIBLE);
				ctBillType.setVisibility(View.VISIBLE);
				ctCodeType.setText("待签收");
				ctCodeType.setColorBg(Color.parseColor("#E8F3FE"));
				ctCodeType.setCTextColor(ContextCompat.getColor(this,R.color.color_2693FC));
				ctBillType.setText("未签章");
				ctBillType.setCTextColor(ContextCompat.getColor(this,R.color.color_FC5057));
				ctBillType.setColorBg(Color.parseColor("#FEE5E9"));
			}else {
				ctCodeType.setVisibility(View.VISIBLE);
				ctBillType.setVisibility(View.VISIBLE);
				ct_look_qz.setVisibility(View.VISIBLE);
				tv_other2.setVisibility(View.VISIBLE);
				ctCodeType.setText("已签收");
				ctCodeType.setCTextColor(ContextCompat.getColor(this,R.color.color_525252));
				ctCodeType.setColorBg(Color.parseColor("#F2F2F2"));
				ct_look_qz.setColorBg(ContextCompat.getColor(this, R.color.col_DFDFDF));
				ct_look_qz.setStrokeColor(ContextCompat.getColor(this, R.color.col_CCCCCC));
				ct_look_qz.setCTextColor(ContextCompat.getColor(this, R.color.col_999999));
				if("1".equals(purchaseOrder.getQianStatus())){
					ctBillType.setText("已签章");
					ctBillType.setCTextColor(ContextCompat.getColor(this,R.color.color_57CE79));
					ctBillType.setColorBg(Color.parseColor("#E0F5E6"));

					ct_look_qz.setColorBg(ContextCompat.getColor(this, R.color.white));
					ct_look_qz.setStrokeColor(ContextCompat.getColor(this, R.color.color_2693FC));
					ct_look_qz.setCTextColor(ContextCompat.getColor(this, R.color.color_2693FC));
					ct_look_qz.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openPdf(CommonUtils.showBigPhoto(ObsConfig.getBaseUrl(),purchaseOrder.getOssUrl()));
						}
					});
				}else if("4".equals(purchaseOrder.getQianStatus())){
					mNegativeReceive.setVisibility(View.VISIBLE);
				}else {
					ctBillType.setText("未签章");
					ctBillType.setCTextColor(ContextCompat.getColor(this,R.color.color_FC5057));
					ctBillType.setColorBg(Color.parseColor("#FEE5E9"));

					ct_look_qz.setColorBg(ContextCompat.getColor(this, R.color.col_DFDFDF));
					ct_look_qz.setStrokeColor(ContextCompat.getColor(this, R.color.col_CCCCCC));
					ct_look_qz.setCTextColor(ContextCompat.getColor(this, R.color.col_999999));
				}
			}
			// When the order does not need an electronic signature, the signature badge and the
			// view button are hidden. Later steps can still change ctBillType.
			if(!"1".equals(purchaseOrder.getNeedToSign())){//是否电子签章
				ctBillType.setVisibility(View.GONE);
				ct_look_qz.setVisibility(View.GONE);
			}

			// For other-inbound orders the badges follow the separate RecordSignature state and
			// overwrite what the order-level branches set. Nothing changes if RecordSignature is
			// null.
			if(receiveGoodsType == 600){//其他入库
				if(purchaseOrder.getRecordSignature() != null){
					if("1".equals(purchaseOrder.getRecordSignature().getQianState())){
						ctBillType.setVisibility(View.VISIBLE);
						ctBillType.setText("已签章");
						ctBillType.setCTextColor(ContextCompat.getColor(this,R.color.color_57CE79));
						ctBillType.setColorBg(Color.parseColor("#E0F5E6"));

						ct_look_qz.setVisibility(View.VISIBLE);
						ct_look_qz.setColorBg(ContextCompat.getColor(this, R.color.white));
						ct_look_qz.setStrokeColor(ContextCompat.getColor(this, R.color.color_2693FC));
						ct_look_qz.setCTextColor(ContextCompat.getColor(this, R.color.color_2693FC));
						ct_look_qz.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openPdf(CommonUtils.showBigPhoto(ObsConfig.getBaseUrl(),purchaseOrder.getRecordSignature().getOssUrl()));
							}
						});
					}else {
						ctBillType.setVisibility(View.VISIBLE);
						ctBillType.setText("未签章");
						ctBillType.setCTextColor(ContextCompat.getColor(this,R.color.color_FC5057));
						ctBillType.setColorBg(Color.parseColor("#FEE5E9"));

						ct_look_qz.setVisibility(View.VISIBLE);
						ct_look_qz.setColorBg(ContextCompat.getColor(this, R.color.col_DFDFDF));
						ct_look_qz.setStrokeColor(ContextCompat.getColor(this, R.color.col_CCCCCC));
						ct_look_qz.setCTextColor(ContextCompat.getColor(this, R.color.col_999999));
					}
				}
			}

			tvOrderId.setText("郎酒发货单：" + purchaseOrder.getNcOrderNo());
			btnSubmitOrder.setText("扫码签收");

			// This runs last for ctBillType visibility, so isReplaceDelivery overrides every
			// earlier show or hide of that badge. ct_look_qz keeps its earlier state.
			if(purchaseOrder.isReplaceDelivery()){
				ctBillType.setVisibility(View.VISIBLE);
			}else {
				ctBillType.setVisibility(View.GONE);
			}

			tvShipper.setText("入库单：" + purchaseOrder.getNo());
			tvDate.setText("发货单位：" + purchaseOrder.getFhDealer());
			// Empty times, carrier fields and remark show "--" instead of a blank after the label.
			tv_nc_po_no.setText("发货时间：" + (TextUtils.isEmpty(purchaseOrder.getFhTime()) ?
					"--" : purchaseOrder.getFhTime()));
			tvShipperOrder.setText("收货单位：" + purchaseOrder.getShDealer());
			tvAccept.setText("收货时间：" + (TextUtils.isEmpty(purchaseOrder.getShTime()) ?
					"--" : purchaseOrder.getShTime()));

			tvEndDate.setText("承运商编码：" + (TextUtils.isEmpty(purchaseOrder.getCarrierCode()) ?
					"--" : purchaseOrder.getCarrierCode()));
			tvRemark.setText("承运商名称：" + (TextUtils.isEmpty(purchaseOrder.getCarrierName()) ?
					"--" : purchaseOrder.getCarrierName()));

			tv_other.setText("备注：" + (TextUtils.isEmpty(purchaseOrder.getRemark()) ? "--" : purchaseOrder.getRemark()));
			tv_other.setVisibility(View.VISIBLE);
		}
		if (productList != null) {
			// Sums shipped bottles and boxes over all lines. For example, lines of 1.5 and 2 boxes
			// (9 and 12 bottles) give 3.5件(21瓶).
			int totalProductNum = 0;
			double totalBoxValue = 0;
			for (ConfirmIntoStorageBean40.ItemsBean bean : productList) {
				totalProductNum += bean.getOutNum();
				totalBoxValue += bean.getBoxValue();
			}
			// The total is formatted to two decimals and parsed back, so the stored field holds
			// the rounded value, not the raw sum.
			this.totalBoxValue = Double.valueOf(NumberFormatUtils.formatTwoDecimals(totalBoxValue, true));
			this.totalOutNum = totalProductNum;
			Spanned spanned = Html.fromHtml("实发总数：" + "<font color=black>" + NumberFormatUtils.formatTwoDecimals(totalBoxValue, true) + "件" + ("(" + totalProductNum + "瓶)").replace(".", ". ") + "</font>");
			tvOutNum.setText(spanned);
			tv_qs_qk.setVisibility(View.GONE);
			recyclerView.setLayoutManager(new LinearLayoutManager(IWantReceiveGoodsHasQrCodeNewDetail40Activity.this));
			productAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean, BaseViewHolder>
					(R.layout.item_input_cp_detail40, productList) {
				@Override
				protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean40.ItemsBean item) {
					// Rows show "[productId] name" and the shipped quantity. Received quantity
					// starts as "--" and the look-code icon starts hidden until the status check
					// below.
					helper.setText(R.id.tv_product_name, "[" + item.getProductId() + "] " + item.getProductName());
					helper.setText(R.id.tv_out_num, Html.fromHtml("实发：<font color=black>" + item.getBoxValue
							() + "件" + ("(" + item.getOutNum() + "瓶)").replace(".", ". ") + "</font>"));
					helper.setText(R.id.tv_in_num, "实收：--");
					helper.setGone(R.id.iv_look_code, false);
					RecyclerView rv = helper.getView(R.id.rv_diff);
					rv.setLayoutManager(new LinearLayoutManager(IWantReceiveGoodsHasQrCodeNewDetail40Activity.this));
					// Rows are recycled, so convert runs again on reused views. The tag marks a
					// nested list that already has its spacing decoration, so the spacing is not
					// added twice.
					if (rv.getTag(R.id.rv_diff) == null) {
						rv.addItemDecoration(new SpaceItemDecoration(-1, 5));
						rv.setTag(R.id.rv_diff, Boolean.TRUE);
					}
					rv.setAdapter(new BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean.Diff,
							BaseViewHolder>(R.layout.item_diff_cp_detail40, item.getListDiff()) {
						@Override
						protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean40.ItemsBean.Diff item) {
							if (item != null) {
								// Differences are numbered from 1 by adapter position, so the
								// first entry reads "差异类型1". Null entries are left unbound.
								helper.setText(R.id.tv_diff_type, "差异类型" + (helper.getAdapterPosition() + 1) +
										"：" + item.getDiffName());
								helper.setText(R.id.tv_diff_num, "差异数量：" + item.getDiffBox() + "件(" + item.getDiffBot() + "瓶)");
								// The reason line is hidden by default and shown only when a
								// description exists, so a recycled row never keeps an earlier
								// row's reason.
								helper.setGone(R.id.et_diff_desc, false);
								if (!TextUtils.isEmpty(item.getDiffDescr())) {
									helper.setText(R.id.et_diff_desc, "差异原因：" + item.getDiffDescr());
									helper.setGone(R.id.et_diff_desc, true);
								}
							}
						}
					});

					if (purchaseOrder != null) {
						// For pending orders only the shipped quantity is shown. For signed orders
						// the received boxes are inNum divided by boxCodeNum, formatted to two
						// decimals, and the look-code icon is shown.
						if("4".equals(purchaseOrder.getStatus())){//待签收
							helper.setGone(R.id.tv_out_num,true);
						} else{
							helper.setGone(R.id.iv_look_code, true);
							helper.setText(R.id.tv_in_num, Html.fromHtml("实收：<font color=black>" + NumberFormatUtils.formatTwoDecimals(item.getInNum() / item.getBoxCodeNum(), true) + "件" + ("(" + item.getInNum() + "瓶)").replace(".", ". ") + "</font>"));
						}
					}
				}

			};
			recyclerView.setAdapter(productAdapter);
			productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Opens the code list for the tapped line. receiveGoodsType is always sent as
					// 1 here, and the line's getNo() is used for both ncNo and billId.
					ConfirmIntoStorageBean40.ItemsBean itemsBean = productAdapter.getItem(position);

					Intent intent = new Intent(IWantReceiveGoodsHasQrCodeNewDetail40Activity.this, SeeCodeActivity.class);
					intent.putExtra("receiveGoodsType", 1);
					intent.putExtra("ncNo", itemsBean.getNo());
					intent.putExtra("billId", itemsBean.getNo());
					intent.putExtra("goodsId", itemsBean.getProductId() + "");
					intent.putExtra("goodsName", itemsBean.getProductName());
					intent.putExtra("goodsCount", itemsBean.getProCodeNum() + "");

					startActivity(intent);
				}
			});
		}

		// Must come after the product block, because it compares against totalOutNum set there.
		updateInTotals();

		btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an order header the button does nothing. Otherwise the scan flow
				// receives the order, its NC number, the inbound type and the product list.
				if (purchaseOrder != null) {
					ScanLauncher.startStorageScan(
							IWantReceiveGoodsHasQrCodeNewDetail40Activity.this,
							4, purchaseOrder.getNcOrderNo(), receiveGoodsType, purchaseOrder, productList);
				}
			}
		});

		//判断弹窗
		if ("1".equals(UserInfoStore.loadUserInfo().getPdaTipDisplay()) && !getIntent().getBooleanExtra("isDetail",false)){
			showTipDialog();
		}
	}

	/**
	 * Sums received bottles and per-line boxes (inNum / boxCodeNum) into the totalInNum and
	 * totalInBox fields. Does nothing when the list is null or empty, which leaves the received
	 * total and the conclusion as set in the layout.
	 */
	private void updateInTotals() {
		if (productList != null && productList.size() > 0) {
			int inNum = 0;
			double inBox = 0;
			for (ConfirmIntoStorageBean40.ItemsBean item : productList) {
				inNum += item.getInNum();
				inBox += item.getInNum() / item.getBoxCodeNum();
			}
			String inBoxStr = NumberFormatUtils.formatTwoDecimals(inBox, true);
			totalInBox = Double.valueOf(inBoxStr);
			totalInNum = inNum;
			Spanned spanned = Html.fromHtml("实收总数：" + "<font color=black>" + inBoxStr + "件" + ("(" + inNum + "瓶)").replace(".", ".") + "</font>");
			tvInNum.setText(spanned);
			// For pending orders the computed text is overwritten with "--", although the totals
			// are still stored.
			if(purchaseOrder != null && "4".equals(purchaseOrder.getStatus())){//待签收
				tvInNum.setText("实收总数：--");
			}
			if (purchaseOrder != null) {
				// Equal bottle counts give "整单相符" (e.g. 24 shipped, 24 received). Any other count,
				// such as 20 received, gives "部分相符".
				if (inNum == totalOutNum) {
					tv_other2.setText("签收结论：整单相符");
				} else {
					tv_other2.setText("签收结论：部分相符");
					NumberFormatUtils.formatTwoDecimals(purchaseOrder.getBoxValue() - inBox, true);
				}
			}
		}
	}

	@Override
	protected void initData() {

	}

    /**
     * An empty URL means signing is not finished, so a notice is shown instead of downloading.
     * Otherwise a blocking progress dialog stays up until downloadPdf dismisses it.
     */
    public void openPdf(String pdfUrl) {
    	if(TextUtils.isEmpty(pdfUrl)){
    		DialogUtils.showOptionDialog(this,"提示","该单据尚在流程中，请在所有签章完成后再点击查看," +
					"若有疑问，请联系管理员！","确定",true);
		}else{
			showProgressDialog();
			downloadPdf(pdfUrl);
		}
	}

	/**
	 * Target directory for downloaded PDFs, under the external storage root.
	 */
	public String getPdfDir() {
        String dirs=null;
		// mkdirs creates the langjiu parent too. The path is returned whether or not creation
		// succeeded.
		File dataPath = new File(Environment.getExternalStorageDirectory() + "/langjiu/pdf");
		if (!dataPath.exists()) {
			dataPath.mkdirs();
			System.out.println("文件夹已经创建了");
			dirs=dataPath.getAbsolutePath();
		} else {
			dirs=dataPath.getAbsolutePath();
			System.out.println("文件已经存在");
		}
		return dirs;
	}

	/**
	 * Shared by showProgressDialog and dismissProgressDialog; it holds the latest dialog shown.
	 */
	MaterialDialog loadingDialog;
	/**
	 * Progress Dialog
	 */
	private void showProgressDialog() {
		// The dialog cannot be cancelled by the user, so it closes only through
		// dismissProgressDialog once the download ends. Exceptions while showing it are printed
		// and ignored.
		try {
			loadingDialog = DialogUtils.showMessageDialog(this,
					getString(R.string.progress_loading_data));
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismiss Progress Dialog
	 */
	private void dismissProgressDialog() {
		// Called from the OkHttp callbacks on a background thread; the null and isShowing checks
		// make repeat calls harmless, and exceptions are printed.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    List<ResultDictBean> resultDicts=null;
    /**
     * Full-screen notice shown on entry when the user's pdaTipDisplay is "1". It cannot be
     * cancelled, so only the ct_sure button closes it.
     */
    public void showTipDialog(){
		//获取页面布局
		View view = View.inflate(this, R.layout.pop_fc02_layout,null);
		final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		//将布局设置给Dialog
		dialog.setContentView(view);
		//获取当前Activity所在的窗体
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
		int screenWidth = ScreenUtils.getScreenWidth();
		attributes.width=screenWidth;
		attributes.height= WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(attributes);
		dialog.setCancelable(false);

		View ct_sure=view.findViewById(R.id.ct_sure);
		ct_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}
	/**
	 * The output directory is resolved before the request starts. The call is asynchronous, and
	 * each outcome (failure, non-success status, write error or success) dismisses the progress
	 * dialog.
	 */
	private void downloadPdf(final String url) {
		final String outPath  = getPdfDir();
		OkHttpClient okHttpClient = new OkHttpClient();
		okhttp3.Request request = new Request.Builder()
				.get()//默认就是GET请求，可以不写
				.url(url)
				.build();
		Call call = okHttpClient.newCall(request);
		//异步请求
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure only closes the progress dialog; no message is shown.
				dismissProgressDialog();
			}
			@Override
			public void onResponse(Call call, Response response) throws FileNotFoundException {
				if (!response.isSuccessful()) {
					// Non-2xx responses are closed straight away so the connection is released.
					response.close();
					dismissProgressDialog();
					return;
				}
				ResponseBody body = response.body();
				InputStream inputStream = body.byteStream();
				// The file name is the value returned by d.a(url) with a .pdf suffix, inside the
				// PDF directory.
				File outFile = new File(outPath, com.donkingliang.imageselector.d.d.a(url)+".pdf");
				LogUtils.e("听说你很皮："+outFile.getPath());
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(outFile);
					byte[] buffer = new byte[2048];
					int len = 0;
					// Copies the body in 2048-byte chunks until read returns -1. The viewer opens
					// only after the whole file is written and flushed.
					while ((len = inputStream.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					dismissProgressDialog();
					WebViewUtilActivity.start(IWantReceiveGoodsHasQrCodeNewDetail40Activity.this, outFile.getPath(),"查看电子签章");
				} catch (IOException e) {
					e.printStackTrace();
					dismissProgressDialog();
				} finally {
					// Runs on both success and write failure: closes the file stream, then the
					// response body.
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					body.close();
				}
			}
		});
	}
}
