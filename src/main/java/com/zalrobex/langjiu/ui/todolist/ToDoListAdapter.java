/*
 * Binds each to-do bill to one list row: the order number, a buyer line built as 【code】name, the
 * order date and the remark, plus a nested vertical list of that bill's product items. The row's
 * two buttons are registered as child-click targets, so the list's item-child listener receives
 * their taps.
 */
package com.zalrobex.langjiu.ui.todolist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListBean;

import java.util.List;

public class ToDoListAdapter extends BaseQuickAdapter<ToDoListBean,BaseViewHolder> {
    /**
     * Used only to build the nested product list's layout manager in each bound row.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ToDoListBean toDoListBean) {
        bindBillItem(baseViewHolder,toDoListBean);
    }

    public ToDoListAdapter(Context context, @Nullable List<ToDoListBean> data) {
        super(R.layout.adapter_todolist, data);
        this.context = context;
    }

    protected void bindBillItem(BaseViewHolder holder, ToDoListBean toDoListBean) {
        holder.setText(R.id.todolist_bills_num_right_tv,toDoListBean.getOaOrderNum());
        // Example: org code A01 and name X show as 【A01】X.
        holder.setText(R.id.todolist_receipt_company_right_tv,"【"+toDoListBean.getBuyerOrgCode()+"】"+toDoListBean.getBuyerOrgName());
        holder.setText(R.id.todolist_create_bills_date_right_tv,toDoListBean.getOaOrderDate());
        holder.setText(R.id.todolist_remark_right_tv,toDoListBean.getRemark());
        holder.addOnClickListener(R.id.todolist_item_more_detail_btn);
        holder.addOnClickListener(R.id.todolist_to_send_btn);
        RecyclerView recyclerView = holder.getView(R.id.todolist_product_rv);
        // A new product adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous bill's products.
        ToDoListProductAdapter adapter = new ToDoListProductAdapter(toDoListBean.getProductItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
