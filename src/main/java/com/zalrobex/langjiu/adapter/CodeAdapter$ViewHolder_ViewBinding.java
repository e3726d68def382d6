/*
 * Fills the four TextView fields of a CodeAdapter.ViewHolder from an item_code row and nulls them
 * in unbind. Each lookup throws if the row lacks that id or it is not a TextView. The holder
 * reference is cleared first, so a second unbind throws.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class CodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CodeAdapter.ViewHolder holder;

  @UiThread
  public CodeAdapter$ViewHolder_ViewBinding(CodeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", TextView.class);
    holder.tvCodeType = Utils.findRequiredViewAsType(source, R.id.tv_code_type, "field 'tvCodeType'", TextView.class);
    holder.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches repeated unbinds.
    this.holder = null;

    holder.tvCodeNum = null;
    holder.tvCodeType = null;
    holder.tvCode = null;
    holder.tvDelete = null;
  }
}
