/*
 * Shows wine-money account flow records in now_money_item rows through BaseQuickAdapter, which
 * calls convert for each row. bindItem picks the action label, the colour and the sign of the
 * amount from getIstui, then fills in the record time. A click listener set in the constructor
 * opens the flow detail screen, but only for records whose getIstui is 0.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.WineMoneyAccountBean;
import com.zalrobex.langjiu.ui.main.rebate.WineMoneyAccountFLowDetailActivity;
import com.zalrobex.langjiu.util.NumberFormatUtils;

import java.util.List;

public class WineMoneyPaymentDetailsYearNewAdapter extends BaseQuickAdapter<WineMoneyAccountBean.WineMoneyAccountArray, BaseViewHolder> {

    /**
     * Used only to resolve colours in bindItem; the click handler uses the base class's mContext
     * instead.
     */
    private Context context;

    protected void bindItem(BaseViewHolder baseViewHolder, WineMoneyAccountBean.WineMoneyAccountArray wineMoneyAccountArray) {
        // tv_right is hidden first on every row and shown again only for code 0, so a recycled row
        // never keeps it from an earlier record.
        TextView right = baseViewHolder.getView(R.id.tv_right);
        right.setVisibility(View.GONE);
        // Codes 1, -2 and 0 show the amount with a leading plus in colorEF363C. Codes -1 and 4
        // show the formatted amount with no added sign in color7DD43B. For example, a code 1
        // record shows "+" followed by whatever formatAutoDecimals returns for its value.
        if (1 == wineMoneyAccountArray.getIstui()) {
            // Code 1 hides item_tv_flag through setGone, while every other branch uses
            // setVisible(false).
            baseViewHolder.setText(R.id.item_tv_aciton, "分润入账")
                    .setGone(R.id.item_tv_flag, false).setTextColor(R.id.item_tv_money, ContextCompat.getColor(context, R.color.colorEF363C))
                    .setText(R.id.item_tv_money, "+" + NumberFormatUtils.formatAutoDecimals(wineMoneyAccountArray.getMoneyValue(), false));

        } else if (-2 == wineMoneyAccountArray.getIstui()) {
            baseViewHolder.setText(R.id.item_tv_aciton, "终端代兑转入")
                    .setVisible(R.id.item_tv_flag, false).setTextColor(R.id.item_tv_money, ContextCompat.getColor(context, R.color.colorEF363C))
                    .setText(R.id.item_tv_money, "+" + NumberFormatUtils.formatAutoDecimals(wineMoneyAccountArray.getMoneyValue(), false));

        } else if (-1 == wineMoneyAccountArray.getIstui()) {
            baseViewHolder.setText(R.id.item_tv_aciton, "退货扣除")
                    .setVisible(R.id.item_tv_flag, false).setTextColor(R.id.item_tv_money, ContextCompat.getColor(context, R.color.color7DD43B))
                    .setText(R.id.item_tv_money, NumberFormatUtils.formatAutoDecimals(wineMoneyAccountArray.getMoneyValue(), false));

        } else if (0 == wineMoneyAccountArray.getIstui()) {
            baseViewHolder.setText(R.id.item_tv_aciton, "期初入账")
                    .setVisible(R.id.item_tv_flag, false).setTextColor(R.id.item_tv_money, ContextCompat.getColor(context, R.color.colorEF363C))
                    .setText(R.id.item_tv_money, "+" + NumberFormatUtils.formatAutoDecimals(wineMoneyAccountArray.getMoneyValue(), false));
            right.setVisibility(View.VISIBLE);
        } else if (4 == wineMoneyAccountArray.getIstui()) {
            baseViewHolder.setText(R.id.item_tv_aciton, "兑付核销")
                    .setVisible(R.id.item_tv_flag, false).setTextColor(R.id.item_tv_money, ContextCompat.getColor(context, R.color.color7DD43B))
                    .setText(R.id.item_tv_money, NumberFormatUtils.formatAutoDecimals(wineMoneyAccountArray.getMoneyValue(), false));

        } else {
            // Any other code clears both the label and the amount, so nothing from a recycled row
            // stays on screen.
            baseViewHolder.setText(R.id.item_tv_aciton, "")
                    .setVisible(R.id.item_tv_flag, false).setTextColor(R.id.item_tv_money, ContextCompat.getColor(context, R.color.color7DD43B))
                    .setText(R.id.item_tv_money, "");
        }
        baseViewHolder.setText(R.id.item_tv_time, wineMoneyAccountArray.getCreateDateStr());
    }


    public WineMoneyPaymentDetailsYearNewAdapter(Context context, List<WineMoneyAccountBean.WineMoneyAccountArray> list) {
        super(R.layout.now_money_item, list);
        this.context = context;
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A getIstui of 0 is the only case that navigates. The record's dfAccountFlowId is
                // passed as an extra to the detail screen.
                if (getItem(position).getIstui() == 0) {
                    Intent intent = new Intent(mContext, WineMoneyAccountFLowDetailActivity.class);
                    intent.putExtra("dfAccountFlowId", getItem(position).getDfAccountFlowId());
                    mContext.startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, WineMoneyAccountBean.WineMoneyAccountArray o) {
        bindItem(baseViewHolder, o);
    }
}
