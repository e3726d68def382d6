/*
 * Shows one purchase order in the item_new_order row and lets the user start receiving it.
 * bindData fills number, goods, time, order state, seller and a has-code flag, then styles
 * btnStatus from getInAble. The click handler builds a request with k.b carrying the order number.
 * When response.d() is true, it opens IWantReceiveGoodsHasQrCodeActivity with the list bean and
 * response.e(); otherwise it logs and toasts response.f().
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

/**
 * 采购入库
 */
public class PurchaseInWarehouseItemHolder extends BaseViewHolder<InPurchaseOrderBean> {
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_shipper)
    TextView tvShipper;

    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;

    @BindView(R.id.btn_status)
    Button btnStatus;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    public PurchaseInWarehouseItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_order);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(InPurchaseOrderBean bean) {
        // This is an anonymous class because the chained .a(this) needs the listener object;
        // inside a lambda, this would mean the holder.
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
                                if (response.d()) {
                                    // bean1 comes from response.e(), while bean is the list row.
                                    // Both go into the Intent under separate keys, which compiles
                                    // only if each type is Serializable or Parcelable.
                                    ConfirmIntoStorageBean bean1 = response.e();

                                    Intent intent = new Intent(v.getContext(), IWantReceiveGoodsHasQrCodeActivity.class);
                                    intent.putExtra("receiveGoodsType", 1);
                                    intent.putExtra("receiveGoodsListBean", bean);
                                    intent.putExtra("receiveGoodsBean", bean1);
                                    PurchaseInWarehouseItemHolder.this.getContext().startActivity(intent);
                                } else {
                                    // The same response.f() text goes both to AppLogger and to a
                                    // short toast on the clicked view's context.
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
        // getIscode is compared as a number: 1 shows "有码", and any other value, 0 included, shows
        // "无码".
        tvDeliveryMode.setText("是否有码：" + (bean.getIscode() == 1 ? "有码" : "无码"));
        // getInAble "0" disables the button and shows the status text in grey; any other value,
        // null included, enables it as "我要收货". Both branches set all four properties because a
        // recycled row carries the previous row's styling.
        if ("0".equals(bean.getInAble())) {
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
