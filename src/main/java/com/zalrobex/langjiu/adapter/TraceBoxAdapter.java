/*
 * Turns each VoListBeanX into an item_trace row whose inner RecyclerView lists that box's
 * VoListBean entries through a new TraceBarAdapter. TraceProductAdapter creates this adapter for
 * each product. The nesting therefore runs TraceResultAdapter, TraceProductAdapter, this class,
 * then TraceBarAdapter. Rows are inflated without a parent and bound by casting back to
 * TraceBoxViewHolder.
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

class TraceBoxAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; its size at each getItemCount call sets how many box rows appear.
     */
    private final List<InspectResultsBean.VoListBeanXX.VoListBeanX> items;
    private final Context context;
    private final LayoutInflater inflater;

    TraceBoxAdapter(Context context,List<InspectResultsBean.VoListBeanXX.VoListBeanX> items) {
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
        return new TraceBoxViewHolder(context, inflater.inflate(R.layout.item_trace, null));
    }

    /**
     * Safe to cast because onCreateViewHolder returns only TraceBoxViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TraceBoxViewHolder) holder).bindData(items.get(position));
    }

    class TraceBoxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_logistics_info)
        TextView tvLogisticsInfo;
        @BindView(R.id.rv_trace_product)
        RecyclerView rvTraceBar;
        private final Context context;

        TraceBoxViewHolder(Context context, View itemView) {
            super(itemView);

            this.context = context;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides the name line and leaves tvLogisticsInfo untouched. A new TraceBarAdapter and
         * LinearLayoutManager are created on every bind, replacing whatever list a recycled holder
         * showed before.
         */
        public void bindData(InspectResultsBean.VoListBeanXX.VoListBeanX box) {
            tvProductName.setVisibility(View.GONE);
            TraceBarAdapter adapter = new TraceBarAdapter(context, box.getVoList());
            rvTraceBar.setLayoutManager(new LinearLayoutManager(context));
            rvTraceBar.setAdapter(adapter);
        }
    }
}
