/*
 * Lists purchase products that need no code check, one row per product. Each row shows only the
 * product label, filled by bindProduct from convert.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.PurchaseProductBean;

import java.util.List;

/**
 * 功能描述: 无需验码列表适配器
 */

public class DontNeedCheckListAdapter extends BaseQuickAdapter<PurchaseProductBean, BaseViewHolder> {
    public DontNeedCheckListAdapter(@Nullable List<PurchaseProductBean> data) {
        super(R.layout.dont_need_check_list_item_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseProductBean item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder holder, PurchaseProductBean bean) {
        // The label is the product id in square brackets, a space, then the name, for example
        // [1001] Name.
        holder.setText(R.id.dont_need_check_tv_product_name, "[" + bean.getProductId() + "] " + bean.getProductName());
    }
}
