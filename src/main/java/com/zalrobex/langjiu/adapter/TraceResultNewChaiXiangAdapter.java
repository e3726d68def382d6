/*
 * Lists the child bottle codes of an unboxed case, one row per code, inside a trace result row.
 * Tapping an unselected row clears the selection on every code, selects the tapped one, redraws
 * all rows and posts a BarCodeInfoBean on EventBus's default bus. The selected code shows at 18dp
 * and the others at 14dp. Selection lives in the shared ChildrenCode objects, not in the adapter.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.BarCodeInfoBean;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraceResultNewChaiXiangAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final List<InspectResultsBeanNew.ChildrenCode> childrenCodes;
    private final Context context;

    public TraceResultNewChaiXiangAdapter(Context context, List<InspectResultsBeanNew.ChildrenCode> data) {
        this.context = context;
        this.childrenCodes = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this throws.
        return childrenCodes.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the row is inflated without a parent, its root layout parameters from XML are
        // not resolved against the RecyclerView.
        return new TraceResultViewHolder(context, inflater.inflate(R.layout.item_chaixing_barcode, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Marking the holder not recyclable keeps it out of the RecyclerView pool, so the click
        // listener set in bindCode is never carried over to another position through pooling.
        holder.setIsRecyclable(false);
        TraceResultViewHolder traceResultViewHolder = (TraceResultViewHolder) holder;
        traceResultViewHolder.bindCode(childrenCodes.get(position));
    }

    class TraceResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_barcode)
        TextView tv_barcode;
        @BindView(R.id.rootview)
        RelativeLayout rootview;

        TraceResultViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // 设置码
        @SuppressLint({"SetTextI18n", "ResourceAsColor"})
        public void bindCode(final InspectResultsBeanNew.ChildrenCode childrenCode) {
            tv_barcode.setText(String.format("瓶码：%s", StringUtils.isSpace(childrenCode.getCode()) ? "" : childrenCode.getCode()));
            // Text size alone marks the selected code: 18dp when selected, 14dp otherwise.
            if (childrenCode.isSelect()) {
                tv_barcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                tv_barcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an already selected code does nothing, so the event is not posted
                    // again. The loop variable shadows the parameter, and after the loop
                    // childrenCode again refers to the tapped code.
                    if (!childrenCode.isSelect()) {
                        for (InspectResultsBeanNew.ChildrenCode childrenCode : childrenCodes) {
                            childrenCode.setSelect(false);
                        }

                        childrenCode.setSelect(true);
                        // A full refresh is needed because the previously selected row must also
                        // shrink back to 14dp.
                        notifyDataSetChanged();
                        // The event carries the fixed label "盒码" and the tapped code.
                        BarCodeInfoBean barCodeInfoBean = new BarCodeInfoBean("盒码", childrenCode.getCode());
                        EventBus.getDefault().post(barCodeInfoBean);
                    }
                }
            });
        }
    }
}
