/*
 * Top level of the trace list and the only one of the four trace adapters with a public
 * constructor. Each InspectResultsBean becomes an item_trace row with its product name and a
 * nested RecyclerView. That nested list shows the bean's VoListBeanXX entries through a new
 * TraceProductAdapter. Each level creates the next level's adapter, TraceBoxAdapter and then
 * TraceBarAdapter, when its own row binds.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectResultsBean;

import java.util.List;

public class TraceResultAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference; its size at each getItemCount call gives the number of result rows.
     */
    private final List<InspectResultsBean> items;
    private final Context context;
    private final LayoutInflater inflater;

    public TraceResultAdapter(Context context, List<InspectResultsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TraceResultViewHolder(context, inflater.inflate(R.layout.item_trace, null));
    }

    /**
     * The cast holds because onCreateViewHolder only returns TraceResultViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TraceResultViewHolder) holder).bindData(items.get(position));
    }

    class TraceResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_logistics_info)
        TextView tvLogisticsInfo;
        @BindView(R.id.rv_trace_product)
        RecyclerView rvTraceProduct;

        private final Context context;


        TraceResultViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @SuppressLint({"SetTextI18n", "ResourceAsColor"})
        public void bindData(InspectResultsBean bean) {
            tvLogisticsInfo.setVisibility(View.GONE);//将物流信息隐藏掉

            // The product name follows a fixed label and prints as "null" if missing.
            tvProductName.setText("商品名称：" + bean.getProductName());
            // Creating a new adapter and layout manager on every bind drops the previous bean's
            // nested list from a recycled row. The nested levels are then rebuilt as their rows
            // bind.
            TraceProductAdapter adapter = new TraceProductAdapter(context,bean.getVoList());
            rvTraceProduct.setLayoutManager(new LinearLayoutManager(context));
            rvTraceProduct.setAdapter(adapter);
        }
    }
}
