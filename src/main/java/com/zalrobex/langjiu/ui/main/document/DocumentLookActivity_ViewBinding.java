/*
 * Butter Knife binder for DocumentLookActivity: the constructor looks up the tab strip and pager
 * in the given view and assigns them to the activity, and unbind sets both back to null once.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class DocumentLookActivity_ViewBinding implements Unbinder {
  private DocumentLookActivity target;

  @UiThread
  public DocumentLookActivity_ViewBinding(DocumentLookActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // If either id is missing from the layout, binding fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentLookActivity target = this.target;
    // target is nulled right after this check, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
