/*
 * Fills one row of item_warehouse_document from an OutVoucherCheckBean with its bill number, date,
 * target, first goods entry and a status label. bindData alone writes all five text views.
 * setListener is empty, so this holder attaches no click handling.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.OutVoucherCheckBean;

import java.util.List;

public class OutWarehouseDocumentItemHolder extends BaseViewHolder<OutVoucherCheckBean> {
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;

    @BindView(R.id.tv_goodslist)
    TextView tvGoodslist;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_shipper)
    TextView tvShipper;

    @BindView(R.id.tv_status)
    TextView tvStatus;


    public OutWarehouseDocumentItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_warehouse_document);
        // Binding here fills the five @BindView fields before bindData writes to them.
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(OutVoucherCheckBean bean) {
        // Getter results are concatenated as they are, so a null bill id shows as "出库单号：null".
        tvOrderid.setText("出库单号：" + bean.getBillid());
        tvDate.setText("出库时间：" + bean.getDate());
        tvShipper.setText("入库单位：" + bean.getTarget());
        // Only the first goods entry is shown. With a null or empty list, tvGoodslist shows
        // only the label.
        List<String> goodslist = bean.getGoodslist();
        if (goodslist != null && !goodslist.isEmpty()) {
            tvGoodslist.setText("出库商品：" + goodslist.get(0));
        } else {
            tvGoodslist.setText("出库商品：");
        }

        // Only status "4" and "5" set a label. Any other status, including null, clears tvStatus.
        if ("4".equals(bean.getStatus())) {
            tvStatus.setText("发货完成");
        } else if ("5".equals(bean.getStatus())) {
            tvStatus.setText("已收货");
        } else {
            tvStatus.setText("");
        }
    }

    /**
     * Intentionally empty, so no listener is attached to any view of this row.
     */
    @Override
    public void setListener(OutVoucherCheckBean bean) {

    }
}
