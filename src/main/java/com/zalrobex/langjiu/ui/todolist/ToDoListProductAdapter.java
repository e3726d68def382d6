/*
 * Binds one product line of a to-do bill: the name and the ordered, sent, waiting and available
 * quantities, each shown as bottles with cases in parentheses. The sent figures are the planned
 * counts minus the waiting counts, and the waiting row is hidden when nothing is waiting.
 */
package com.zalrobex.langjiu.ui.todolist;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListProductBean;

import java.util.List;

public class ToDoListProductAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindProductItem(baseViewHolder, (ToDoListProductBean)o);
    }

    public ToDoListProductAdapter(@Nullable List data) {
        super(R.layout.adapter_todolist_product_detail_item, data);
    }

    protected void bindProductItem(BaseViewHolder holder, ToDoListProductBean bean){
        // An empty product name gives an empty line rather than 【id】 followed by nothing.
        holder.setText(R.id.todolist_product_name_right_tv, TextUtils.isEmpty(bean.getProductName())?"":("【"+bean.getProductId()+ "】" + bean.getProductName()));
        holder.setText(R.id.todolist_orders_count_right_tv, bean.getPlanCount()+"瓶("+bean.getPlanChestNum()+")件");
        // Example: 24 bottles in 4 cases planned, with 6 bottles and 1 case waiting, shows
        // 18瓶(3)件.
        holder.setText(R.id.todolist_already_sent_right_tv, (bean.getPlanCount() - bean.getWaitCount())+"瓶("+(bean.getPlanChestNum() - bean.getWaitChestNum())+")件");
        // Both branches set visibility because row views are reused; the waiting row shows if
        // either count is above zero.
        if (bean.getWaitCount()<=0&&bean.getWaitChestNum() <=0){
            holder.setGone(R.id.todolist_not_yet_send_left_tv, false);
            holder.setGone(R.id.todolist_not_yet_send_right_tv, false);
        }else {
            holder.setText(R.id.todolist_not_yet_send_right_tv, bean.getWaitCount()+"瓶("+bean.getWaitChestNum()+")件");
            holder.setGone(R.id.todolist_not_yet_send_left_tv, true);
            holder.setGone(R.id.todolist_not_yet_send_right_tv, true);
        }
        holder.setText(R.id.todolist_available_amount_right_tv, bean.getNcCount()+"瓶("+bean.getNcChestNum()+")件");

        View view = holder.getView(R.id.todolist_dotted_line_view);
        // Hides the separator for the first row only; every later row shows it.
        view.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
    }
}
