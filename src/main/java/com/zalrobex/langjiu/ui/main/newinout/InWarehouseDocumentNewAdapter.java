/*
 * Fills one list row per inbound order. The row shows header text from the order's codes, parties
 * and dates, up to three product lines, a status icon, tag labels and two action buttons. The
 * adapter's list data must hold InPurchaseOrderBean items, because convert casts each item and
 * hands it to bindOrder. bindOrder then sets the texts and visibility on the row's views. The two
 * buttons are registered as child clicks, so taps reach the adapter's item-child click listener
 * rather than being handled here.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;

import java.util.List;

public class InWarehouseDocumentNewAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (InPurchaseOrderBean) item);
    }

    public InWarehouseDocumentNewAdapter(@Nullable List data) {
        super(R.layout.item_new_in_order, data);
    }

    protected void bindOrder(BaseViewHolder helper, InPurchaseOrderBean orderBean) {
        //单据状态
        ImageView imgStatus = helper.getView(R.id.img_status);

        TextView orderStatus = helper.getView(R.id.ct_code_type);
        TextView docStatus = helper.getView(R.id.ct_bill_type);

        Button btnAccept = helper.getView(R.id.btn_accept);
        Button btnDele = helper.getView(R.id.btn_delete);
        // addOnClickListener routes taps on these buttons to the adapter's item-child click
        // listener, so the accept and delete actions are handled by whoever sets that listener.
        helper.addOnClickListener(R.id.btn_accept);
        helper.addOnClickListener(R.id.btn_delete);

        helper.setText(R.id.tv_order_id, orderBean.getNo());
        helper.setText(R.id.tv_01, "["+orderBean.getProductId()+"]"+" "+orderBean.getProductPre());
        helper.setText(R.id.tv_02, "发货单位：["+orderBean.getSellerCode()+"]"+" "+orderBean.getSellerOrgName());
        // Empty or null dates and numbers fall back to 无 instead of leaving just the label; code
        // and name fields are concatenated as they are, so a null code prints as [null].
        helper.setText(R.id.tv_03, "发货时间："+ (TextUtils.isEmpty(orderBean.getOutDateStr()) ?"无":orderBean.getOutDateStr()));
        helper.setText(R.id.tv_04, "订单编号："+(TextUtils.isEmpty(orderBean.getNcPoNo()) ? "无" : orderBean.getNcPoNo()));
        helper.setText(R.id.tv_05, "郎酒发货单："+(TextUtils.isEmpty(orderBean.getNcOrderNo()) ? "无" : orderBean.getNcOrderNo()));
        helper.setText(R.id.tv_06, "收货单位：["+orderBean.getBuyerCode()+"]"+" "+orderBean.getBuyerOrgName());
        helper.setText(R.id.tv_07, "收货时间："+ (TextUtils.isEmpty(orderBean.getInEndDateStr()) ?"无":orderBean.getInEndDateStr()));

        if (!TextUtils.isEmpty(orderBean.getRemark())) {
            helper.setText(R.id.tv_08, "备注：" + orderBean.getRemark());
            // In this holder the boolean means visible: true shows tv_08 and false sets it to
            // GONE. Both branches run, so a recycled row does not keep the last remark's
            // visibility.
            helper.setGone(R.id.tv_08, true);
        } else {
            helper.setGone(R.id.tv_08, false);
        }

        //配置产品信息
        TextView tv_product_info = helper.getView(R.id.tv_product_info);
        TextView tv_prodcut_01 = helper.getView(R.id.tv_prodcut_01);
        TextView tv_prodcut_02 = helper.getView(R.id.tv_prodcut_02);
        TextView tv_prodcut_03 = helper.getView(R.id.tv_prodcut_03);
        LinearLayout ll_product = helper.getView(R.id.ll_product);

        // tv_01 is hidden for every row, even though it was filled above; the three product lines
        // start hidden and only the loop below reveals them.
        helper.setGone(R.id.tv_01,false);
        ll_product.setVisibility(View.VISIBLE);
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);

        // A non-empty item list gives a heading with the item count and shows the product block; a
        // null or empty list prints 0 items and hides the block.
        if (orderBean.getItems() != null && orderBean.getItems().size() > 0) {
            tv_product_info.setText("产品信息：共" + orderBean.getItems().size() + "项");
            ll_product.setVisibility(View.VISIBLE);

            for (int i = 0; i < orderBean.getItems().size(); i++) {
                ProductBeanOrderList productBeanOrderList = orderBean.getItems().get(i);
                // Only the first three positions touch a view. For example, five items give a
                // count of 5, id and name on the first two lines, the third line made visible, and
                // then the loop stops.
                if (i == 0) {
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【"+productBeanOrderList.getProductId()+"】"+productBeanOrderList.getProductName());
                } else if (i == 1) {
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【"+productBeanOrderList.getProductId()+"】"+productBeanOrderList.getProductName());
                } else if (i == 2) {
                    // The third line is made visible without setting its text, then break ends the
                    // loop, so later items are never read.
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }
            }

        } else {
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }



       // The buttons start from the layout's state, since a recycled row may still hide them or
       // read 修改.
       btnAccept.setVisibility(View.VISIBLE);
       btnAccept.setText("受理");
       btnDele.setVisibility(View.VISIBLE);

       // Type 600 hides the shipper, dispatch-time and both order-number lines plus the accept
       // button; the status check below runs afterwards and can show the button again.
       if (("600").equals(orderBean.getOrderType())){//600类型单据隐藏发货单位、发货时间、订单编号、郎酒发货单
           helper.setGone(R.id.tv_02, false);
           helper.setGone(R.id.tv_03, false);
           helper.setGone(R.id.tv_04, false);
           helper.setGone(R.id.tv_05, false);
           btnAccept.setVisibility(View.GONE);
       }

        // Status is checked after type, so it wins. Status 2 shows both buttons and relabels
        // accept as 修改, even for a type-600 order. Status 5 switches the icon and hides both
        // buttons, and any other status keeps what the earlier steps set.
        if ("2".equals(orderBean.getStatus())) {
            imgStatus.setImageResource(R.mipmap.icon_dqs);
            btnAccept.setVisibility(View.VISIBLE);
            btnDele.setVisibility(View.VISIBLE);
            btnAccept.setText("修改");
        } else if ("5".equals(orderBean.getStatus())) {
            imgStatus.setImageResource(R.mipmap.icon_yqs);
            btnAccept.setVisibility(View.GONE);
            btnDele.setVisibility(View.GONE);
        } else {
            imgStatus.setImageResource(R.mipmap.icon_dqs);
        }

        // Service status 0 shows ct_status and hides the to_right arrow; any other value swaps
        // them, except that getIsUpData true shows ct_status again alongside the arrow.
        if ("0".equals(orderBean.getServiceStatus())) {
            helper.setGone(R.id.ct_status, true);
            helper.setGone(R.id.to_right, false);
        } else {
            helper.setGone(R.id.ct_status, false);
            helper.setGone(R.id.to_right, true);

            if (orderBean.getIsUpData()) {
                helper.setGone(R.id.ct_status, true);
            }
        }

        // Only an iscode of exactly 1 reads 有码; every other value, including 0, reads 无码.
        if (orderBean.getIscode() == 1) {
            orderStatus.setText("有码");
        } else {
            orderStatus.setText("无码");
        }
        // Replacement orders show their tag and hide accept last, after the status rules, so
        // status 2 cannot bring the button back for them.
        if (orderBean.isReplaceDelivery()) {//替货单
            docStatus.setVisibility(View.VISIBLE);
            docStatus.setText("替货");
            if (btnAccept.getVisibility() == View.VISIBLE) {
                btnAccept.setVisibility(View.GONE);
            }
        } else {
            // Otherwise the tag shows only when the order number begins with the lowercase prefix
            // fxo (startsWith is case-sensitive). The null check keeps startsWith from throwing,
            // and every other order hides the tag.
            if (orderBean.getNo() != null && orderBean.getNo().startsWith("fxo")) {//分销单
                helper.setGone(R.id.ct_bill_type,true);
                helper.setText(R.id.ct_bill_type, "分销");
            }else {
                helper.setGone(R.id.ct_bill_type,false);
            }
        }

    }

}
