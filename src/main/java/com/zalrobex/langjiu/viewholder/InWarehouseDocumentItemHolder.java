/*
 * Displays one inbound voucher as read-only text: bill number, date, shipper, a multi-line goods
 * list and a status label; no click handling is attached.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.IntoVoucherCheckBean;

public class InWarehouseDocumentItemHolder extends BaseViewHolder<IntoVoucherCheckBean> {

    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_goodslist)
    TextView tvGoodslist;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public InWarehouseDocumentItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_warehouse_document);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(IntoVoucherCheckBean bean) {
        tvOrderid.setText("入库单号：" + bean.getBillid());
        tvDate.setText("入库时间：" + bean.getDate());
        tvShipper.setText("发货单位：" + bean.getShipper());
        // Each goods entry is appended with a newline after it, so entries "A" and "B" render as
        // 入库商品：A, then B, then a trailing newline. An empty list leaves only the label, and the
        // list itself must be non-null.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bean.getGoodslist().size(); i++) {
            stringBuilder.append(bean.getGoodslist().get(i));
            stringBuilder.append("\n");
        }
        tvGoodslist.setText("入库商品：" + stringBuilder );
        // Only statuses "4" and "5" set text. Other values clear tvStatus.
        if ("4".equals(bean.getStatus())){
            tvStatus.setText("发货完成");
        }else if ("5".equals(bean.getStatus())){
            tvStatus.setText("已收货");
        }else {
            tvStatus.setText("");
        }
    }

    /**
     * Left empty, so binding a row of this holder attaches no click handling.
     */
    @Override
    public void setListener(IntoVoucherCheckBean bean) {

    }
}
