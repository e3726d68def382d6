/*
 * Fills one row per product entry and reads counts straight from the caller's list. Each bind
 * rewires the row's delete button so that it posts that row's position over EventBus, and the list
 * itself is never changed here.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.NoCodeBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Rows of products added without codes: name, pieces (件) and bottles (瓶). The list is the
 * caller's own; a delete tap is announced over EventBus as a CodeRefreshBean holding the row's
 * position, and the screen removes the row itself.
 */
public class ProductAndCountAdapter extends BaseAdapter {

    private final Context context;
    private final List<NoCodeBean> products;

    public ProductAndCountAdapter(Context context, List<NoCodeBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return products == null ? 0 : products.size();
    }

    @Override
    public NoCodeBean getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a row before them is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse, and its holder is kept in the
        // tag for later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_and_count, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoCodeBean bean = products.get(position);
        holder.name.setText(bean.getProductName());
        // Missing box or bottle counts are shown as 0.
        holder.box.setText((bean.getBox() == null ? "0" : bean.getBox()) + "件");
        holder.bar.setText((bean.getBar() == null ? "0" : bean.getBar()) + "瓶");
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and not an old one.
        holder.delete.setOnClickListener(v -> EventBus.getDefault().post(new CodeRefreshBean(position, null)));
        return convertView;
    }

    static class ViewHolder {
        final TextView name;
        final TextView box;
        final TextView bar;
        final TextView delete;

        ViewHolder(View view) {
            name = view.findViewById(R.id.tv_product_name);
            box = view.findViewById(R.id.tv_box);
            bar = view.findViewById(R.id.tv_bar);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
