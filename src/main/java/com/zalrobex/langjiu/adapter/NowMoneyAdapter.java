/*
 * Shows each payment detail as a now_money_item row: BaseQuickAdapter calls convert for each row,
 * which hands off to bindMoneyItem. That method picks the label and sign from the in/out type,
 * sets the flag visibility and money color from the settle sub-status, then writes the creation
 * time.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.WineMoneyPaymentDetailsInfo;

import java.util.List;

public class NowMoneyAdapter extends BaseQuickAdapter<WineMoneyPaymentDetailsInfo, BaseViewHolder> {
    /**
     * Used only to resolve the two money color resources in bindMoneyItem.
     */
    private Context context;
    private boolean enabledFlag = false;
private int itemCount;
    public NowMoneyAdapter(Context context, List<WineMoneyPaymentDetailsInfo> mData, boolean enabledFlag) {
        super(R.layout.now_money_item, mData);
        this.context = context;
        this.enabledFlag = enabledFlag;

        // Counted once at construction, so it does not follow later changes to the list; a null
        // list fails here with NullPointerException.
        itemCount=mData.size();


    }

    @Override
    protected void convert(BaseViewHolder helper, WineMoneyPaymentDetailsInfo item) {
        bindMoneyItem(helper, item);
    }

    protected void bindMoneyItem(BaseViewHolder helper, WineMoneyPaymentDetailsInfo item) {

        // Only the exact string "1" takes the income branch; null or any other value, such as "2",
        // gets the expense label and a minus sign.
        if("1".equals(item.getInOutType())){
            helper.setText(R.id.item_tv_aciton,"返利收入");
            helper.setText(R.id.item_tv_money,"+"+item.getMoneyValue());
        }else{
            helper.setText(R.id.item_tv_aciton,"提现支出");
            helper.setText(R.id.item_tv_money,"-"+item.getMoneyValue());
        }
        // A settle sub-status of "1" shows the flag and uses color7DD43B; every other value, null
        // included, hides the flag with GONE and uses colorEF363C.
        if("1".equals(item.getSettleSubStatus())){
            ((TextView) helper.getView(R.id.item_tv_flag)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.item_tv_money)).setTextColor(context.getResources().getColor(R.color.color7DD43B));
        }else{
            ((TextView) helper.getView(R.id.item_tv_flag)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.item_tv_money)).setTextColor(context.getResources().getColor(R.color.colorEF363C));
        }
        helper.setText(R.id.item_tv_time,item.getCreateTime());
    }
}
