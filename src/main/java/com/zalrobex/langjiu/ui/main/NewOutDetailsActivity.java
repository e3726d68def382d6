/*
 * Shows one outbound order passed in through the intent and pages in its product flow lines from
 * the server. initViews reads the "type" int and the serialized order, fills the header views and
 * badges, and installs an empty StatisticsProductAdapter; initData then sends the first request.
 * loadDetails builds its query from the shared fields type, orderNo and page, and its callback
 * appends each returned page to the adapter. onRefresh resets page to 1 and clears the adapter
 * before reloading, while onLoadMore raises page first, so page holds the number of the last page
 * requested.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.statistics.StatisticsProductAdapter;
import com.zalrobex.langjiu.ui.main.statistics.bean.InOutOrderBean;
import com.zalrobex.langjiu.ui.main.statistics.bean.ProductInfo;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

public class NewOutDetailsActivity extends BaseActivity implements e {

    /**
     * Set from the layout by NewOutDetailsActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.img_status) ImageView img_status;
    @BindView(R.id.tv_out_warehouse_document_number) TextView tv_out_warehouse_document_number;
    @BindView(R.id.ct_status) CustumBgTextView ct_status;
    @BindView(R.id.ct_code_type) CustumBgTextView ct_code_type;
    @BindView(R.id.ct_bill_type) CustumBgTextView ct_bill_type;
    @BindView(R.id.tv_01) TextView tv_01;
    @BindView(R.id.tv_02) TextView tv_02;
    @BindView(R.id.tv_03) TextView tv_03;
    @BindView(R.id.tv_04) TextView tv_04;
    @BindView(R.id.tv_05) TextView tv_05;
    @BindView(R.id.tv_06) TextView tv_06;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_pic) TextView tvPic;
    @BindView(R.id.gtv_num) TextView gtvNum;
    @BindView(R.id.gtv_pic) TextView gtvPic;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Read from the intent extra "type", default 1; loadDetails maps 1 to inOrOut "1" and any
     * other value to "0", and initViews skips the two party lines when it is 0.
     */
    private int type;
    /**
     * Taken from the intent's order and sent as the orderNo query parameter; stays null if the
     * intent carried no order.
     */
    private String orderNo;
    StatisticsProductAdapter adapter;
    /**
     * 1-based page number sent with each request; changed only by onRefresh, onLoadMore and the
     * failure branch in loadDetails.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        initTitleBar("单据详情");
        type = getIntent().getIntExtra("type", 1);
        SalesOutWarehouseOrderInfo orderInfo = (SalesOutWarehouseOrderInfo) getIntent().
                getSerializableExtra("SalesOutWarehouseOrderInfo");
        // Returns early, leaving every view at its layout default and the RecyclerView without an
        // adapter.
        if(orderInfo ==null){
            return;
        }
        orderNo = orderInfo.getNo();

        tv_out_warehouse_document_number.setText(orderNo);

        // Status strings "2", "4" and "5" each pick an icon; any other status leaves the image as
        // the layout sets it.
        if ("2".equals(orderInfo.getStatus())) {
            img_status.setImageResource(R.mipmap.icon_dfh);
        }else  if ("4".equals(orderInfo.getStatus())) {
            img_status.setImageResource(R.mipmap.icon_yfh);
        }else  if ("5".equals(orderInfo.getStatus())) {
            img_status.setImageResource(R.mipmap.icon_ysh);
        }

        // Only getIscode() == 1 gets 有码; every other value, 0 included, shows 无码.
        if (orderInfo.getIscode() == 1) {
            ct_code_type.setText("有码");
        }else{
            ct_code_type.setText("无码");
        }
        // Hidden unless a branch below applies; the replace-delivery flag is checked first, so an
        // order that is both replace-delivery and numbered "xfo..." shows 代发. The prefix test is
        // case-sensitive, so "XFO..." stays hidden.
        ct_bill_type.setVisibility(View.GONE);
        if(orderInfo.isReplaceDelivery()){
            ct_bill_type.setVisibility(View.VISIBLE);
            ct_bill_type.setText("代发");
        }else if ( orderInfo.getNo() != null && ( orderInfo.getNo().startsWith("xfo")  ) ){
            ct_bill_type.setVisibility(View.VISIBLE);
            ct_bill_type.setText("分销");
        }

        String _01 = null;
        String _03 = null;
        // For type 0 both strings stay null, so tv_01 and tv_04 get null text. With an empty code
        // only the label remains; buyer code "B01" with name "Shop" gives 收货单位：[B01] Shop.
        if(type!=0){
            _01 =  "收货单位：" +( TextUtils.isEmpty(orderInfo.getBuyerCode()) ? "" :  "[" + orderInfo.getBuyerCode() + "] " + orderInfo.getBuyerOrgName());
            _03 =  "发货单位："+( TextUtils.isEmpty(orderInfo.getSellerCode()) ? "" :  "[" + orderInfo.getSellerCode() + "] " + orderInfo.getSellerOrgName());

        }
        tv_01.setText(_01);
        tv_02.setText("收货时间："+(TextUtils.isEmpty(orderInfo.getInEndDateStr())?"无":orderInfo.getInEndDateStr()));
        // The phone is appended in parentheses only when present: an empty name with phone "123"
        // gives 业务员：无 (123).
        tv_03.setText("业务员："+(TextUtils.isEmpty(orderInfo.getYdName())?"无":orderInfo.getYdName())+(TextUtils.isEmpty(orderInfo.getYdPhone())?"":" ("+orderInfo.getYdPhone()+")"));

        tv_04.setText(_03);
        tv_05.setText("发货时间："+(TextUtils.isEmpty(orderInfo.getCreateDateStr())?"无":orderInfo.getCreateDateStr()));

        // Remark is null-checked before toString(), and an empty string also falls back to 无.
        if(orderInfo.getRemark()!=null&&!TextUtils.isEmpty(orderInfo.getRemark().toString())){
            tv_06.setText("备注："+orderInfo.getRemark().toString());
        }else{
            tv_06.setText("备注："+"无");
        }
        recyclerView.setLayoutManager( new LinearLayoutManager(this));
        // Starts empty; rows arrive only through addData in loadDetails.
        adapter = new StatisticsProductAdapter(null);
        recyclerView.setAdapter( adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_out_details;
    }

    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        page++;
        loadDetails();
    }

    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        page = 1;
        adapter.setNewData(null);
        loadDetails();
    }

    @Override
    protected void initData() {
        loadDetails();
    }

    /**
     * Sends inOrOut, page, pageSize "10" and orderNo, and handles the reply in a ResponseCallback
     * bound to this activity.
     */
    private void loadDetails() {
        String inOrOut;
        if(type ==1) {
            inOrOut = "1";
        }else {
            inOrOut = "0";
        }
        ((g.a) k.b("https://api.example/precision/app/inOrOutFlow")
                .a("inOrOut", inOrOut )
                .a("page", page)
                .a("pageSize", "10")
                .a("orderNo", orderNo)
                .a(this))
                .a(new ResponseCallback<InOutOrderBean<ProductInfo>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<InOutOrderBean<ProductInfo>, String> response) {
                        // If d() is true, the value from e() is appended when its list is
                        // non-empty; a null or empty list adds nothing and leaves page as it is.
                        // Otherwise page is stepped back (never below 1), so the next onLoadMore
                        // asks for the same page again, and f() is shown as a long toast.
                        if (response.d()) {
                             InOutOrderBean<ProductInfo> flowBean = response.e();
                            if( flowBean!=null &&flowBean.getList()!=null && !flowBean.getList().isEmpty()){
                                adapter.addData(flowBean.getList());
                            }

                        } else {
                            if (page > 1) page--;
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

}
