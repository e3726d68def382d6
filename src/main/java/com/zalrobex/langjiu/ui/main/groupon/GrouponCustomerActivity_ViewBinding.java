/*
 * Wires every @BindView field of GrouponCustomerActivity to its view in the inflated layout and
 * nulls them all again on unbind. The constructor resolves each id under source and writes the
 * view straight into the activity's package-visible fields, so names and types here must match the
 * activity's declarations. Every lookup is required: a missing id or a view of another type makes
 * binding fail.
 */
package com.zalrobex.langjiu.ui.main.groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrouponCustomerActivity_ViewBinding implements Unbinder {
  private GrouponCustomerActivity target;

  @UiThread
  public GrouponCustomerActivity_ViewBinding(GrouponCustomerActivity target, View source) {
    this.target = target;

    target.title_root = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'title_root'", RelativeLayout.class);
    target.ll_search_view = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'll_search_view'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mlvListView = Utils.findRequiredViewAsType(source, R.id.mlv_list_view, "field 'mlvListView'", ListView.class);
    target.lv_search_result = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", ListView.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
    // back_view is declared as a plain View, so only presence is checked, not a type.
    target.back_view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponCustomerActivity target = this.target;
    // Only one unbind is allowed: target is nulled before the fields, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound view field in the activity is null, so code running later must not
    // read them.
    target.title_root = null;
    target.ll_search_view = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.etSearchView = null;
    target.tv_cancel = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.mlvListView = null;
    target.lv_search_result = null;
    target.ll_search_result = null;
    target.back_view = null;
    target.refreshLayout = null;
    target.rlSearch = null;
    target.llNoData = null;
  }
}
