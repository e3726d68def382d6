/*
 * Renders each VoListBean of one VoListBeanX as a block of labelled text lines, and sits nested
 * inside a TraceBoxAdapter row. TraceBoxAdapter creates one instance per box and passes it that
 * box's list. onCreateViewHolder inflates item_trace_details into a TraceBarViewHolder, and
 * onBindViewHolder hands the bean at that position to bindData, which writes all the text.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectResultsBean;

import java.util.List;

public class TraceBarAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, so getItemCount reports its size at the moment of each call;
     * a null list fails on the first count.
     */
    private final List<InspectResultsBean.VoListBeanXX.VoListBeanX.VoListBean> items;
    private final Context context;
    private final LayoutInflater inflater;

    TraceBarAdapter(Context context,List<InspectResultsBean.VoListBeanXX.VoListBeanX.VoListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TraceBarViewHolder(context, inflater.inflate(R.layout.item_trace_details, null));
    }

    /**
     * The cast holds because onCreateViewHolder returns only TraceBarViewHolder, whatever the view
     * type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TraceBarViewHolder) holder).bindData(items.get(position));
    }

    class TraceBarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_id)
        TextView tvProductId;
        @BindView(R.id.tv_product_out_type)
        TextView tvProductOutType;
        @BindView(R.id.tv_product_date)
        TextView tvProductDate;
        @BindView(R.id.tv_product_owner)
        TextView tvProductOwner;
        @BindView(R.id.tv_product_source)
        TextView tvProductSource;
        @BindView(R.id.tv_outbound_target)
        TextView tvOutboundTarget;
        @BindView(R.id.tv_actual_outbound_target)
        TextView tvActualOutboundTarget;
        @BindView(R.id.tv_operator)
        TextView tvOperator;
        private final Context context;

        TraceBarViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every line gets either new text or a fixed visibility on each call, so a recycled holder
         * shows nothing of its earlier bean. The owner, outbound-target and operator lines are
         * hidden on every bind.
         */
        @SuppressLint("SetTextI18n")
        public void bindData(InspectResultsBean.VoListBeanXX.VoListBeanX.VoListBean bean) {
            String sourceName = bean.getSourceTargetName();
            String targetName = bean.getTargetName();//收货人
            String orderType = bean.getType();//出入库类型
            String operator = bean.getOperator();

            tvProductOwner.setVisibility(View.GONE);
            // With no type, the line shows only getInOrOut(). Otherwise the type and getInOrOut()
            // are joined with no separator, so "A" and "B" give "AB" after the label.
            if (TextUtils.isEmpty(orderType)) {
                tvProductOutType.setText("出入库类型：" + bean.getInOrOut());
            } else {
                tvProductOutType.setText("出入库类型：" + orderType + bean.getInOrOut());
            }
            // A null or empty receiver name is shown as "--". The other values are concatenated as
            // they are, so a null serial number or date prints as "null".
            String target = TextUtils.isEmpty(targetName) ? "--" : targetName;
            tvActualOutboundTarget.setText("收货人：" + target);
            tvOutboundTarget.setVisibility(View.GONE);
            tvOperator.setVisibility(View.GONE);
            tvProductId.setText("单据号：" + bean.getSerialNo());
            tvProductDate.setText("发货时间：" + bean.getCreateDateStr());
            tvProductSource.setText("发货人：" + bean.getSourceName());
        }
    }
}
