/*
 * Fills module tiles, each an ItemInfo that supplies a background, an icon and a name. The
 * GenericListAdapter hooks cast the holder and item and pass them to bindItemInfo, and
 * bindPosition is empty. The holder sizes each tile when it is created so that two tiles fit side
 * by side across the screen.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ItemInfo;

import java.util.List;

public class ModuleAdapter extends GenericListAdapter {
    public ModuleAdapter(List list) {
        super(list);
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return newViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemInfo itemInfo = (ItemInfo) item;
        bindItemInfo(viewHolder, itemInfo);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_module;
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindPosition(ViewHolder holder, final int i) {
    }


    protected void bindItemInfo(ViewHolder holder, ItemInfo itemInfo) {
        // A null item returns early, so a recycled view keeps whatever it showed before.
        if (itemInfo == null) {
            return;
        }

        holder.itemLayout.setBackgroundResource(itemInfo.getBackgroundResource());
        holder.itemImage.setImageResource(itemInfo.getIconResource());
        holder.itemText.setText(itemInfo.getName());
    }

    static class ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout itemLayout;
        @BindView(R.id.iv_item_image)
        ImageView itemImage;
        @BindView(R.id.tv_item_text)
        TextView itemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Half the screen width after a 30dp margin, with a 350:190 aspect ratio. On a 1080px
            // screen at 3x density, 30dp is 90px, so the width is (1080-90)/2 = 495 and the height
            // is 495*190/350 = 268 after integer division. Multiplying before dividing keeps that
            // precision.
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 190 / 350;
            itemLayout.setLayoutParams(layoutParams);
        }
    }
}
