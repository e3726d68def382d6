/*
 * Renders the nested product rows of an order detail. Each row shows a product name, a planned
 * quantity, a month count and a remaining quantity.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListProductBean;

import java.util.List;

/**
 * 订单详情子项复用的 adapter
 */
public class QuerySealDepositChildDetailAdapter extends BaseQuickAdapter<ToDoListProductBean, BaseViewHolder> {
    public QuerySealDepositChildDetailAdapter(@Nullable List<ToDoListProductBean> data) {
        super(R.layout.adapter_seal_deposit_child_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoListProductBean item) {
        bindDepositItem(helper, item);
    }

    protected void bindDepositItem(BaseViewHolder holder, ToDoListProductBean item) {
        View view = holder.getView(R.id.adapter_seal_deposit_list_line_view);
        // The first row's line view is made INVISIBLE, so it is hidden but still takes its space.
        if (holder.getAdapterPosition() == 0) {
            view.setVisibility(View.INVISIBLE);
        }
        // An empty product name blanks the text; otherwise the id goes in 【】 before the name.
        holder.setText(R.id.seal_deposit_list_product_name_right_tv, TextUtils.isEmpty(item.getProductName()) ? "" : "【" + item.getProductId() + "】" + item.getProductName());
        holder.setText(R.id.seal_deposit_list_product_count_right_tv, TextUtils.isEmpty(String.valueOf(item.getPlanCount())) ? "" : item.getPlanCount() + "瓶(" + item.getPlanChestNum() + ")件");
        // The month count is followed by 个月, so 6 gives "6个月".
        holder.setText(R.id.seal_deposit_create_list_date_right_tv, item.getMonths() + "个月");
        // Remaining bottles and cases come from waitCount and waitChestNum: 3 and 1 give "3瓶(1)件".
        // The planned line above uses planCount and planChestNum in the same pattern.
        holder.setText(R.id.seal_deposit_list_product_count_surplus_tv, item.getWaitCount() + "瓶" + "(" + item.getWaitChestNum() + ")件");
    }
}
