/*
 * Fills each row of a list of warehouse-receipt records from an InitializeInWarehouseInfo, using
 * the item_initialize_in_warehouse layout. BaseQuickAdapter calls convert once per bound row, and
 * convert hands off to bindInfo. Because bindInfo is protected, a subclass can change the binding
 * while convert stays the entry point. bindInfo writes the header texts, resets the product block,
 * then shows a count of the record's items and at most three item lines. Rows are recycled, so
 * each call must reset every view it may have changed before.
 */
package com.zalrobex.langjiu.adapter.in;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InitializeInWarehouseInfo;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;

import java.util.List;

/**
 * 将数据设置到Item上
 *
 */
public class InitializeInWarehouseAdapter extends BaseQuickAdapter<InitializeInWarehouseInfo, BaseViewHolder> {

    public InitializeInWarehouseAdapter(@Nullable List<InitializeInWarehouseInfo> data) {
        // The layout handed to the base adapter must contain every view id that bindInfo looks up.
        super(R.layout.item_initialize_in_warehouse, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InitializeInWarehouseInfo item) {
        bindInfo(helper, item);
    }

    protected void bindInfo(BaseViewHolder helper, InitializeInWarehouseInfo item) {
        // Values are concatenated as they are, so a null getter result shows as the text "null".
        helper.setText(R.id.tv_order_id, "单据号：" + item.getNo())
                .setText(R.id.tv_goods_name, "产品：[" + item.getProductId() + "] " + item.getProductPre())
                .setText(R.id.tv_date, "收货时间：" + item.getCreateDateYmdHMS())
                .setText(R.id.tv_shipper, "发货单位：" + item.getSellerOrgName());

        TextView tvProductInfo = helper.getView(R.id.tv_product_info);
        TextView tvProduct01 = helper.getView(R.id.tv_prodcut_01);
        TextView tvProduct02 = helper.getView(R.id.tv_prodcut_02);
        TextView tvProduct03 = helper.getView(R.id.tv_prodcut_03);

        final LinearLayout llProduct = helper.getView(R.id.ll_product);
        // In this library setGone with false sets the view to GONE, so the product title set just
        // above is hidden and products show only through the item lines.
        helper.setGone(R.id.tv_goods_name, false);
        llProduct.setVisibility(View.VISIBLE);
        // All three item lines start hidden because a recycled row that showed three lines for an
        // earlier record would otherwise keep stale lines when this record has fewer items.
        tvProduct01.setVisibility(View.GONE);
        tvProduct02.setVisibility(View.GONE);
        tvProduct03.setVisibility(View.GONE);
        // A null list and an empty list both go to the else branch.
        if (item.getItems() != null && item.getItems().size() > 0) {
            // The count covers every item, not just the shown lines. For example, five items give
            // 共5项 while only three lines appear.
            tvProductInfo.setText("产品信息：" + "共" + item.getItems().size() + "项");

            llProduct.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getItems().size(); i++) {
                ProductBeanOrderList obj =item.getItems().get(i);

                if (i == 0) {
                    tvProduct01.setVisibility(View.VISIBLE);
                    // The product id goes in brackets before the name. For example, id 12 and name
                    // Wine give 【12】Wine.
                    tvProduct01.setText("【" + obj.getProductId() + "】" + obj.getProductName());
                } else if (i == 1) {
                    tvProduct02.setVisibility(View.VISIBLE);
                    tvProduct02.setText("【" + obj.getProductId() + "】" + obj.getProductName());
                } else if (i == 2) {
                    tvProduct03.setVisibility(View.VISIBLE);
                    // Ends the loop once the third line is shown, so items from the fourth on
                    // appear only in the count.
                    break;
                }
            }
        } else {
            tvProductInfo.setText("产品信息：共0项");
            // Hides the whole product block, which was set visible earlier in this method.
            llProduct.setVisibility(View.GONE);
        }

    }


}
