/*
 * Fills one card per sales outbound document with header texts and a product summary of up to
 * three product slots. It also decides whether the salesman, remark, operation buttons, receiving
 * unit and a corner flag icon are shown. Clicks on the modify and delete buttons reach the
 * adapter's item-child click listener.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;

import java.util.List;

public class SalesOutWarehouseDocumentAdapter extends BaseQuickAdapter<SalesOutWarehouseOrderInfo, BaseViewHolder> {

    public SalesOutWarehouseDocumentAdapter(@Nullable List<SalesOutWarehouseOrderInfo> data) {
        super(R.layout.item_sales_out_warehouse_document, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SalesOutWarehouseOrderInfo item) {
        bindDocument(helper, item);

    }

    protected void bindDocument(BaseViewHolder holder, SalesOutWarehouseOrderInfo item) {

        // isSpace is true for null or whitespace-only text. A blank buyer code therefore drops its
        // brackets, and a blank phone drops its parentheses. Seller code and org name are
        // concatenated without such checks.
        holder.setText(R.id.tv_out_warehouse_document_number, "单据号："
                + item.getNo())
                //产品信息
                .setText(R.id.tv_out_warehouse_product_name, "[" + item.getProductId() + "]" + " " + item.getProductPre())
                .setText(R.id.tv_out_warehouse_receiving_unit, "收货单位：" + (StringUtils.isSpace(item.getBuyerCode()) ? "" : ("[" + item.getBuyerCode() + "] "))
                        + (StringUtils.isSpace(item.getBuyerOrgName()) ? "" : item.getBuyerOrgName()))
                .setText(R.id.tv_out_warehouse_salesman, "业务员：" + (StringUtils.isSpace(item.getYdName()) ? "" : item.getYdName())
                        + (StringUtils.isSpace(item.getYdPhone()) ? "" : " (" + item.getYdPhone() + ")"))
                .setText(R.id.tv_out_warehouse_delivery_unit, "发货单位：" + "[" + item.getSellerCode() + "] " + item.getSellerOrgName())
                .setText(R.id.tv_out_warehouse_delivery_time, "发货日期：" + item.getCreateDateYmdHMS())
                .setText(R.id.tv_out_warehouse_document_status, "状态：" + (item.getStatusStr()))
                //修改 删除图标
                .addOnClickListener(R.id.bt_out_warehouse_modity_document)
                .addOnClickListener(R.id.bt_out_warehouse_delete_document);

        TextView tv_product_info = holder.getView(R.id.tv_product_info);
        TextView tv_prodcut_01 = holder.getView(R.id.tv_prodcut_01);
        TextView tv_prodcut_02 = holder.getView(R.id.tv_prodcut_02);
        TextView tv_prodcut_03 = holder.getView(R.id.tv_prodcut_03);
        LinearLayout layout = holder.getView(R.id.ll_product);
        // The product name line set above is always removed here; products appear in the slot
        // views instead.
        holder.setGone(R.id.tv_out_warehouse_product_name, false);
        layout.setVisibility(View.VISIBLE);

        // All three slots are reset first, so a reused card does not keep slots left over from a
        // document with more items.
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);

        if (item.getItems() != null && item.getItems().size() > 0) {
            tv_product_info.setText("产品信息：" + "共" + item.getItems().size() + "项");
            layout.setVisibility(View.VISIBLE);
            // Only indices 0 to 2 act: the first two slots get 【id】name, and the third is just
            // made visible before the loop breaks. With 5 items the header reads 共5项, slots one
            // and two show items 0 and 1, and the loop ends at i = 2.
            for (int i = 0; i < item.getItems().size(); i++) {

                // Items are cast one by one, so an element of another type throws
                // ClassCastException.
                ProductBeanOrderList orderList = (ProductBeanOrderList) item.getItems().get(i);

                if (i == 0) {
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【" + orderList.getProductId() + "】" + orderList.getProductName());
                } else if (i == 1) {
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【" + orderList.getProductId() + "】" + orderList.getProductName());
                } else if (i == 2) {
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            // A null or empty item list reports 共0项 and removes the whole product block.
            tv_product_info.setText("产品信息：" + "共" + 0 + "项");
            layout.setVisibility(View.GONE);
        }

        // The salesman line hides only for a null or zero-length name; a whitespace-only name
        // still shows the label.
        if (TextUtils.isEmpty(item.getYdName())) {
            holder.setGone(R.id.tv_out_warehouse_salesman, false);
        } else {
            holder.setGone(R.id.tv_out_warehouse_salesman, true);
        }

        // Any exception thrown while reading the remark is printed and swallowed, so the rest of
        // the card still binds.
        try {
            if (item.getRemark() != null && !TextUtils.isEmpty(item.getRemark().toString())) {
                holder.setText(R.id.tv_out_warehouse_remark, "备注：" + item.getRemark().toString());
                holder.setGone(R.id.tv_out_warehouse_remark, true);
            } else {
                holder.setGone(R.id.tv_out_warehouse_remark, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The modify and delete buttons show only for status "2".
        if ("2".equals(item.getStatus())) {
            holder.setGone(R.id.ll_out_warehouse_operate_document, true);
        } else {
            holder.setGone(R.id.ll_out_warehouse_operate_document, false);
        }

        // The receiving-unit line hides when the org name is blank, even if a buyer code is
        // present.
        if (StringUtils.isSpace(item.getBuyerOrgName())) {
            holder.setGone(R.id.tv_out_warehouse_receiving_unit, false);
        } else {
            holder.setGone(R.id.tv_out_warehouse_receiving_unit, true);
        }

        // The first match wins: isReplaceDelivery, then a number starting with xfo, then
        // typeDetail 260. Each picks a different icon for the same flag view; with no match the
        // flag is removed. For isReplaceDelivery, setVisible(false) makes the operation row
        // INVISIBLE and overrides the status check above.
        if (item.isReplaceDelivery()) {
            holder.setGone(R.id.iv_flag_df, true);
            holder.setImageResource(R.id.iv_flag_df, R.mipmap.icon_flag_df);
            if (item.isReplaceDelivery()) {
                holder.setVisible(R.id.ll_out_warehouse_operate_document, false);
            }
        } else if (item.getNo() != null && item.getNo().startsWith("xfo")) {
            holder.setGone(R.id.iv_flag_df, true);
            holder.setImageResource(R.id.iv_flag_df, R.mipmap.icon_flag_fx);
        } else if ("260".equals(item.getTypeDetail())) {
            holder.setGone(R.id.iv_flag_df, true);
            holder.setImageResource(R.id.iv_flag_df, R.mipmap.icon_flag_zj);
        } else {
            holder.setGone(R.id.iv_flag_df, false);
        }
    }
}
