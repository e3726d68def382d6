/*
 * Shows sales outbound orders in a GenericListAdapter list. Each row gets the order number,
 * product, time, receiving unit and state. Its status button is enabled only when the order can be
 * shipped. prepareViewHolder ties that button to an ItemClickListener that carries the row's
 * holder and position.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;

import java.util.List;

/**
 * 销售出库
 */
public class SalesOutWarehouseOrderAdapter extends GenericListAdapter<SalesOutWarehouseOrderBean, SalesOutWarehouseOrderAdapter.ViewHolder>
        implements GenericListAdapter.ItemClickCallback<SalesOutWarehouseOrderBean, SalesOutWarehouseOrderAdapter.ViewHolder> {

    /**
     * The adapter registers itself as the item click callback, so onItemClick receives clicks
     * from btnStatus.
     */
    public SalesOutWarehouseOrderAdapter(List<SalesOutWarehouseOrderBean> results) {
        super(results);
        setItemClickCallback(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_sales_out_warehouse_order;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {
        // A new listener with the current position is set on each call, replacing the one the
        // holder got for an earlier row.
        holder.btnStatus.setOnClickListener(new ItemClickListener(holder, position));
    }

    /**
     * SetTextI18n is suppressed because labels are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(ViewHolder holder, SalesOutWarehouseOrderBean orderBean) {
        // Null fields print as empty text after the label; a null number gives "单据号：".
        holder.tvOrderId.setText("单据号：" + (orderBean.getNo() == null ? "" : orderBean.getNo()));
        holder.tvGoodsName.setText("" + (orderBean.getProductPre() == null ? "" : orderBean.getProductPre()));
        holder.tvDate.setText("时间：" + (orderBean.getCreateDateYmdHMS() == null ? "" : orderBean.getCreateDateYmdHMS()));
        // Visibility is set on every bind: the shipment target is always shown and both party
        // lines are always hidden, so a reused view keeps no older state.
        holder.tvShipmentTarget.setVisibility(View.VISIBLE);
        holder.tvShipmentTarget.setText("入库单位：" + (orderBean.getBuyerOrgName() == null ? "" : orderBean.getBuyerOrgName()));
        holder.tvOrderStatus.setText("订单状态：" + orderBean.getExStateStr());
        holder.tvShipmentParty.setVisibility(View.GONE);
        holder.tvReceivingParty.setVisibility(View.GONE);
        // Only outAble "0" disables the button and shows getStatusStr(). Any other value, null
        // included, shows the enabled 我要发货 button with the usable background.
        if ("0".equals(orderBean.getOutAble())) {//不可出库
            holder.btnStatus.setText(orderBean.getStatusStr());
            holder.btnStatus.setEnabled(false);
            holder.btnStatus.setBackgroundResource(R.drawable.in_purchase_disable);
            holder.btnStatus.setTextColor(Color.parseColor("#979797"));
        } else {//可出库
            holder.btnStatus.setText("我要发货");
            holder.btnStatus.setEnabled(true);
            holder.btnStatus.setBackgroundResource(R.drawable.in_purchase_usable);
            holder.btnStatus.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, SalesOutWarehouseOrderBean orderBean) {
        switch (view.getId()) {
            case R.id.btn_status:
                break;
        }
    }

    /**
     * The fields are package-private so the ViewBinding class in the same package can assign and
     * clear them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_shipment_target)
        TextView tvShipmentTarget;
        @BindView(R.id.tv_shipment_party)
        TextView tvShipmentParty;
        @BindView(R.id.tv_receiving_party)
        TextView tvReceivingParty;
        @BindView(R.id.btn_status)
        Button btnStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
