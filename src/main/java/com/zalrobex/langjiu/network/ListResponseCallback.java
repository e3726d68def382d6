package com.zalrobex.langjiu.network;

import android.content.Context;

/**
 * The callback for refresh and load-more requests (and other quiet ones): the same handling as
 * {@link ResponseCallback}, without a loading text.
 *
 * @param <T> type the reply's data is parsed into
 */
public abstract class ListResponseCallback<T> extends ResponseCallback<T> {

    public ListResponseCallback(Context context) {
        super(context);
    }

    /** Quiet: the list's refresh layout shows that it is loading. */
    @Override
    public void onStart() {
    }
}
