/*
 * Shows messages as rows with a title, date and content, where the content can be expanded and
 * collapsed from a more control. The adapter registers itself as its own ItemClickCallback.
 * bindPosition attaches an ItemClickListener carrying the row's holder and position to llMore.
 * onItemClick switches the content between two lines and all lines. The expanded flag lives on the
 * holder rather than on the bean, so bindMessage resets it whenever a row is bound.
 */
package com.zalrobex.langjiu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.MyMessageBean;

import java.util.List;

/**
 * 我的消息适配器
 */
public class MyMessageAdapter extends GenericListAdapter implements GenericListAdapter.ItemClickCallback<MyMessageBean, MyMessageAdapter.ViewHolder> {

    public MyMessageAdapter(List list) {
        super(list);
        // Row clicks are handled by this adapter's own onItemClick.
        setItemClickCallback(this);
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return newViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyMessageBean goodsBean = (MyMessageBean) item;
        bindMessage(viewHolder, goodsBean);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_my_message;
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindPosition(ViewHolder holder, final int i) {
        // A new listener on each bind carries the current holder and position, so a recycled row
        // does not report its old position.
        holder.llMore.setOnClickListener(new ItemClickListener(holder, i));
    }

    protected void bindMessage(ViewHolder holder, MyMessageBean messageBean) {
        holder.tvTitle.setText(messageBean.getName());
        holder.tvContent.setText(messageBean.getContent());
        // A reused row starts collapsed, whatever the message it showed before.
        holder.expanded = false;
        holder.tvContent.setMaxLines(2);
        // Resets the arrow and label together with the line limit, so the collapsed look matches
        // expanded == false.
        Glide.with(holder.ivMore).load(R.drawable.ic_down).into(holder.ivMore);
        holder.tvMore.setText("打开");

        // getCreateDate is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        String date = TimeUtils.millis2String(messageBean.getCreateDate());
        holder.tvDate.setText(date);
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, MyMessageBean bean) {
        // Only clicks on ll_more act; that is the view bindPosition gives a listener, and other
        // ids are ignored.
        if (view.getId() == R.id.ll_more) {
            // The holder's flag decides the direction, so each row toggles on its own. A collapsed
            // row opens to all lines with ic_up and 关闭. An open row returns to 2 lines with
            // ic_down and 打开.
            if (holder.expanded) {
                holder.expanded = false;
                holder.tvContent.setMaxLines(2);
                // requestLayout makes the TextView re-measure after the maximum line count
                // changes.
                holder.tvContent.requestLayout();
                holder.tvContent.setEllipsize(null);
                holder.llMore.setVisibility(View.VISIBLE);
                Glide.with(view).load(R.drawable.ic_down).into(holder.ivMore);
                holder.tvMore.setText("打开");
            } else {
                holder.expanded = true;
                holder.tvContent.setMaxLines(Integer.MAX_VALUE);
                holder.tvContent.requestLayout();
                holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
                holder.llMore.setVisibility(View.VISIBLE);
                Glide.with(view).load(R.drawable.ic_up).into(holder.ivMore);
                holder.tvMore.setText("关闭");
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        /** Each row keeps its own state: false 关闭  true 打开 */
        boolean expanded = false;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
