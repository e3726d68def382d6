/*
 * Shows outbound order goods lines in item_out_goods_new_details rows: name, bottle count, box
 * count, and a line amount computed from price times bottle count. The GenericListAdapter hook
 * overrides cast to the typed holder and ItemsBean. A constructor flag decides for every row
 * whether the right arrow shows.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.util.NumberFormatUtils;

import java.util.List;

public class OutOrderDetailsNewAdapter extends GenericListAdapter {

    /**
     * Fixed at construction; applied to each row's iv_right in bindNewDetails.
     */
    private boolean showArrow;
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        bindNewDetails((ViewHolder) holder, (SalesOutWarehouseOrderBean.ItemsBean) item);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        onBindPosition((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_out_goods_new_details;
    }

    @Override
    protected Object createViewHolder(View rowView) {
        return newViewHolder(rowView);
    }

    public OutOrderDetailsNewAdapter(List<SalesOutWarehouseOrderBean.ItemsBean> items, boolean showArrow) {
        super(items);
        this.showArrow = showArrow;
    }

    protected ViewHolder newViewHolder(View rowView) {
        return new ViewHolder(rowView);
    }

    @SuppressLint("SetTextI18n")
    protected void bindNewDetails(ViewHolder holder, SalesOutWarehouseOrderBean.ItemsBean item) {
        holder.tvName.setText(item.getProductName());
      // The price string must parse as a double: a non-numeric value throws NumberFormatException,
      // and null throws NullPointerException.
      double price =Double.parseDouble(item.getPrice());
        // Double concatenation always shows a decimal point, so "12" is shown as "￥12.0"; the view
        // is hidden right after anyway.
        holder.tvPrice.setText("￥"+price);
        holder.tvPrice.setVisibility(View.GONE);

        holder.tvCount.setVisibility(View.INVISIBLE);
        holder.tvNmuber.setText("x" + item.getProCodeNum() +"瓶");
        holder.tv_box_number.setText("（" + item.getBoxNum() + "件）");
        // Example: price "12.5" with 4 bottles passes 50.0 to formatAutoDecimals. tvCount was made
        // INVISIBLE above, so the text is set but not shown, yet it still takes layout space.
        holder.tvCount.setText("金额：￥" + NumberFormatUtils.formatAutoDecimals(price*item.getProCodeNum(),false));
        // Same choice for every row: VISIBLE when showArrow is true, otherwise GONE so it takes no
        // space.
        if(showArrow){
            holder.iv_right.setVisibility(View.VISIBLE);
        }else{

            holder.iv_right.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; subclasses can override it for position-dependent changes.
     */
    protected void onBindPosition(ViewHolder holder, int position) {

    }

    static class ViewHolder {
        @BindView(R.id.iv_right)
        ImageView iv_right;

        @BindView(R.id.lly_gdetail)
        RelativeLayout llyGdetail;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNmuber;
        @BindView(R.id.tv_box_number)
        TextView tv_box_number;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
