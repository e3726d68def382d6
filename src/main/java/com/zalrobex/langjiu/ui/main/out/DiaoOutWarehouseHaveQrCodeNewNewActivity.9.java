package com.zalrobex.langjiu.ui.main.out;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.DistributionEditCodeAdapter;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.ui.todolist.ToDoListProductAdapter;
import com.zalrobex.langjiu.view.ExtendedEditText;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

  String billCode = null;
  @BindView(R.id.scan_todolist_detail_bottom_layout)
  RelativeLayout mScanTodolistDetailBottomLayout;
  private ToDoListBean toDoListBean;
  @BindView(R.id.scan_out_receipt_company_right_tv)
  TextView mReceiptComany;
  @BindView(R.id.scan_out_not_yet_sent_product_right_tv)
  TextView mNotYetProductsNameTv;
  /**
   * 操作OA系统编码(订单编号)
   */
  @BindView(R.id.tv_choose_bill_code_name)
  TextView mOperationsSellsOrderNumTv;
  @BindView(R.id.scan_out_product_simple_detail_layout)
  RelativeLayout mScanOutProductSimpleLayout;
  @BindView(R.id.scan_out_product_complex_detail_rv)
  RecyclerView mNotYetComplexDetailRv;
  @BindView(R.id.scan_out_products_check_more_btn)
  TextView mProductsCheckMoreBtn;
  @BindView(R.id.incloude_sales_out_warehouse_no_code_rv)
  RecyclerView mDistributionNoCodeRv;
  @BindView(R.id.sales_out_warehouse_qr_code_layout)
  LinearLayout mQrCodeLayout;
  @BindView(R.id.include_sales_out_warehouse_no_code_layout)
  View mIncludeNoCodeLayout;
  private DistributionEditCodeAdapter distributionAdapter;
  @BindView(R.id.btn_save)
  Button btnSave;

  private String orderNo = "";
  private String buyerOrgId;
  private String buyerOrgName;
  private List<NoCodeBean> noCodeBeans = new ArrayList<>();
  /**
   * Set to true only in buyer-equals-seller mode.
   */
  private boolean finished = false;

  private int storeId;

  ExtendedEditText etInput;
  ExtendedEditText scanInput;
  @BindView(R.id.ll_scan)
  RelativeLayout llScan;
  private String oaOrderNum;

  Documentdetails documentDetails;
  Handler handler = new Handler();

  private void loadTodoList(String oaOrderNo) {
    Kalle.a("https://m.liquor-shop.example/precision/app/yyfx/getTodoList")
        .a("oaOrderNum", oaOrderNo).a(this)
        .a(new ResponseCallback<List<ToDoListBean>>(this,false) {

          @Override public void onResponse(SimpleResponse<List<ToDoListBean>, String> response) {
            if (response.isSucceed()) {
              Log.v("运营分销出库修改详情数据", JSON.toJSONString(response.succeed()));
              // The screen is filled only when exactly one to-do matches the order number. An
              // empty result or several matches leave every view as it was.
              if (response.succeed() != null && response.succeed().size() == 1) {

                mScanTodolistDetailBottomLayout.setVisibility(View.VISIBLE);
                // The field and the local variable both hold the same single result.
                toDoListBean = response.succeed().get(0);
                ToDoListBean mToDoListBean = response.succeed().get(0);

                oaOrderNum = mToDoListBean.getOaOrderNum();
                mOperationsSellsOrderNumTv.setText("订单编号：" + mToDoListBean.getOaOrderNum());
                mReceiptComany.setText(mToDoListBean.getBuyerOrgName());
                mScanOutProductSimpleLayout.setVisibility(View.VISIBLE);
                mNotYetComplexDetailRv.setVisibility(View.GONE);

                if (mToDoListBean.getProductItems() != null) {
                  // With more than two products, only the first two names go in the text view. The
                  // full list is placed in the recycler view behind the "check more" button.
                  if(mToDoListBean.getProductItems().size() > 2){
                    //商品名称两行显示
                    mNotYetProductsNameTv.setText(
                        mToDoListBean.getProductItems().get(0).getProductName() + "\n"
                            + mToDoListBean.getProductItems().get(1).getProductName());
                    //商品名称完整显示，看不完可查看更多
                    ToDoListProductAdapter mToDoListProductAdapter =
                        new ToDoListProductAdapter(mToDoListBean.getProductItems());
                    mNotYetComplexDetailRv.setLayoutManager(new LinearLayoutManager(DiaoOutWarehouseHaveQrCodeNewNewActivity.this));
                    mNotYetComplexDetailRv.setAdapter(mToDoListProductAdapter);
                    mProductsCheckMoreBtn.setText("\n查看更多");
                    mProductsCheckMoreBtn.setVisibility(View.VISIBLE);
                  }else{
                    mProductsCheckMoreBtn.setVisibility(View.GONE);
                    // The first name replaces any earlier text and later names are appended on new
                    // lines, so a reload never stacks old names.
                    for (int i = 0; i < mToDoListBean.getProductItems().size(); i++) {
                      if (i > 0) {
                        mNotYetProductsNameTv.append("\n"+mToDoListBean.getProductItems().get(i).getProductName());
                      }else{
                        mNotYetProductsNameTv.setText(mToDoListBean.getProductItems().get(i).getProductName());

                      }
                    }
                  }


                  
                  // These fields are set only when the to-do carries a product list. With a null
                  // list they keep their previous values.
                  buyerOrgName = mToDoListBean.getBuyerOrgName();
                  buyerOrgId = mToDoListBean.getBuyerOrgId();
                  orderNo = mToDoListBean.getOrderNum();
                  // Integer.parseInt throws NumberFormatException if the buyer org id is null or
                  // not a plain integer. In that case the mode switch below is never reached.
                  storeId = Integer.parseInt(mToDoListBean.getBuyerOrgId());

                  // When buyer and seller are the same organisation, the screen switches to manual
                  // quantity entry. Save and the scan area are hidden, and the no-code list is
                  // shown instead of the QR-code layout.
                  if (mToDoListBean.getBuyerOrgId().equals(mToDoListBean.getSellerOrgId())) {
                    finished = true;
                    btnSave.setVisibility(View.GONE);
                    distributionAdapter =
                        new DistributionEditCodeAdapter(mToDoListBean.getProductItems());
                    distributionAdapter.setQuantityListener(
                        new DistributionEditCodeAdapter.QuantityChangeListener() {
                          // Writes the edited quantity into every bean whose product id matches
                          // the item at this position. A product id with no bean is ignored.
                          @Override public void notifyQuantity(long quantity, int position) {
                            LogUtils.v("bottleNum:" + quantity + "---->>position:" + position);
                            for (NoCodeBean bean : noCodeBeans) {
                              if (mToDoListBean.getProductItems().get(position).getProductId()
                                  .equals(bean.getProductId())) {
                                bean.setBar(String.valueOf(quantity));
                              }
                            }
                            LogUtils.v("mProductLists:::::" + JSON.toJSONString(noCodeBeans));
                          }
                        });

                    // Cleared before rebuilding so that a repeated load does not append duplicate
                    // beans. Each bean starts with the item's waitCount, stored as a string.
                    noCodeBeans.clear();
                    for (int i = 0; i < mToDoListBean.getProductItems().size(); i++) {
                      NoCodeBean bean = new NoCodeBean();
                      bean.setBar(String.valueOf(mToDoListBean.getProductItems().get(i).getWaitCount()));
                      bean.setProductId(mToDoListBean.getProductItems().get(i).getProductId());
                      bean.setProductName(mToDoListBean.getProductItems().get(i).getProductName());
                      noCodeBeans.add(bean);
                    }
                    distributionAdapter.setOnItemChildClickListener(
                        (adapter, view, position) -> onItemChildFocus(adapter, view, position));

                    mDistributionNoCodeRv.setLayoutManager(new LinearLayoutManager(DiaoOutWarehouseHaveQrCodeNewNewActivity.this));
                    mDistributionNoCodeRv.setAdapter(distributionAdapter);
                    mIncludeNoCodeLayout.setVisibility(View.VISIBLE);
                    mQrCodeLayout.setVisibility(View.GONE);
                    llScan.setVisibility(View.GONE);
                  } else {
                    mIncludeNoCodeLayout.setVisibility(View.GONE);
                    mQrCodeLayout.setVisibility(View.VISIBLE);
                    llScan.setVisibility(View.VISIBLE);
                  }
                }
              }
            } else {
              // A failure is shown to the user as a long toast.
              ToastUtils.showLong((CharSequence) response.failed());
            }
          }

          // Remembers which field, piece count or bottle count, the user tapped, then gives it
          // focus.
          private void onItemChildFocus(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
              case R.id.distribution_et_piece_count:
                etInput = (ExtendedEditText) view;
                focusEditText(etInput);
                break;

              case R.id.distribution_et_bottle_count:
                scanInput = (ExtendedEditText) view;
                focusEditText(scanInput);
                break;
              default:
                break;
            }
          }
        });
  }

  private void loadFcjList(String oaOrderNo) {
    Kalle.a("https://m.liquor-shop.example/precision/app/yyfx/getFcjList")
        .a("oaOrderNum", oaOrderNo).a(this)
        .a(new ResponseCallback<List<ToDoListBean>>(this,false) {

          @Override public void onResponse(SimpleResponse<List<ToDoListBean>, String> response) {
            // Logs the payload without checking isSucceed. Nothing is posted unless exactly one
            // application comes back.
            Log.v("新酒封存申请单", JSON.toJSONString(response.succeed()));
            if (response.succeed() != null && response.succeed().size() == 1) {
              //新酒封存申请单
              EventBus.getDefault().post(new ToDoRequest(response.succeed().get(0),800));

            }
          }
        });
  }

  @Override protected boolean isNetworkRequired() {
    return true;
  }


  RemarkTextWatcher remarkWatcher;
  /**
   * -1 means no version bump is pending.
   */
  private int ordersVersion = -1;
  /**
   * Every remark edit is written straight to the local cache and marks the record as updated.
   */
  class RemarkTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override public void afterTextChanged(Editable s) {
          if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            checking = true;
            documentDetails.setRemark(s.toString());
            // Bumps the bill version only on the first remark edit after ordersVersion is set,
            // then resets it to -1 so later keystrokes leave the version alone. For example,
            // ordersVersion 3 gives billVersion 4, and the next edit keeps 4.
            if (ordersVersion > 0) {
              documentDetails.setBillVersion(ordersVersion + 1);
              ordersVersion = -1;
            }
            DocumentdetailsDao documentdetailsDao =
                  DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // reuse the stored row's id so the save replaces it
            Documentdetails bean = documentdetailsDao.queryBuilder().where(DocumentdetailsDao.Properties.billCode.eq(documentDetails.getBillCode())).unique();
            // Without a stored row for this bill code, the record keeps its current id.
            if (bean != null) {
            documentDetails.setId(bean.getId());
            }
            documentdetailsDao.c(documentDetails);
          }
        }
  }


  boolean checking = false;

  void initScanner() {
    }


  @Override protected int getLayoutId() {
    return R.layout.activity_sales_out_warehouse_have_qr_code_new;
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }
}
