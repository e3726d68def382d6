/*
 * Backs a RecyclerView with a list of T items and builds each row's holder by reflection from the
 * BaseViewHolder subclass passed to the constructor. RecyclerView calls onCreateViewHolder, which
 * goes to newViewHolder. It calls onBindViewHolder, which goes to bindItem; bindItem wires the
 * optional click listeners and hands the item at that position to the holder. replaceItems and
 * appendItems change the items list, which getItemCount and the listeners also read, and then
 * redraw every row.
 */
package com.zalrobex.langjiu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> items = new ArrayList<T>();
    /**
     * Holder type built by newViewHolder. It must be a BaseViewHolder subclass with a constructor
     * taking one ViewGroup; otherwise the failure is logged and null is returned.
     */
    private Class<?> holderClass;

    private OnItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> itemLongClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Class<?> clazz) {
        holderClass = clazz;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * A null list leaves the current items untouched. Otherwise the elements are copied into the
     * adapter's own list, so later changes to data are not seen until the next call.
     */
    public void replaceItems(List<T> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<T> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    // Instantiates the holder class through its (ViewGroup) constructor.
    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        if (holderClass == null) {
            try {
                throw new IllegalArgumentException("please use BaseRecyclerViewAdapter(Class<VH> vhClass)");
            } catch (Exception e) {
                AppLogger.logException(e.getCause());
            }
        }
        BaseViewHolder holder = null;
        try {
            // getDeclaredConstructor also finds a non-public constructor; setAccessible lets it be
            // called and is reset right after. Any of the four reflection failures is logged and
            // the method returns null.
            Constructor<?> c = holderClass.getDeclaredConstructor(ViewGroup.class);
            c.setAccessible(true);
            holder = (BaseViewHolder) c.newInstance(parent);
            c.setAccessible(false);
        } catch (IllegalAccessException e) {
            AppLogger.logException(e.getCause());
        } catch (InstantiationException e) {
            AppLogger.logException(e.getCause());
        } catch (InvocationTargetException e) {
            AppLogger.logException(e.getCause());
        } catch (NoSuchMethodException e) {
            AppLogger.logException(e.getCause());
        }
        return holder;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        // Positions outside the list are skipped, for example position 5 when there are 5 items,
        // so items.get below cannot throw.
        if (position < 0 || position >= items.size())
            return;

        // Each listener captures the position at bind time. A new one is set on every bind, so a
        // recycled view reports its current item.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> dispatchClick(position, view));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> dispatchLongClick(position, view));
        }

        // setListener runs before bindData, and both receive the same item.
        holder.setListener(items.get(position));
        holder.bindData(items.get(position));

    }

    private void dispatchClick(int position, View view) {
        itemClickListener.onItemClick(items.get(position));
    }

    private boolean dispatchLongClick(int position, View view) {
        itemLongClickListener.onItemLongClick(items.get(position));
        // Returning false marks the long press as not consumed, so a normal click can still follow
        // it.
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public interface OnItemClickListener<T> {
        void onItemClick(T entity);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T entity);
    }


}
