package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListProductBean;

import java.util.List;

public class QueryOpSellsBillOrderProductAdapter extends BaseQuickAdapter<ToDoListProductBean, BaseViewHolder> {
    public QueryOpSellsBillOrderProductAdapter(@Nullable List<ToDoListProductBean> data) {
        super(R.layout.adapter_query_operation_sells_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoListProductBean item) {
        bindProductItem(helper, item);
    }

    protected void bindProductItem(BaseViewHolder holder, ToDoListProductBean item) {
        View view = holder.getView(R.id.adapter_query_op_dotted_line_view);
        // Only the first row's dotted line is made INVISIBLE, which hides it while it keeps its
        // space in the layout.
        if (holder.getAdapterPosition() == 0) {
            view.setVisibility(View.INVISIBLE);
        }
        // An empty product name blanks the whole line, the id included; otherwise the id goes in
        // 【】 before the name.
        holder.setText(R.id.adapter_child_operation_sells_product_name_tv, TextUtils.isEmpty(item.getProductName()) ? "" : "【" + item.getProductId() + "】" + item.getProductName());
        // Planned bottles come first, then planned cases: planCount 12 and planChestNum 2 give
        // "12瓶（2）件".
        holder.setText(R.id.adapter_child_operation_sells_bill_count_tv, item.getPlanCount() + "瓶（" + item.getPlanChestNum() + "）件");
    }
}
