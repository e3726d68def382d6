/*
 * Renders one incoming transfer order into a list item and starts its receive flow on a button
 * press. The constructor binds the view fields through ButterKnife. bindData copies the order's
 * numbers, parties, dates, remark, up to three product lines and several tags into those views,
 * showing or hiding each one by the bean's values. setListener attaches the button action for the
 * bean it is given: it sends the order number in a request, then either opens
 * IWantReceiveGoodsHasQrCodeActivity with the bean and the response body, or shows the response's
 * message.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

/**
 * Every field below is filled by TransferInWarehouseItemHolder_ViewBinding, which looks the views
 * up by the ids in the annotations.
 */
public class TransferInWarehouseItemHolder extends BaseViewHolder<InPurchaseOrderBean> {


    @BindView(R.id.tv_date)
    TextView tvDate;//发货时间

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;//签收日期

    @BindView(R.id.tv_shipper)
    TextView tvShipper;//发货单位

    @BindView(R.id.btn_accept)
    Button btnStatus;//按钮

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;//单据号

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名称

    @BindView(R.id.tv_accept)
    TextView tvAccept;//收货单位

    @BindView(R.id.tv_state)
    TextView tvState;//单据状态

    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;//发货单号

    @BindView(R.id.iv_flag_df)
    ImageView iv_flag_df;//单据标记：代发、分销、转接

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_product_info)
    TextView tv_product_info;

    @BindView(R.id.tv_prodcut_01)
    TextView tv_prodcut_01;

    @BindView(R.id.tv_prodcut_02)
    TextView tv_prodcut_02;

    @BindView(R.id.tv_prodcut_03)
    TextView tv_prodcut_03;

    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.order_in_warehouse_signed_seal_tv)
    CustumBgTextView mSignedTagsTv;

    @BindView(R.id.order_in_warehouse_not_yet_get_tv)
    CustumBgTextView mNotYetSignTagsTv;

    @BindView(R.id.order_in_warehouse_type_detail_tv)
    CustumBgTextView mInWarehouseTypeTagsTv;

    public TransferInWarehouseItemHolder(ViewGroup view) {
        super(view, R.layout.item_new_order);
        // ButterKnife.bind finds the generated TransferInWarehouseItemHolder_ViewBinding by name
        // and runs its constructor against itemView. After this call all annotated fields hold
        // views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(final InPurchaseOrderBean bean) {
        // setOnClickListener replaces any earlier listener, so a click always uses the bean from
        // the most recent setListener call.
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String url = "https://m.shop.example/precision/m/orders/confirmIn";
                // The request carries the order number under the key "no". The chained calls use
                // the single-letter API of the kalle library as it stands.
                g.a requestBuilder = (g.a) k.b(url)
                        .a("no", bean.getNo())
                        .a(this);
                requestBuilder.a(new ResponseCallback<ConfirmIntoStorageBean>(getContext()) {
                    @Override
                    public void onResponse(i<ConfirmIntoStorageBean, String> response) {
                        // When response.d() is true, the receive screen opens with type 2, the
                        // list bean and response.e(). Otherwise response.f() is logged and shown
                        // as a short toast.
                        if (response.d()) {
                            ConfirmIntoStorageBean inPurchaseOrderBean = response.e();

                            Intent intent = new Intent(view.getContext(), IWantReceiveGoodsHasQrCodeActivity.class);
                            intent.putExtra("receiveGoodsType", 2);
                            intent.putExtra("receiveGoodsListBean", bean);
                            intent.putExtra("receiveGoodsBean", inPurchaseOrderBean);
                            TransferInWarehouseItemHolder.this.getContext().startActivity(intent);
                        } else {
                            AppLogger.logError(response.f());
                            Toast.makeText(TransferInWarehouseItemHolder.this.getContext(), response.f(), Toast.LENGTH_SHORT).show();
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
        tvGoodsName.setText("[" + bean.getProductId() + "] " + bean.getProductPre());
        tvShipperOrder.setText("发货单号：" + bean.getNcOrderNo());

        tvShipperOrder.setVisibility(View.GONE);

        // StringUtils.isSpace is true for null, empty or all-whitespace text. For example, an end
        // date of " " hides the sign-off line rather than showing an empty label.
        tvDate.setText("发货时间：" + bean.getCreateDateYmdHMS());
        if(StringUtils.isSpace(bean.getInEndDateStr())) {
            tv_end_date.setVisibility(View.GONE);
        }else {
            tv_end_date.setVisibility(View.VISIBLE);
            tv_end_date.setText("签收时间：" + bean.getInEndDateStr());
        }

        tvShipper.setText("发货单位：[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());
        tvAccept.setText("收货单位：[" + bean.getBuyerCode() + "] " + bean.getBuyerOrgName());
        tvState.setText("状态：" + bean.getStatusStr());

        // The button is hidden only for the exact string "0". A null or any other value, such as
        // "1", leaves it visible.
        if ("0".equals(bean.getInAble())) {
            btnStatus.setVisibility(View.GONE);
        } else {
            btnStatus.setVisibility(View.VISIBLE);
        }

        // The checks run in priority order, and only one icon is shown. A replace-delivery order
        // whose number starts with "fxo" still gets the first icon. Type "260" gets the third icon
        // only when neither earlier test matches.
        if (bean.isReplaceDelivery()) { // 代发
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_df);
        } else if (bean.getNo() != null && bean.getNo().startsWith("fxo")) { // 分销
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_fx);
        } else if ("260".equals(bean.getTypeDetail())) { // 转接
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_zj);
        } else {
            iv_flag_df.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty hides the remark only for null or "". A remark of spaces is still
        // shown.
        if (TextUtils.isEmpty(bean.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("备注：" + bean.getRemark());
        }

        // All three item rows are reset to GONE first. This way a bean with fewer items does not
        // keep rows shown by an earlier bindData call on the same views.
        tvGoodsName.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);
        // With items present, the summary shows the full count while at most three rows appear.
        // For example, with 5 items the text reads 共5项, rows one and two get "【id】name", row three
        // is made visible, and the loop stops at index 2.
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            tv_product_info.setText("产品信息：共" + bean.getItems().size() + "项");
            ll_product.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getItems().size(); i++) {
                ProductBeanOrderList productBeanOrderList = (ProductBeanOrderList) bean.getItems().get(i);
                if (i == 0) {
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【" + productBeanOrderList.getProductId() + "】" + productBeanOrderList.getProductName());
                } else if (i == 1) {
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【" + productBeanOrderList.getProductId() + "】" + productBeanOrderList.getProductName());
                } else if (i == 2) {
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }

        // Status "4" shows only the not-yet-signed tag, and "5" shows only the signed tag. Any
        // other status, including null, hides both.
        if ("4".equals(bean.getStatus())) {
            mSignedTagsTv.setVisibility(View.GONE);
            mNotYetSignTagsTv.setVisibility(View.VISIBLE);
        } else if ("5".equals(bean.getStatus())) {
            mSignedTagsTv.setVisibility(View.VISIBLE);
            mNotYetSignTagsTv.setVisibility(View.GONE);
        } else {
            mSignedTagsTv.setVisibility(View.GONE);
            mNotYetSignTagsTv.setVisibility(View.GONE);
        }

        // String.valueOf turns a null type detail into "null", which falls to default. A switch on
        // a null String would throw instead. Type "260" both sets a tag here and may set the flag
        // icon above.
        switch (String.valueOf(bean.getTypeDetail())) {
            case "230":
                mInWarehouseTypeTagsTv.setText("调货入库");
                mInWarehouseTypeTagsTv.setVisibility(View.VISIBLE);
                break;
            case "240":
                mInWarehouseTypeTagsTv.setText("平台分销入库");
                mInWarehouseTypeTagsTv.setVisibility(View.VISIBLE);
                break;
            case "260":
                mInWarehouseTypeTagsTv.setText("转接入库");
                mInWarehouseTypeTagsTv.setVisibility(View.VISIBLE);
                break;
            case "270":
                mInWarehouseTypeTagsTv.setText("运营分销入库");
                mInWarehouseTypeTagsTv.setVisibility(View.VISIBLE);
                break;
            default:
                mInWarehouseTypeTagsTv.setVisibility(View.GONE);
                break;
        }
    }
}
