/*
 * Lists YeDaiBean names in item_yedai rows on top of GenericListAdapter. Each holder's text view
 * is bound with ButterKnife, and a tap on that text view is reported to the YeDaiItemClickListener
 * given at construction.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.view.CustumBgTextView;

import java.util.List;

public class YeDaiAdapter extends GenericListAdapter<YeDaiBean, YeDaiAdapter.ViewHolder> {
    YeDaiItemClickListener listener;

    @Override
    protected int getLayoutId2() {
        return R.layout.item_yedai;
    }

    public YeDaiAdapter(List<YeDaiBean> list, YeDaiItemClickListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * No per-position setup is needed before binding, so this step is left empty.
     */
    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {

    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, final YeDaiBean bean) {
        bindData(holder, bean);
    }

    protected void bindData(ViewHolder holder, final YeDaiBean bean) {
        holder.tv_yedai.setText(bean.getName());
        // A new listener is set on every bind, so a reused row reports the bean it currently shows
        // rather than the bean it was first created for.
        holder.tv_yedai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(bean);
            }
        });

    }

    public static class ViewHolder {
        @BindView(R.id.tv_yedai)
        CustumBgTextView tv_yedai;

        public ViewHolder(View view) {
            // ButterKnife.bind fills tv_yedai from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface YeDaiItemClickListener {
        void onItemClickListener(YeDaiBean vo);
    }
}
