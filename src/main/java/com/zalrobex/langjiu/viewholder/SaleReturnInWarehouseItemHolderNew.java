package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.main.in.InWarehouseHaveQrCodeNewActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import org.greenrobot.eventbus.EventBus;

public class SaleReturnInWarehouseItemHolderNew extends BaseViewHolder<InPurchaseOrderBean> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;

    @BindView(R.id.tv_product_info)
    TextView tv_product_info;
    @BindView(R.id.tv_prodcut_01)
    TextView tv_prodcut_01;
    @BindView(R.id.tv_prodcut_02)
    TextView tv_prodcut_02;
    @BindView(R.id.tv_prodcut_03)
    TextView tv_prodcut_03;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.ll_product)
    LinearLayout ll_product;

    @BindView(R.id.ll_state)
    LinearLayout ll_state;

    @BindView(R.id.btn_delete)
    Button btn_delete;

    @BindView(R.id.btn_update)
    Button btn_update;

    /**
     * Inflates item_sale_return_goods_new, then binds the fields; the bind must follow super so
     * itemView exists.
     */
    public SaleReturnInWarehouseItemHolderNew(ViewGroup parent) {
        super(parent, R.layout.item_sale_return_goods_new);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Replaces both click listeners on every call, capturing this bean, so the actions use the
     * document number passed most recently.
     */
    @Override
    public void setListener(InPurchaseOrderBean bean) {

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm callback ignores its dialog and action arguments and just calls
                // deleteDocument with the captured document number.
                DialogUtils.showConfirmDialog(getContext(),"确定删除此单据","确定","取消", (dialog, action) -> deleteDocument(bean.getNo()));
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras outWarehouseType 3, OPERATION_TYPE "modify" and DOCUMENT_NUMBER are
                // read by key in the opened activity; changing a key or value here must be matched
                // there.
                Intent intent = new Intent(getContext(), InWarehouseHaveQrCodeNewActivity.class);
                intent.putExtra("outWarehouseType",3);
                intent.putExtra("OPERATION_TYPE","modify");
                intent.putExtra("DOCUMENT_NUMBER",bean.getNo());//传单据号过去
                getContext().startActivity(intent);
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(InPurchaseOrderBean bean) {

        tvOrderId.setText("单据号："+bean.getNo());
        tvGoodsName.setVisibility(View.GONE);

        // A blank name becomes empty, and the phone is appended in parentheses only when it is not
        // blank. Example: name "X", phone "123" gives "业务员：X (123)"; with a blank phone it gives
        // "业务员：X".
        tvShipperOrder.setText("业务员："+(StringUtils.isSpace(bean.getYdName())?"":bean.getYdName())+(StringUtils.isSpace(bean.getYdPhone())?"":" ("+bean.getYdPhone()+")"));

        tvDate.setText("发货时间："+bean.getCreateDateYmdHMS());

        // StringUtils.isSpace is true for null or whitespace-only text, so such a date hides the
        // row rather than showing an empty label.
        if (StringUtils.isSpace(bean.getInEndDateStr())) {
            tv_end_date.setVisibility(View.GONE);
        }else{
            tv_end_date.setVisibility(View.VISIBLE);
            tv_end_date.setText("签收时间："+bean.getInEndDateStr());
        }

        tvShipper.setText("发货单位：["+bean.getSellerCode()+"] "+bean.getSellerOrgName());
        // The seller code is always bracketed, so a null seller code shows "[null]". The buyer
        // code gets its "[code] " prefix only when it is not blank.
        tvAccept.setText("收货单位："+(StringUtils.isSpace(bean.getBuyerCode())?"":"["+bean.getBuyerCode()+"] ")+bean.getBuyerOrgName());

        tvState.setText("状态："+bean.getStatusStr());
        // The state strip is shown only when the status is exactly "2"; any other value, including
        // null, hides it.
        if("2".equals(bean.getStatus())){
            ll_state.setVisibility(View.VISIBLE);
        }else{
            ll_state.setVisibility(View.GONE);
        }
        //备注
        if(TextUtils.isEmpty( bean.getRemark())){
            tv_remark.setVisibility(View.GONE);
        }else{
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("备注："+bean.getRemark());
        }

        // Rows are recycled, so all three product lines are hidden first; otherwise lines from a
        // previously bound bean could stay visible.
        tvGoodsName.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);

        // The label counts every item even though at most three lines are touched. Example: 5
        // items shows "共5项" and makes rows 1 to 3 visible.
        if (bean.getItems() != null && bean.getItems().size()>0){
            tv_product_info.setText("产品信息：共"+bean.getItems().size()+"项");
            ll_product.setVisibility(View.VISIBLE);
            // The loop ends at index 2 via break, so at most three iterations run whatever the
            // list size.
            for (int i = 0; i < bean.getItems().size(); i++) {
                ProductBeanOrderList item = bean.getItems().get(i);
                if (i==0){
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【"+item.getProductId()+"】"+item.getProductName());
                }else if (i ==1){
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【"+item.getProductId()+"】"+item.getProductName());
                }else if (i ==2){
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }else{
            // A null or empty item list shows a count of 0 and hides the whole product block.
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }

    }

    /**
     * Called from the delete confirmation. It sends the number under the key "orderNo" and passes
     * a progress text to ResponseCallback.
     */
    final void deleteDocument(String document_number){
        k.b("https://m.tracing-app.example/precision/app/delivery/delete")
                .a("orderNo", document_number)
                .a(new ResponseCallback<OutWarehouseBean>(getContext(),"正在删除...",false) {
                    @Override
                    public void onResponse(i<OutWarehouseBean, String> response) {
                         if (response.d()) {
                             ToastUtils.showLong("删除成功");
                             EventBus.getDefault().post(new ToDoRequest(document_number,"", 5));

                         }else {
                             // On failure, the text from response.f() is shown as a long toast,
                             // and nothing is posted.
                             ToastUtils.showLong(response.f());
                         }
                     }
                });
    }
}
