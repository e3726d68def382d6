/*
 * Shows TestBean name and number tiles in home_data_item cells. Each cell is sized to a third of
 * the screen width less 30dp, and the button area of each cell is registered for child clicks.
 * BaseQuickAdapter calls convert for each item, and convert passes the work to fillDataItem.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.TestBean;

import java.util.List;

public class HomeDataAdapter extends BaseQuickAdapter<TestBean,BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder holder, TestBean item) {
      fillDataItem(holder, item);
   }

    public HomeDataAdapter(Context context, List<TestBean> mListData) {
        super(R.layout.home_data_item, mListData);
    }

    protected void fillDataItem(final BaseViewHolder holder, final TestBean item) {
        // The division is integer, so any remainder is dropped. For example, a 1080px screen where
        // 30dp is 90px gives (1080 − 90) / 3 = 330px.
        int vwidth = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30))/3);
        RelativeLayout v_layout = (RelativeLayout) holder.getView(R.id.rl_home_data);
        ViewGroup.LayoutParams layoutParams = v_layout.getLayoutParams();
        layoutParams.width= vwidth;
        v_layout.setLayoutParams(layoutParams);

        // Taps on this child go to the adapter's item-child click listener rather than to the
        // row's own click listener.
        holder.addOnClickListener(R.id.fc_lly_btnitem);
        ((TextView)holder.getView(R.id.fc_tv_title)).setText(item.getName());
        ((TextView)holder.getView(R.id.fc_tv_num)).setText(item.getNum());
        // Hides the divider at layout positions 2 and 5, the third and sixth cells, in line with
        // the three-per-row width above.
        if(holder.getLayoutPosition() == 2 || holder.getLayoutPosition() == 5)
        {
            holder.getView(R.id.fc_v_line).setVisibility(View.GONE);
        }
    }
}
