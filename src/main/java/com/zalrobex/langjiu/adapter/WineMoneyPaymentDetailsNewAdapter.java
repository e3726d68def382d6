package com.zalrobex.langjiu.adapter;

import android.content.Context;

import com.zalrobex.langjiu.bean.WineMoneyAccountBean;

import java.util.List;

/**
 * Account-flow rows of the wine-voucher account; the same rows as the annual rebate list.
 */
public class WineMoneyPaymentDetailsNewAdapter extends WineMoneyPaymentDetailsYearNewAdapter {

    public WineMoneyPaymentDetailsNewAdapter(Context context, List<WineMoneyAccountBean.WineMoneyAccountArray> list) {
        super(context, list);
    }
}
