/*
 * ButterKnife binding for WebViewUtilActivity. The constructor fills its three view fields from
 * the source view and routes clicks on tv_right_text to onViewClicked; unbind clears those fields
 * and the listener.
 */
package com.zalrobex.langjiu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalrobex.langjiu.R;

public class WebViewUtilActivity_ViewBinding implements Unbinder {
  private WebViewUtilActivity target;

  private View rightTextView;

  @UiThread
  public WebViewUtilActivity_ViewBinding(final WebViewUtilActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    target.bdwebview = Utils.findRequiredViewAsType(source, R.id.bdwebview, "field 'bdwebview'", BridgeWebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    rightTextView = view;
    // The debouncing listener drops clicks that follow too quickly after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewUtilActivity target = this.target;
    // A second unbind throws, because target is cleared here so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarHorizontal = null;
    target.bdwebview = null;
    target.pdfView = null;

    // The view is kept in a field only so its listener can be removed here.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
