/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. loadMessages
 * requests the current page and appends any results to the list behind the adapter, advancing the
 * page only when that page has items. Refresh clears the list, resets to page 1 and bumps a
 * generation counter, so responses still in flight from earlier requests are dropped. Load-more
 * just requests the current page number again.
 */
package com.zalrobex.langjiu.ui.my;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.MyMessageAdapter;
import com.zalrobex.langjiu.bean.MyMessageBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息界面
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.lv_my_message)
    ListView lvMyMessage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The list handed to the adapter at construction. It is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<MyMessageBean> messages = new ArrayList<>();
    private MyMessageAdapter messageAdapter;
    /**
     * 1-based number of the page the next request asks for. It advances only after a non-empty
     * page, so an empty or null result leaves it unchanged. Example: page 1 returns 10 items, the
     * list grows to 10 and the next load asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Bumped on each refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.k();
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.my_message);
        messageAdapter = new MyMessageAdapter(messages);
        lvMyMessage.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        loadMessages();
    }

    private void loadMessages() {
        final int generation = requestGeneration;
        k.b("https://m.app.example/precision/app/our/message").a("pageindex", pageIndex).
                a(new ResponseCallback<List<MyMessageBean>>(this, false) {
                    @Override
                    public void onResponse(i<List<MyMessageBean>, String> response) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        if (response.d()) {
                            if (response.e() != null &&
                                    response.e().size() > 0) {
                                messages.addAll(response.e());
                                messageAdapter.notifyDataSetChanged();
                                pageIndex += 1;
                            } else {
                                refreshLayout.i();
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        // The casts pick which overload of a() receives each lambda. The first lambda goes to
        // onRefresh and the second to onLoadMore.
        refreshLayout.a((d) layout -> onRefresh(layout));
        refreshLayout.a((b) layout -> onLoadMore(layout));
    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i layout) {
        messages.clear();
        messageAdapter.notifyDataSetChanged();
        // Bumped before loadMessages so that the new request captures the new value while requests
        // sent earlier no longer match. Load-more never bumps it.
        requestGeneration++;
        pageIndex = 1;
        loadMessages();
        layout.m();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i layout) {
        loadMessages();
        layout.l();
    }

}
