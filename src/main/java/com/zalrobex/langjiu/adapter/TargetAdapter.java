/*
 * Shows a list of TargetBean entries through GenericListAdapter by supplying the item_target
 * layout id, a ViewHolder factory and a bind step for each item. bindViewHolder sets the text or
 * the visibility of each of the four views on every call. Because of that, a reused holder keeps
 * no visibility from the item it showed before.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.TargetBean;

import java.util.List;

public class TargetAdapter extends GenericListAdapter<TargetBean, TargetAdapter.ViewHolder> {
    /**
     * Read only in bindViewHolder, to load the type icons with ContextCompat.
     */
    private Context context;

    public TargetAdapter(Context context, List<TargetBean> items) {
        super(items);
        this.context = context;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, TargetBean item) {
        // Only an ACTIVATE value equal to the string "1" greys the name (#999999) and appends a
        // marker after a full-width space. Any other value, null included, gives a black plain
        // name, because "1".equals never throws on null.
        if ("1".equals(item.getACTIVATE())) {
            holder.tvTarget.setTextColor(Color.parseColor("#999999"));
            holder.tvTarget.setText(item.getSTORENAME() + "　(未激活)");
        } else {
            holder.tvTarget.setTextColor(Color.BLACK);
            holder.tvTarget.setText(item.getSTORENAME());
        }

        // The address line appears only when the store name starts with "TER": "TER01" shows it,
        // while "SHOP1" or an empty name hides it. The isEmpty check keeps a null name away from
        // startsWith.
        if (!TextUtils.isEmpty(item.getSTORENAME()) && item.getSTORENAME().startsWith("TER")) {
            holder.tv_target_address.setVisibility(View.VISIBLE);
            holder.tv_target_address.setText(item.getDEALERADDRESS());
        } else {
            holder.tv_target_address.setVisibility(View.GONE);

        }

        // A null or empty parent dealer name hides the row; otherwise the row shows the name after
        // a fixed label.
        if (item.getPARENTDEALERNAME() != null && !TextUtils.isEmpty(item.getPARENTDEALERNAME())) {
            holder.parentDealerNameTv.setVisibility(View.VISIBLE);
            holder.parentDealerNameTv.setText("上级经销商：" + item.getPARENTDEALERNAME());
        } else {
            holder.parentDealerNameTv.setVisibility(View.GONE);
        }

        // A value of 0 or below hides the icon, 1 picks shop_icon and 2 picks crm_icon. Any other
        // positive value shows the view but sets no drawable.
        if (item.getDIANJIAHUI() > 0) {
            holder.mTargetType.setVisibility(View.VISIBLE);
            if (item.getDIANJIAHUI() == 1) {
                holder.mTargetType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.shop_icon));
            } else if (item.getDIANJIAHUI() == 2) {
                holder.mTargetType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.crm_icon));
            }
        } else {
            holder.mTargetType.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_target;
    }

    /**
     * Nothing is done per position here; all view state is set in bindViewHolder.
     */
    @Override
    protected void prepareViewHolder(ViewHolder viewHolder, int position) {

    }

    /**
     * ButterKnife.bind fills these annotated fields through TargetAdapter$ViewHolder_ViewBinding,
     * which throws if any id is missing from the inflated view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.tv_target_address)
        TextView tv_target_address;
        @BindView(R.id.parent_dealer_name_tv)
        TextView parentDealerNameTv;
        @BindView(R.id.target_type_tv)
        ImageView mTargetType;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
