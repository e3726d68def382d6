package com.zalrobex.langjiu.ui.main.rebate;

/**
 * 年度返利收支明细: the income and expense list of WineMoneyPaymentDetailsActivity, opened from the
 * annual rebate screen with "AccountType" 2, which queries by year.
 */
public class WineMoneyPaymentYearDetailsActivity extends WineMoneyPaymentDetailsActivity {
}
