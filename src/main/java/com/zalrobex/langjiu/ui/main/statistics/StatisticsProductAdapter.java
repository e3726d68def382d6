/*
 * Binds ProductInfo entries into item_statistics_product_info rows: name, unit price, expected
 * totals, and real totals and amount, with each value rendered in black through Html.fromHtml
 * while the label keeps the view's own colour.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.ui.main.statistics.bean.ProductInfo;
import com.zalrobex.langjiu.util.NumberFormatUtils;

import java.util.List;

public class StatisticsProductAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {


    /**
     * Stays 0 unless the two-argument constructor sets it; only the value 1 changes how the real
     * count is shown.
     */
    private int mode;

    public StatisticsProductAdapter(@Nullable List data) {
        super(R.layout.item_statistics_product_info, data);
    }

    public StatisticsProductAdapter(@Nullable List<ProductInfo> data,int mode) {
        super(R.layout.item_statistics_product_info, data);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder holder, ProductInfo product) {
        holder.setText(R.id.tv_product_name, "[" + product.getProductId() + "] " + product.getProductName());
        holder.setText(R.id.tv_pic, "单价：￥" + NumberFormatUtils.formatAutoDecimals(product.getProductUnitPrice(), false));
        holder.setText(R.id.tv_01,Html.fromHtml("应收总数："+"<font color=black>"+
                product.getProductBarnum()+ "瓶" + "(" + (product.getProductBoxnum() + "件") + ")"+"</font>"));
        // The replace call puts a space after each comma in the formatted amount.
        holder.setText(R.id.tv_02,Html.fromHtml("应收金额："+"<font color=black>￥" + NumberFormatUtils.formatAutoDecimals(product.getProductTotalPrice(), false).replace(",", ", ")+"</font>"));
        // In mode 1, a product whose status text is "已发货" and whose real bottle count is 0 shows
        // dashes for bottles and cases; every other case shows the real counts.
        holder.setText(R.id.tv_03, mode==1?("已发货".equals(product.getOrderStatusDesc())&&product.getProductRealBarnum()==0)
                ?Html.fromHtml("实收总数：" +"<font color=black>-" + "瓶"+ "(" + "-" + "件".replace(".", ". ") + ")"+"</font>")
                :Html.fromHtml("实收总数："+"<font color=black>" +  product.getProductRealBarnum()+ "瓶" + "(" + (product.getProductRealBoxnum() + "件") + ")"+"</font>"):
                Html.fromHtml("实收总数："+"<font color=black>" +  product.getProductRealBarnum()+ "瓶" + "(" + (product.getProductRealBoxnum() + "件") + ")"+"</font>"));
        // The real amount is computed as real bottles times unit price instead of being read from
        // the bean; for example, 6 bottles at 12.5 give 75 before formatting.
        holder.setText(R.id.tv_04,Html.fromHtml("实收金额："+"<font color=black>￥" + NumberFormatUtils.formatAutoDecimals(product.getProductRealBarnum() * product.getProductUnitPrice(), false).replace(",", ", ")+"</font>"));
    }
}
