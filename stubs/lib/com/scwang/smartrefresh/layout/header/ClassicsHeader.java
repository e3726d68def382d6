// Stand-in for SmartRefreshLayout's ClassicsHeader (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** The text header shown above the content while the layout refreshes. */
public class ClassicsHeader extends TextView implements RefreshHeader {

    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉可以刷新");
    }

    /** setSpinnerStyle. */
    public ClassicsHeader a(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    /** setPrimaryColorId: the header's background colour. */
    public ClassicsHeader d(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    /** setAccentColorId: the header's text colour. */
    public ClassicsHeader e(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshing(RefreshLayout layout, boolean refreshing) {
        setText(refreshing ? "正在刷新..." : "刷新完成");
    }
}
