// Stand-in for SmartRefreshLayout's ClassicsFooter (not served by Maven Central): base of the app's MyClassicsFooter.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The text footer shown below the content while the layout loads more. */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("上拉加载更多");
    }

    /** First colour: background; second (if given): text, else a contrasting grey or white. */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            setTextColor(colors.length > 1 ? colors[1] : colors[0] == Color.WHITE ? 0xff666666 : Color.WHITE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading(RefreshLayout layout, boolean loading) {
        if (!mNoMoreData) {
            setText(loading ? "正在加载..." : "加载完成");
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
