/*
 * Butter Knife view binding for TraceResultNewChaiXiangAdapter's row holder. The constructor looks
 * up tv_barcode and rootview in the inflated row and assigns them to the holder. unbind clears
 * both fields and the holder reference, and throws if it is called a second time.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class TraceResultNewChaiXiangAdapter$TraceResultViewHolder_ViewBinding implements Unbinder {
  private TraceResultNewChaiXiangAdapter.TraceResultViewHolder holder;

  @UiThread
  public TraceResultNewChaiXiangAdapter$TraceResultViewHolder_ViewBinding(TraceResultNewChaiXiangAdapter.TraceResultViewHolder holder,
      View source) {
    this.holder = holder;
    // findRequiredViewAsType throws if the view is missing or of the wrong class, and names the
    // field in the message.
    holder.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
    holder.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TraceResultNewChaiXiangAdapter.TraceResultViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tv_barcode = null;
    holder.rootview = null;
  }
}
