/*
 * Binds each order to a card showing its order number, buyer unit, a selected marker and a nested
 * list of its product items. The marker appears only on the row whose order number equals the one
 * given to the constructor. The type given to the constructor decides which adapter renders the
 * nested list.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.view.NoTouchRecyclerView;

import java.util.List;

public class QueryOpSellsBillOrderAdapter extends BaseQuickAdapter<ToDoListBean, BaseViewHolder> {

    private String selectedOrderNum;
    private int type;

    public QueryOpSellsBillOrderAdapter(int type, String selectedOrderNum, @Nullable List<ToDoListBean> data) {
        super(R.layout.adapter_query_operation_sells, data);
        this.selectedOrderNum = selectedOrderNum;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoListBean item) {
        bindBill(helper, item);
    }

    protected void bindBill(BaseViewHolder holder, ToDoListBean item) {
        holder.setText(R.id.adapter_query_operation_sells_bill_code_tv, "订单号：" + item.getOaOrderNum());
        holder.setText(R.id.adapter_query_operation_sells_buyer_name_tv, "收货单位：【" + item.getBuyerOrgCode() + "】" + item.getBuyerOrgName());
        // setGone shows the view for true and removes it for false; a null selectedOrderNum equals
        // no order number, so every marker stays hidden.
        if (item.getOaOrderNum().equals(selectedOrderNum)) {
            holder.setGone(R.id.adapter_query_operation_selected_tv, true);
        } else {
            holder.setGone(R.id.adapter_query_operation_selected_tv, false);
        }
        // Both branches give the nested list a new layout manager and a new adapter built from
        // this order's items on each bind; a type other than 270 or 800 sets neither.
        if (type == 270) {
            NoTouchRecyclerView rv = holder.getView(R.id.adapter_query_operation_sells_rv);
            QueryOpSellsBillOrderProductAdapter childAdapter = new QueryOpSellsBillOrderProductAdapter(item.getProductItems());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(childAdapter);
        } else if (type == 800) {
            NoTouchRecyclerView rv = holder.getView(R.id.adapter_query_operation_sells_rv);
            QuerySealDepositChildDetailAdapter childAdapter = new QuerySealDepositChildDetailAdapter(item.getProductItems());
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(childAdapter);
        }

    }
}
