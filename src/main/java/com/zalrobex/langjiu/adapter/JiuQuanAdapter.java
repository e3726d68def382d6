/*
 * Lists JiuQuanInfoBean entries in a RecyclerView as rows showing name, id and bottle count.
 * Usable entries carry a check mark that the user can toggle. Each row is inflated from
 * item_dialog_jiuquan and filled by TraceResultViewHolder.bind. bind reads the selection flag from
 * the bean and, on click, writes it back to that same bean. Selections therefore live in the
 * caller's list, survive scrolling and can be read from the beans afterwards.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.view.CustumBgLayout;

import java.util.List;

public class JiuQuanAdapter extends RecyclerView.Adapter {

    private final List<JiuQuanInfoBean> items;

    /**
     * Used by the holder for colour lookups; the holder is a non-static inner class and reads this
     * field directly.
     */
    private final Context context;

    private final LayoutInflater inflater;

    public JiuQuanAdapter(Context context, List<JiuQuanInfoBean>items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /**
         *Method: onCreateViewHolder()
         *Description:设置每个item的View
         */
        return new JiuQuanAdapter.TraceResultViewHolder(this.context, inflater.inflate(R.layout.item_dialog_jiuquan, null));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TraceResultViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /**
         *Method: onBindViewHolder()
         *Description:将数据绑定到指定的View上
         */
        ((JiuQuanAdapter.TraceResultViewHolder)holder).bind(this.items.get(position));
    }

    class TraceResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        CustumBgLayout root_view;

        @BindView(R.id.cl_ck)
        CustumBgLayout cl_ck;

        @BindView(R.id.tv_check)
        TextView tvCheck;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_code)
        TextView tvCode;

        @BindView(R.id.tv_num)
        TextView tvNum;

        TraceResultViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定数据
         *
         * @param info 商品信息
         */
        @SuppressLint({"SetTextI18n", "ResourceAsColor"})
        public void bind(JiuQuanInfoBean info) {
            tvName.setText(info.getProductName());
            // Concatenating with "" makes the argument a String, so setText shows the value as
            // text whatever type getProductId returns.
            tvCode.setText(""+info.getProductId());
            tvNum.setText(info.getProductCount()+"瓶");
            // Visibility is set in both branches because a recycled row may still show the
            // previous item's check mark.
            if(info.isJiuQuanIsSelect())
                tvCheck.setVisibility(View.VISIBLE);
            else
                tvCheck.setVisibility(View.GONE);

            // Only a canUse value of "1", ignoring surrounding whitespace, makes the row clickable
            // with the blue and white background. Any other value gets the grey look.
            if ("1".equals(info.getCanUse().trim())){
                // The listener captures this bean and this holder's tvCheck. Each bind installs a
                // new listener, so a recycled row never toggles an older bean.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the bean, then mirrors it on the check mark so the
                        // bean and the view stay in step.
                        if(info.isJiuQuanIsSelect()) {
                            info.setJiuQuanIsSelect(false);
                            tvCheck.setVisibility(View.GONE);
                        }else {
                            info.setJiuQuanIsSelect(true);
                            tvCheck.setVisibility(View.VISIBLE);
                        }
                    }
                });

                root_view.setColorBg(context.getResources().getColor(R.color.col_4b9fe8));
                cl_ck.setColorBg(context.getResources().getColor(R.color.white));
            }else {
                // 复用的View可能还带着可用项的点击事件
                itemView.setOnClickListener(null);
                root_view.setColorBg(context.getResources().getColor(R.color.col_DFDFDF));
                cl_ck.setColorBg(context.getResources().getColor(R.color.lightgray));
            }
        }
    }
}
