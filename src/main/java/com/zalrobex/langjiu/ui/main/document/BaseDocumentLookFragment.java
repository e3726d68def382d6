/*
 * Shared base for the paged bill-list tabs: it keeps one page counter and builds the list request
 * that each subclass sends from loadPage. The fragment registers itself on refreshLayout in
 * setListener. lazyLoad loads with mode -1, onRefresh resets to page 1 and loads with mode 0, and
 * onLoadMore advances the page and loads with mode 1. Subclasses call pageBack when a load-more
 * fails.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.NonNull;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.g;

public abstract class BaseDocumentLookFragment extends BaseFragment implements e {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as pageindex; only onRefresh puts it back to 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        loadPage(-1);
    }

    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        pageIndex = 1;
        loadPage(0);
    }

    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        pageIndex++;
        loadPage(1);
    }

    /** Steps back after a failed load-more, so the same page is asked for again. */
    protected void pageBack() {
        // Stops at 1: a failed load-more that moved the page from 2 to 3 returns it to 2, so the
        // next load-more asks for 3 again.
        if (pageIndex > 1) pageIndex--;
    }

    protected abstract void loadPage(int loadType);

    /**
     * 请求列表数据
     */
    protected void requestList(String uri, int loadType, d callback) {
        // The int argument is sent under this key, so callers pass a bill type code here rather
        // than their load mode.
        String typeKey = "";
        if (uri.endsWith("/precision/app/dealerReceiving/billList")) {
            typeKey = "receivingtype";
        }else if (uri.endsWith("/precision/app/dealerDelivery/billList")){
            typeKey = "deliverytype";
        }
        ((g.a) k.b(uri)
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a(typeKey, loadType)
                .a("pageindex", pageIndex)
                .a(this))
                .a(callback);
    }
}
