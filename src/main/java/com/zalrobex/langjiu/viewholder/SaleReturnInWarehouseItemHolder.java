/*
 * Recycler row for a sale-return inbound order, showing one InPurchaseOrderBean. bindData fills
 * the labelled text fields and shows the accept button unless inAble is "0". setListener makes
 * that button send the order number in a request. When the response check passes, it opens
 * IWantReceiveGoodsHasQrCodeActivity with receive type 3, the list bean and the returned
 * ConfirmIntoStorageBean; otherwise it logs the message and shows it in a toast.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class SaleReturnInWarehouseItemHolder extends BaseViewHolder<InPurchaseOrderBean> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.btn_accept)
    Button btnStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_state)
    TextView tvState;

    public SaleReturnInWarehouseItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_order);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Each call installs a new click listener, replacing any earlier one, and captures this bean.
     * Clicks therefore act on the bean passed to the latest setListener call, not necessarily the
     * one last shown by bindData.
     */
    @Override
    public void setListener(InPurchaseOrderBean bean) {
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order number from bean.getNo() under the key "no", with
                // ResponseCallback handling the reply on this holder's context.
                k.b("https://m.tracing-app.example/precision/m/orders/confirmIn")
                        .a("no",bean.getNo())
                        .a(this)
                        .a(new ResponseCallback<ConfirmIntoStorageBean>(getContext()) {
                            @Override
                            public void onResponse(i<ConfirmIntoStorageBean, String> response) {
                                // When response.d() is true, the entity from response.e() is
                                // forwarded. The target activity reads receiveGoodsType (3 here),
                                // receiveGoodsListBean and receiveGoodsBean by these exact keys,
                                // so renaming one breaks the receiving side.
                                if (response.d()) {
                                    ConfirmIntoStorageBean entity = response.e();
                                    Intent intent = new Intent(v.getContext(), IWantReceiveGoodsHasQrCodeActivity.class);
                                    intent.putExtra("receiveGoodsType",3);
                                    intent.putExtra("receiveGoodsListBean",bean);
                                    intent.putExtra("receiveGoodsBean",entity);
                                    SaleReturnInWarehouseItemHolder.this.getContext().startActivity(intent);
                                }else {
                                    // Failure path: the same text from response.f() is written to
                                    // the log and shown briefly to the user.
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
        tvOrderId.setText("单据号："+bean.getNo());
        tvGoodsName.setText(bean.getProductPre());
        tvShipperOrder.setText("发货单号："+bean.getNcOrderNo());
        tvDate.setText("时间："+bean.getCreateDateYmdHMS());
        tvShipper.setText("发货单位："+bean.getSellerOrgName());
        tvAccept.setText("收货单位："+bean.getBuyerOrgName());
        tvState.setText("状态："+bean.getStatusStr());
        if ("0".equals(bean.getInAble())) {
            btnStatus.setVisibility(View.GONE);
        }else {
            btnStatus.setVisibility(View.VISIBLE);
        }
    }
}
