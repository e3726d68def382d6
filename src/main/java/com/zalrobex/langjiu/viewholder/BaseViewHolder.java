/*
 * Base for list-item holders: the constructor inflates the given layout against the parent without
 * attaching it, and setData only forwards to the subclass's bindData, while setListener must be
 * called separately.
 */
package com.zalrobex.langjiu.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setData(T data) {
        bindData(data);
    }

    public abstract void bindData(T data);

    public abstract void setListener(T bean);
}
