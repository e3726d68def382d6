// Stand-in for SmartRefreshLayout (not served by Maven Central): only the members this app calls, real and obfuscated names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A FrameLayout around the content view (the list given in layout XML). A refresh or load-more is
 * started by {@link #autoRefresh()} / {@link #autoLoadMore()} (there are no drag gestures): the state
 * changes at once and the listener is called in a post on the main thread; the app ends it with
 * finishRefresh / finishLoadMore. While refreshing the default header shows at the top, while
 * loading the default footer at the bottom.
 */
public class SmartRefreshLayout extends FrameLayout implements i {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static DefaultRefreshInitializer sRefreshInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = STATE_NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private com.scwang.smartrefresh.layout.d.d mObfRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private com.scwang.smartrefresh.layout.d.b mObfLoadMoreListener;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addEdgeView(mRefreshHeader.getView(), Gravity.TOP);
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addEdgeView(mRefreshFooter.getView(), Gravity.BOTTOM);
            mRefreshFooter.setNoMoreData(mNoMoreData);
        }
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    // ---- listeners ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        mObfRefreshListener = null;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mObfLoadMoreListener = null;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    /** setOnRefreshListener. */
    public SmartRefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    /** setOnLoadMoreListener. */
    public SmartRefreshLayout a(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    /** setOnRefreshLoadMoreListener. */
    public SmartRefreshLayout a(OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    /** setOnRefreshListener, obfuscated listener type. */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.d.d listener) {
        mObfRefreshListener = listener;
        mRefreshListener = null;
        return this;
    }

    /** setOnLoadMoreListener, obfuscated listener type. */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.d.b listener) {
        mObfLoadMoreListener = listener;
        mLoadMoreListener = null;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /** setOnRefreshLoadMoreListener, obfuscated listener type. */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.d.e listener) {
        a((com.scwang.smartrefresh.layout.d.d) listener);
        return a((com.scwang.smartrefresh.layout.d.b) listener);
    }

    // ---- refresh ----

    /**
     * Starts a refresh unless one is running, a load-more is running or refresh is disabled; the
     * refresh listener runs in a post on the main thread. Returns whether it started.
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        setState(STATE_REFRESHING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else if (mObfRefreshListener != null) {
                    mObfRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // Nobody to end it: close by itself, as the real layout does.
                    finishRefresh(3000);
                }
            }
        });
        return true;
    }

    /** autoRefresh(). */
    public boolean k() {
        return autoRefresh();
    }

    /** Ends a running refresh; a finished refresh also clears the no-more-data state. */
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            setState(STATE_NONE);
            setNoMoreData(false);
        }
        return this;
    }

    /** finishRefresh after {@code delayed} milliseconds. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    /** finishRefresh(). */
    public SmartRefreshLayout g() {
        return finishRefresh();
    }

    /** finishRefresh(), as the RefreshLayout handed to listeners. */
    @Override
    public SmartRefreshLayout m() {
        return finishRefresh();
    }

    /** finishRefresh(int delayed). */
    public SmartRefreshLayout b(int delayed) {
        return finishRefresh(delayed);
    }

    // ---- load more ----

    /**
     * Starts a load-more unless a refresh or load-more is running, load-more is disabled or there is
     * no more data; the load-more listener runs in a post on the main thread. Returns whether it
     * started.
     */
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(STATE_LOADING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_LOADING) {
                    return;
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else if (mObfLoadMoreListener != null) {
                    mObfLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore(2000);
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            setState(STATE_NONE);
        }
        return this;
    }

    private SmartRefreshLayout finishLoadMore(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
        return this;
    }

    /** Ends a running load-more (if any) and marks that there is no more data. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /** finishLoadMore(). */
    public SmartRefreshLayout h() {
        return finishLoadMore();
    }

    /** finishLoadMore(), as the RefreshLayout handed to listeners. */
    @Override
    public SmartRefreshLayout l() {
        return finishLoadMore();
    }

    /** finishLoadMoreWithNoMoreData(). */
    public SmartRefreshLayout i() {
        return finishLoadMoreWithNoMoreData();
    }

    /** closeHeaderOrFooter(): ends whichever of refresh or load-more is running. */
    public SmartRefreshLayout j() {
        if (mState == STATE_REFRESHING) {
            finishRefresh();
        } else if (mState == STATE_LOADING) {
            finishLoadMore();
        }
        return this;
    }

    // ---- state flags ----

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** setNoMoreData(boolean). */
    public SmartRefreshLayout m(boolean noMoreData) {
        return setNoMoreData(noMoreData);
    }

    /** setEnableLoadMore(boolean); once set, a load-more listener no longer turns it on. */
    public SmartRefreshLayout b(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** setEnableRefresh(boolean). */
    public SmartRefreshLayout c(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    // d(boolean), i(boolean): scroll/animation options (which ones is not recoverable from the
    // callers; not refresh or load-more enabling, since screens that call i(false) still refresh and
    // load more). Nothing to change in this stand-in without drag gestures.
    public SmartRefreshLayout d(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout i(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout n(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout o(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout p(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout q(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout r(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout s(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout t(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout u(boolean enabled) {
        return this;
    }

    private void setState(int state) {
        int old = mState;
        mState = state;
        if (mRefreshHeader != null && (old == STATE_REFRESHING || state == STATE_REFRESHING)) {
            mRefreshHeader.onRefreshing(this, state == STATE_REFRESHING);
            mRefreshHeader.getView().setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        }
        if (mRefreshFooter != null && (old == STATE_LOADING || state == STATE_LOADING)) {
            mRefreshFooter.onLoading(this, state == STATE_LOADING);
            mRefreshFooter.getView().setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }
    }
}
