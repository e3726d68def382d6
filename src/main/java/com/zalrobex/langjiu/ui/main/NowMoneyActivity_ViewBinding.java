/*
 * Binds NowMoneyActivity's annotated view fields and click handler to views found by id in the
 * source view. The constructor looks up each required view, casts it to the field's type, and
 * sends clicks on the new-money text, the more button and the back control to
 * target.onViewClicked. It keeps those three views so unbind can clear their listeners. unbind
 * must run at most once: it drops the target first, so a second call throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class NowMoneyActivity_ViewBinding implements Unbinder {
  private NowMoneyActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; moreView and backView
   * exist for the same reason.
   */
  private View newmoneyView;

  private View moreView;

  private View backView;

  @UiThread
  public NowMoneyActivity_ViewBinding(final NowMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nm_tv_newmoney, "field 'nmTvNewmoney' and method 'onViewClicked'");
    target.nmTvNewmoney = Utils.castView(view, R.id.nm_tv_newmoney, "field 'nmTvNewmoney'", TextView.class);
    newmoneyView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nmTvYuE = Utils.findRequiredViewAsType(source, R.id.nm_tv_yu_e, "field 'nmTvYuE'", TextView.class);
    target.nmTvAlltx = Utils.findRequiredViewAsType(source, R.id.nm_tv_alltx, "field 'nmTvAlltx'", TextView.class);
    target.nmTvActiveYuE = Utils.findRequiredViewAsType(source, R.id.nm_tv_active_yu_e, "field 'nmTvActiveYuE'", TextView.class);
    target.nmTvYearYuE = Utils.findRequiredViewAsType(source, R.id.nm_tv_year_yu_e, "field 'nmTvYearYuE'", TextView.class);
    target.nmRlvList = Utils.findRequiredViewAsType(source, R.id.nm_rlv_list, "field 'nmRlvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nm_tv_more, "field 'nmTvMore' and method 'onViewClicked'");
    target.nmTvMore = Utils.castView(view, R.id.nm_tv_more, "field 'nmTvMore'", Button.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back control has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NowMoneyActivity target = this.target;
    // Clearing target before the fields means a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottomDivideLine = null;
    target.nmTvNewmoney = null;
    target.nmTvYuE = null;
    target.nmTvAlltx = null;
    target.nmTvActiveYuE = null;
    target.nmTvYearYuE = null;
    target.nmRlvList = null;
    target.nmTvMore = null;

    newmoneyView.setOnClickListener(null);
    newmoneyView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
