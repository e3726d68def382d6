/*
 * Fills one row of the sales outbound document list from a SalesOutWarehouseOrderInfo.
 * BaseQuickAdapter calls convert for each shown position, and convert passes the row to
 * bindOrderInfo. bindOrderInfo first writes the labels, then decides check by check which views
 * are visible. Rows are recycled, so most views get their visibility set on both branches of a
 * check. A later check can overrule an earlier one: the replacement-delivery block at the end
 * decides last on the operation buttons. The signed-in user's org type from UserInfoStore is the
 * only input to the row from outside the item.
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
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.List;

/**
 * 销售出库单据
 */
public class SalesOutWarehouseDocumentNewAdapter extends BaseQuickAdapter<SalesOutWarehouseOrderInfo, BaseViewHolder> {

    /**
     * Each row inflates item_sales_out_warehouse_document_new. BaseQuickAdapter replaces a null
     * data list with an empty one.
     */
    public SalesOutWarehouseDocumentNewAdapter(@Nullable List<SalesOutWarehouseOrderInfo> data) {
        super(R.layout.item_sales_out_warehouse_document_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesOutWarehouseOrderInfo item) {
        bindOrderInfo(helper, item);
    }

    protected void bindOrderInfo(BaseViewHolder holder, SalesOutWarehouseOrderInfo mItems) {
        // The activity-type row appears whenever getXljTerSalePrize is non-empty. "1", "0", "-1"
        // and "2" map to the four labels, and any other non-empty value shows the row with the
        // text it already held.
        if (!TextUtils.isEmpty(mItems.getXljTerSalePrize())) {
            holder.setGone(R.id.sell_out_is_events, true);
            if ("1".equals(mItems.getXljTerSalePrize())) {
                holder.setText(R.id.tv_product_isevnets_right, "餐饮");
            } else if ("0".equals(mItems.getXljTerSalePrize())) {
                holder.setText(R.id.tv_product_isevnets_right, "流通");
            } else if ("-1".equals(mItems.getXljTerSalePrize())) {
                holder.setText(R.id.tv_product_isevnets_right, "不参与");
            } else if ("2".equals(mItems.getXljTerSalePrize())) {
                holder.setText(R.id.tv_product_isevnets_right, "品鉴用酒");
            }
        } else {
            holder.setGone(R.id.sell_out_is_events, false);
        }
        // StringUtils.isSpace treats null and whitespace-only as blank. A buyer code "A1" with org
        // "Shop" gives "收货单位：[A1] Shop", and a blank code gives "收货单位：Shop". The phone is added in
        // parentheses only when present, e.g. "业务员：N (P)". The three click registrations send taps
        // on the modify, delete and cancel buttons to the adapter's OnItemChildClickListener.
        holder.setText(R.id.tv_out_warehouse_document_number, mItems.getNo())//单据号
                //商品名称
                .setText(R.id.tv_out_warehouse_product_name, "[" + mItems.getProductId() + "] " + mItems.getProductPre())
                //收货单位
                .setText(R.id.tv_out_warehouse_receiving_unit, "收货单位：" + (StringUtils.isSpace(mItems.getBuyerCode()) ? "" : "[" + mItems.getBuyerCode() + "] ") + (StringUtils.isSpace(mItems.getBuyerOrgName()) ? "" : mItems.getBuyerOrgName()))
                .setText(R.id.tv_out_warehouse_receiving_unit_time, "收货时间：" + (StringUtils.isSpace(mItems.getInEndDateStr()) ? "无" : mItems.getInEndDateStr()))
                //业务员
                .setText(R.id.tv_out_warehouse_salesman, "业务员：" + (StringUtils.isSpace(mItems.getYdName()) ? "" : mItems.getYdName()) + (StringUtils.isSpace(mItems.getYdPhone()) ? "" : " (" + mItems.getYdPhone() + ")"))
                //发货单位
                .setText(R.id.tv_out_warehouse_delivery_unit, "发货单位：" + "[" + mItems.getSellerCode() + "] " + (mItems.getSellerOrgName()))
                .setText(R.id.tv_out_warehouse_delivery_time, "发货时间：" + (TextUtils.isEmpty(mItems.getOutDateStr()) ? "无" : mItems.getOutDateStr()))
                //O A 号
                .setText(R.id.tv_out_warehouse_oa_num, "OA单据号：" + (TextUtils.isEmpty(mItems.getFenCunOaNum()) ? "无" : mItems.getFenCunOaNum()))
                .setText(R.id.tv_out_warehouse_document_status, "状态：" + mItems.getStatusStr())
                .addOnClickListener(R.id.bt_out_warehouse_modity_document)
                .addOnClickListener(R.id.bt_out_warehouse_delete_document)
                .addOnClickListener(R.id.sales_cancel_btn);
        // The OA line is shown only when an OA number exists, so the "无" fallback set above is
        // never on screen.
        if (TextUtils.isEmpty(mItems.getFenCunOaNum())) {
            holder.setGone(R.id.tv_out_warehouse_oa_num, false);
        } else {
            holder.setGone(R.id.tv_out_warehouse_oa_num, true);
        }

        TextView tv_product_info = holder.getView(R.id.tv_product_info);
        TextView tv_prodcut_01 = holder.getView(R.id.tv_prodcut_01);
        TextView tv_prodcut_02 = holder.getView(R.id.tv_prodcut_02);
        TextView tv_prodcut_03 = holder.getView(R.id.tv_prodcut_03);
        LinearLayout ll_product = holder.getView(R.id.ll_product);
        // The single product-name line is always hidden; products appear through ll_product
        // instead. All three product rows are reset to GONE first, so a recycled view keeps no
        // rows from a longer list.
        holder.setGone(R.id.tv_out_warehouse_product_name, false);
        ll_product.setVisibility(View.VISIBLE);
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);

        if (mItems.getItems() != null && mItems.getItems().size() > 0) {
            tv_product_info.setText("产品信息：共" + mItems.getItems().size() + "项");
            ll_product.setVisibility(View.VISIBLE);
            // The loop stops at the third item. With 5 items the header reads "共5项", rows 1 and 2
            // get "【id】name", and row 3 is only made visible (its text is not set here) before the
            // loop breaks.
            for (int i = 0; i < mItems.getItems().size(); i++) {
                ProductBeanOrderList bean = mItems.getItems().get(i);
                if (i == 0) {
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【" + bean.getProductId() + "】" + bean.getProductName());
                } else if (i == 1) {
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【" + bean.getProductId() + "】" + bean.getProductName());
                } else if (i == 2) {
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }

        // The status text is always hidden; status is shown through img_status below.
        holder.setGone(R.id.tv_out_warehouse_document_status, false);

        if (TextUtils.isEmpty(mItems.getYdName())) {
            holder.setGone(R.id.tv_out_warehouse_salesman, false);
        } else {
            holder.setGone(R.id.tv_out_warehouse_salesman, true);
        }
        // getRemark() is turned into text with toString(), and an empty result hides the line. Any
        // exception while reading it is printed, and the remark view is left as it was.
        try {
            if (mItems.getRemark() != null && !TextUtils.isEmpty(mItems.getRemark().toString())) {
                holder.setText(R.id.tv_out_warehouse_remark, "备注：" + mItems.getRemark().toString());
                holder.setGone(R.id.tv_out_warehouse_remark, true);
            } else {
                holder.setGone(R.id.tv_out_warehouse_remark, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The modify/delete block is shown only for status "2". The replacement-delivery check at
        // the end can still make it invisible.
        if ("2".equals(mItems.getStatus())) {
            holder.setGone(R.id.ll_out_warehouse_operate_document, true);
        } else {
            holder.setGone(R.id.ll_out_warehouse_operate_document, false);
        }
        // For order type "600" both receiving lines are hidden. Every other order type shows
        // them.
        if ("600".equals(mItems.getOrderType())) {
            holder.setGone(R.id.tv_out_warehouse_receiving_unit, false);
            holder.setGone(R.id.tv_out_warehouse_receiving_unit_time, false);
        } else {
            holder.setGone(R.id.tv_out_warehouse_receiving_unit, true);
            holder.setGone(R.id.tv_out_warehouse_receiving_unit_time, true);
        }
        // Statuses "2", "4" and "5" each pick an icon, and the cancel button is shown only for
        // "4". Any other status leaves the icon and button untouched.
        if ("2".equals(mItems.getStatus())) {
            holder.setImageResource(R.id.img_status, R.mipmap.icon_dfh);
            holder.setGone(R.id.sales_cancel_btn, false);
        } else if ("4".equals(mItems.getStatus())) {
            holder.setImageResource(R.id.img_status, R.mipmap.icon_yfh);
            holder.setGone(R.id.sales_cancel_btn, true);
        } else if ("5".equals(mItems.getStatus())) {
            holder.setImageResource(R.id.img_status, R.mipmap.icon_ysh);
            holder.setGone(R.id.sales_cancel_btn, false);
        }
        TextView tvType = holder.getView(R.id.tv_out_warehouse_type);
        // The transceiver-type line needs order type "300" and a signed-in user whose org type is
        // "40". loadUserInfo() is called on every bind.
        if ("300".equals(mItems.getOrderType()) && "40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            tvType.setText("收发类别：" + (TextUtils.isEmpty(mItems.getTransceiverType()) ? "" : mItems.getTransceiverType()));
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }
        // serviceStatus "0" shows ct_status and hides to_right. Any other value hides ct_status
        // and shows to_right, unless getIsUpData() is true, which brings ct_status back so both
        // show.
        if ("0".equals(mItems.getServiceStatus())) {
            holder.setGone(R.id.ct_status, true);
            holder.setGone(R.id.to_right, false);
        } else {
            holder.setGone(R.id.ct_status, false);
            holder.setGone(R.id.to_right, true);
            if (mItems.getIsUpData()){
                holder.setGone(R.id.ct_status, true);
            }
        }
        // Only getIscode() equal to 1 gives 有码; every other value, 0 included, gives 无码.
        if (mItems.getIscode() == 1) {
            holder.setText(R.id.ct_code_type, "有码");
        } else {
            holder.setText(R.id.ct_code_type, "无码");
        }
        // Replacement delivery takes priority over the number prefix. Such a row is labelled 代发,
        // and its operation block is set INVISIBLE, which keeps its space and overrides the
        // status-"2" choice above. Otherwise a number starting with lowercase "xfo" gets 分销, and
        // anything else hides the label.
        if (mItems.isReplaceDelivery()) {
            //是否显示是代发单还是分销单
            holder.setGone(R.id.ct_bill_type, true);
            holder.setText(R.id.ct_bill_type, "代发");
            if (mItems.isReplaceDelivery()) {
                holder.setVisible(R.id.ll_out_warehouse_operate_document, false);
            }
        } else if (mItems.getNo() != null && mItems.getNo().startsWith("xfo")) {//分销
            holder.setGone(R.id.ct_bill_type, true);
            holder.setText(R.id.ct_bill_type, "分销");
        } else {
            holder.setGone(R.id.ct_bill_type, false);
        }
    }
}
