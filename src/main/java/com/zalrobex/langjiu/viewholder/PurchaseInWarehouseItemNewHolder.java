/*
 * Shows one purchase order in the item_new_order row with codes for seller, buyer and goods, an
 * optional sign-off time and a replace-delivery flag. Its accept button builds the same k.b
 * request and opens the same receiving activity as PurchaseInWarehouseItemHolder. bindData sets
 * the button's visibility in two steps. First, getInAble "0" hides it. Then a true
 * isReplaceDelivery hides it as well and shows iv_flag_df.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

/**
 * 采购入库
 */
public class PurchaseInWarehouseItemNewHolder extends BaseViewHolder<InPurchaseOrderBean> {
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_shipper)
    TextView tvShipper;

    /**
     * Although the field is named btnStatus, it is bound to btn_accept; the click handler and both
     * visibility rules act on this view.
     */
    @BindView(R.id.btn_accept)
    Button btnStatus;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_accept)
    TextView tvAccept;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;

    @BindView(R.id.iv_flag_df)
    ImageView iv_flag_df;

    public PurchaseInWarehouseItemNewHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_order);
        // This uses the same layout as PurchaseInWarehouseItemHolder but binds btn_accept,
        // tv_end_date and iv_flag_df, so each of those ids must exist in item_new_order or binding
        // fails here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(InPurchaseOrderBean bean) {
        // The anonymous class lets .a(this) below hand over the listener object itself rather than
        // the holder.
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the click listener itself serves as the request tag
                k.b("https://m.winery.example/precision/m/orders/confirmIn")
                        .a("no", bean.getNo())
                        .a(this)
                        .a(new ResponseCallback<ConfirmIntoStorageBean>(getContext()) {
                            @Override
                            public void onResponse(i<ConfirmIntoStorageBean, String> response) {
                                // On true, response.e() and the row bean go to
                                // IWantReceiveGoodsHasQrCodeActivity with receiveGoodsType 1; on
                                // false, response.f() is logged and toasted.
                                if (response.d()) {
                                    ConfirmIntoStorageBean bean1 = response.e();

                                    Intent intent = new Intent(v.getContext(), IWantReceiveGoodsHasQrCodeActivity.class);
                                    intent.putExtra("receiveGoodsType", 1);
                                    intent.putExtra("receiveGoodsListBean", bean);
                                    intent.putExtra("receiveGoodsBean", bean1);
                                    PurchaseInWarehouseItemNewHolder.this.getContext().startActivity(intent);
                                } else {
                                    AppLogger.logError(response.f());
                                    Toast.makeText(v.getContext(), response.f(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(InPurchaseOrderBean bean) {
        tvOrderId.setText("单据号：" + bean.getNo());
        // The product id comes in brackets ahead of the name: id "12" with name "X" gives "[12]
        // X".
        tvGoodsName.setText("[" + bean.getProductId() + "] " + bean.getProductPre());
        tvShipperOrder.setText("发货单号：" + bean.getNcOrderNo());
        tvDate.setText("发货时间：" + bean.getCreateDateYmdHMS());

        // isSpace is true for null, "" and whitespace, so "  " also hides the line. The VISIBLE
        // branch undoes a hide left over from a recycled row.
        if(StringUtils.isSpace(bean.getInEndDateStr())){
            tv_end_date.setVisibility(View.GONE);
        }else{
            tv_end_date.setVisibility(View.VISIBLE);
            tv_end_date.setText("签收时间：" + bean.getInEndDateStr());
        }

        tvShipper.setText("发货单位：[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());
        // The brackets stay even when buyerCode is blank: "" with "B" gives "收货单位：[] B".
        tvAccept.setText("收货单位：[" + bean.getBuyerCode() + "] " + bean.getBuyerOrgName());
        tvState.setText("状态：" + bean.getStatusStr());

        // getInAble "0" hides the accept button; any other value, null included, shows it, subject
        // to the replace-delivery rule below.
        if ("0".equals(bean.getInAble())) {
            btnStatus.setVisibility(View.GONE);
        } else {
            btnStatus.setVisibility(View.VISIBLE);
        }

        // Replace delivery overrides getInAble. inAble "1" with isReplaceDelivery true ends with
        // the button GONE and the flag shown. With false, the button follows inAble alone and the
        // flag is hidden.
        if(bean.isReplaceDelivery()){
            iv_flag_df.setVisibility(View.VISIBLE);
            if(btnStatus.getVisibility() == View.VISIBLE){
                btnStatus.setVisibility(View.GONE);
            }
        }else{
            iv_flag_df.setVisibility(View.GONE);
        }
    }
}
