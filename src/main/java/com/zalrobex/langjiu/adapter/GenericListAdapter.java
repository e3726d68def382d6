/*
 * Base for ListView adapters that reuse row views through a holder stored in each view's tag.
 * getView inflates the layout from getLayoutId2 only when no recycled view is given and asks the
 * subclass for a holder. It then calls prepareViewHolder and bindViewHolder with the item at that
 * position. Subclasses supply the layout, holder creation and binding, while replaceItems and
 * appendItems change the shared items list.
 */
package com.zalrobex.langjiu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户维护多种列表
 */

public abstract class GenericListAdapter<T, V> extends BaseAdapter {

    private List<T> items = new ArrayList<>();
    private ItemClickCallback<T, V> itemClickCallback;

    /**
     * The given list is kept by reference, not copied, so replaceItems and appendItems also change
     * the caller's list. A null list leaves the empty ArrayList in place.
     */
    public GenericListAdapter(List<T> list) {
        if (list == null) {
            return;
        }
        items = list;
    }

    public void setItemClickCallback(ItemClickCallback<T, V> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void replaceItems(List<T> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    protected abstract int getLayoutId2();

    protected abstract V createViewHolder(View convertView);

    protected abstract void prepareViewHolder(V holder,int position);

    protected abstract void bindViewHolder(V holder, T entity);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V holder;

        // A recycled convertView already carries the holder set in its tag by this branch when it
        // was first inflated. The cast in the else branch relies on that.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId2(), null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (V) convertView.getTag();
        }
        prepareViewHolder(holder,position);

        // Binding happens only for positions that are still inside the list.
        if (items != null && position < items.size()) {
            bindViewHolder(holder, this.getItem(position));
        } else {
            notifyDataSetChanged();
        }

        return convertView;
    }

    public class ItemClickListener implements View.OnClickListener {

        private V holder;
        private int position;

        public ItemClickListener(V holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the position saved at construction, and a null item is
            // ignored without calling the callback.
            T entity = getItem(position);
            if (entity == null) {
                return;
            }

            if (itemClickCallback != null) {
                itemClickCallback.onItemClick(v, holder, entity);
            }
        }
    }

    public interface ItemClickCallback<T, V> {
        void onItemClick(View v, V holder, T entity);
    }
}
