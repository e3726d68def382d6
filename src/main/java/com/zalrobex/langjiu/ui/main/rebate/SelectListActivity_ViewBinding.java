/*
 * Fills SelectListActivity's three bound view fields from a root view and clears them again on
 * unbind.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.view.ContactSidebar;

public class SelectListActivity_ViewBinding implements Unbinder {
  private SelectListActivity target;

  @UiThread
  public SelectListActivity_ViewBinding(SelectListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time rather than
    // leaving the field null.
    target.contactsidebar = Utils.findRequiredViewAsType(source, R.id.contactsidebar, "field 'contactsidebar'", ContactSidebar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectListActivity target = this.target;
    // Unbinding works once: the target reference is nulled before the fields, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsidebar = null;
    target.recyclerView = null;
    target.etSearchView = null;
  }
}
