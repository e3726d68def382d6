/*
 * Base fragment that inflates its layout once and keeps it in rootView across view recreation. A
 * fragment returning from the back stack therefore reuses the same view tree, and initViews,
 * setListener and initData run only after the first inflation. lazyLoad runs at most once: the
 * first time the fragment is both user-visible and has a view, whether that moment comes from
 * onActivityCreated or a later setUserVisibleHint. onDestroyView unbinds and detaches rootView so
 * it can be attached again, while the EventBus registration lasts until onDestroy.
 */
package com.zalrobex.langjiu.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.AppLogger;
import com.yanzhenjie.kalle.k;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements CustomAdapt {
    protected FragmentActivity activity;
    protected View rootView;
    private Unbinder unbinder;
    /**
     * viewJustCreated marks a fresh inflation for onActivityCreated to act on; lazyLoaded limits
     * lazyLoad to a single call per instance.
     */
    private boolean viewJustCreated = false, lazyLoaded = false;

    protected RelativeLayout back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logInfo(getClass().getSimpleName() + "----------onCreate----------");
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, so the root's layout_ attributes are not applied.
            // EventBus registration happens here, once per instance, tied to the first inflation.
            rootView = inflater.inflate(getLayoutId(), null);
            viewJustCreated = true;
            if (isRegisterEventBus()) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
        }
        // Binding runs on every onCreateView because onDestroyView unbinds while rootView is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is false when the cached view is reused, so the init methods are skipped on a
        // return from the back stack.
        if (viewJustCreated) {
            viewJustCreated = false;
            initViews();
            setListener();
            initData();
            loadIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // The rootView check covers setUserVisibleHint calls that arrive before the view exists,
        // as pager adapters make them. For example, a second pager page gets hint false, inflates
        // and skips loading; when the user swipes to it, hint true calls lazyLoad once. Plain
        // fragments keep the default hint of true and load right after initData.
        if (getUserVisibleHint() && !lazyLoaded && rootView != null) {
            lazyLoad();
            lazyLoaded = true;
        }
    }

    /**
     * 是否注册EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract
    @LayoutRes
    int getLayoutId();

    protected abstract void initViews();

    protected void setListener() {

    }

    protected abstract void initData();

    /**
     * 用户初次可见时触发
     */
    protected void lazyLoad() {
    }

    /**
     * 初始化头布局
     */
    protected void initTitleBar(int titleRes) {
        initTitleBar(getString(titleRes), null);
    }

    /**
     * 初始化头布局
     */
    protected void initTitleBar(String title, String rightText) {
        // Requires rootView, so call this only after onCreateView. The back click pops the back
        // stack rather than going through the activity.
        back = rootView.findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(v -> BaseFragment.this.onBackClick(v));
        }
        TextView titleTextView = rootView.findViewById(R.id.tv_title);
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        TextView tvRight = rootView.findViewById(R.id.tv_right_text);
        if (tvRight != null) {
            if (!TextUtils.isEmpty(rightText)) {
                tvRight.setText(rightText);
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
        }
    }

    private void onBackClick(View view) {
        finishFragment();
    }

    protected View findViewById(int resId) {
        // Returns null before the view is inflated instead of throwing.
        return rootView != null ? rootView.findViewById(resId) : null;
    }

    /**
     * 关闭Fragment
     */
    public void finishFragment() {
        // Uses the activity saved in onCreate, so this must not be called before onCreate has run.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // 把自己弹出去，显示底下一个
        fragmentManager.popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        k.a(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaching lets onCreateView hand out the cached rootView again without hitting the error
        // for a child that already has a parent.
        removeRootView();
    }

    protected void removeRootView() {
        if (rootView == null) return;

        ViewGroup parent = (ViewGroup) rootView.getParent();

        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(getClass().getSimpleName() + "----------onDestroy----------");
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    /* ********************************************
     * Function:            动态适配布局                  *
     * *******************************************/
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
