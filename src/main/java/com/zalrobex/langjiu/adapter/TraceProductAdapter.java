/*
 * Turns each VoListBeanXX into an item_trace row showing getBoxcode() and getBarcode() on two
 * labelled lines. Below them, a nested RecyclerView lists the entry's VoListBeanX boxes through a
 * new TraceBoxAdapter. TraceResultAdapter creates one instance of this adapter per result. Each
 * box row in turn builds its own TraceBarAdapter when it binds.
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

public class TraceProductAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reads its current size.
     */
    private final List<InspectResultsBean.VoListBeanXX> items;
    private final Context context;
    private final LayoutInflater inflater;


    TraceProductAdapter(Context context, List<InspectResultsBean.VoListBeanXX> items) {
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
        return new TraceProductViewHolder(context, inflater.inflate(R.layout.item_trace, null));
    }

    /**
     * The cast holds because TraceProductViewHolder is the only holder type created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TraceProductViewHolder) holder).bindData(items.get(position));
    }

    class TraceProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_logistics_info)
        TextView tvLogisticsInfo;
        @BindView(R.id.rv_trace_product)
        RecyclerView rvTraceBox;

        private final Context context;


        TraceProductViewHolder(Context context, View itemView) {
            super(itemView);
            // bind runs before context is assigned, but only bindData reads context, so the order
            // does not matter.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        public void bindData(InspectResultsBean.VoListBeanXX product) {
            tvLogisticsInfo.setVisibility(View.GONE);
            // The newline splits the two codes onto two lines of one TextView; a null code prints
            // as "null".
            tvProductName.setText("箱码：" + product.getBoxcode() + "\n瓶码：" + product.getBarcode());

            // A fresh adapter and layout manager on each bind replace the previous product's boxes
            // in a recycled row.
            TraceBoxAdapter adapter = new TraceBoxAdapter(context,product.getVoList());
            rvTraceBox.setLayoutManager(new LinearLayoutManager(context));
            rvTraceBox.setAdapter(adapter);
        }
    }
}
