/*
 * Connects ConfirmRedemptionActivity's @BindView fields and its @OnClick handler to the inflated
 * layout. The constructor looks up each view by id and type and gives both buttons a
 * DebouncingOnClickListener. Each listener forwards the clicked view to onViewClicked, which
 * switches on its id. The button views are also kept in this binding's own fields, so that unbind
 * can remove the listeners after it nulls the activity's fields. unbind may run only once.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ConfirmRedemptionActivity_ViewBinding implements Unbinder {
  private ConfirmRedemptionActivity target;

  /**
   * Kept apart from target.btn01 because unbind clears the target and its fields but still needs
   * this view to remove its listener.
   */
  private View btn01View;

  private View btn02View;

  @UiThread
  public ConfirmRedemptionActivity_ViewBinding(final ConfirmRedemptionActivity target, View source) {
    this.target = target;

    // One local view is reused for both buttons: it is looked up as required and then cast to
    // Button, so a missing id or a wrong type fails with a message naming both the field and
    // onViewClicked.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'tv03'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_01, "field 'btn01' and method 'onViewClicked'");
    target.btn01 = Utils.castView(view, R.id.btn_01, "field 'btn01'", Button.class);
    btn01View = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another;
    // passing p0 on lets onViewClicked tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_02, "field 'btn02' and method 'onViewClicked'");
    target.btn02 = Utils.castView(view, R.id.btn_02, "field 'btn02'", Button.class);
    btn02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmRedemptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.etRemark = null;
    target.btn01 = null;
    target.btn02 = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the buttons no longer call into the activity.
    btn01View.setOnClickListener(null);
    btn01View = null;
    btn02View.setOnClickListener(null);
    btn02View = null;
  }
}
