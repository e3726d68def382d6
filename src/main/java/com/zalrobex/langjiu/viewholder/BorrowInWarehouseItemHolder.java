/*
 * Shows one inbound order row and lets its status button confirm that order. A click sends the
 * order number under "no" to the confirmIn URL chain. When response.d() is true it opens
 * IWantReceiveGoodsHasQrCodeActivity; otherwise it logs and toasts response.f(). bindData fills
 * the texts and decides from getInAble() whether the button is clickable, and setListener attaches
 * the click, so the caller must run both for each bound position.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

public class BorrowInWarehouseItemHolder extends BaseViewHolder<InPurchaseOrderBean> {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.btn_status)
    Button btnStatus;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    public BorrowInWarehouseItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_order);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(InPurchaseOrderBean bean) {
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // bean is captured when setListener runs, so a recycled holder acts on its old
                // order until setListener is called again with the new bean.
                k.b("https://m.langjiu.cn/precision/m/orders/confirmIn")
                        .a("no", bean.getNo())
                        .a(this)
                        .a(new ResponseCallback<ConfirmIntoStorageBean>(getContext()) {
                            @Override
                            public void onResponse(i<ConfirmIntoStorageBean, String> response) {
                                if (response.d()) {
                                    ConfirmIntoStorageBean receiveGoodsBean = response.e();
                                    Intent intent = new Intent(v.getContext(), IWantReceiveGoodsHasQrCodeActivity.class);
                                    // Type 4 travels with both beans; putExtra accepts them only
                                    // because their classes are Serializable or Parcelable.
                                    intent.putExtra("receiveGoodsType", 4);
                                    intent.putExtra("receiveGoodsListBean", bean);
                                    intent.putExtra("receiveGoodsBean", receiveGoodsBean);
                                    BorrowInWarehouseItemHolder.this.getContext().startActivity(intent);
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
        tvGoodsName.setText(bean.getProductPre());
        tvDate.setText("时间：" + bean.getCreateDateYmdHMS());
        tvOrderStatus.setText("订单状态：" + bean.getExStateStr());
        tvShipper.setText("发货单位：" + bean.getSellerOrgName());
        // Only a getIscode() of exactly 1 shows 有码, and every other value shows 无码.
        tvDeliveryMode.setText("是否有码：" + (bean.getIscode() == 1 ? "有码" : "无码"));
        String inEble = bean.getInAble();
        // Only the exact string "0" disables the button and shows the server status text in grey;
        // null or any other value enables it with the fixed label. Both branches set text, enabled
        // state, background and color, so a recycled row keeps nothing from an earlier order.
        if ("0".equals(inEble)) {
            btnStatus.setText(bean.getStatusStr());
            btnStatus.setEnabled(false);
            btnStatus.setBackgroundResource(R.drawable.in_purchase_disable);
            btnStatus.setTextColor(Color.parseColor("#979797"));
        } else {
            btnStatus.setText("我要收货");
            btnStatus.setEnabled(true);
            btnStatus.setBackgroundResource(R.drawable.in_purchase_usable);
            btnStatus.setTextColor(Color.WHITE);
        }
    }
}
