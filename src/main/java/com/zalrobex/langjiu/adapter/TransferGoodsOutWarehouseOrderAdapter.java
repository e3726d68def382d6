/*
 * Shows transfer-out orders in a list built on GenericListAdapter. This class supplies the row
 * layout, creates a plain ViewHolder and fills it from a SalesOutWarehouseOrderBean, and wires the
 * status button per position. The current user's org type, read from UserInfoStore, decides
 * whether a row shows one destination line or separate outgoing and incoming party lines. The
 * order's outAble value decides whether the status button is enabled.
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
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.List;

/**
 * @description: 调拨出库订单Adapter
 */
public class TransferGoodsOutWarehouseOrderAdapter extends GenericListAdapter<SalesOutWarehouseOrderBean, TransferGoodsOutWarehouseOrderAdapter.ViewHolder> implements GenericListAdapter.ItemClickCallback<SalesOutWarehouseOrderBean, TransferGoodsOutWarehouseOrderAdapter.ViewHolder> {

    @BindView(R.id.btn_status)
    Button btnStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_receiving_party)
    TextView tvReceivingParty;
    @BindView(R.id.tv_shipment_party)
    TextView tvShipmentParty;
    @BindView(R.id.tv_shipment_target)
    TextView tvShipmentTarget;

    /**
     * The adapter registers itself as the item click callback, so status button clicks come back
     * to onItemClick.
     */
    public TransferGoodsOutWarehouseOrderAdapter(List<SalesOutWarehouseOrderBean> dataList) {
        super(dataList);
        setItemClickCallback(this);
    }

    @Override
    public void onItemClick(View v, ViewHolder viewHolder, SalesOutWarehouseOrderBean model) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_status:
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        // The row layout is the one named for sales-out orders, so it must keep every view id that
        // ViewHolder binds.
        return R.layout.item_sales_out_warehouse_order;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(ViewHolder viewHolder, SalesOutWarehouseOrderBean salesOutWarehouseOrderBean) {
        bindOrder(viewHolder, salesOutWarehouseOrderBean);
    }

    @Override
    protected void prepareViewHolder(ViewHolder viewHolder, int position) {
        // The listener is built with both holder and position, so it is rewired every time a
        // holder is prepared for a new position.
        bindStatusClick(viewHolder, position);
    }

    protected void bindStatusClick(ViewHolder viewHolder, int position) {
        viewHolder.btnStatus.setOnClickListener(new ItemClickListener(viewHolder, position));
    }


    @SuppressLint("SetTextI18n")
    protected void bindOrder(ViewHolder viewHolder, SalesOutWarehouseOrderBean orderBean) {
        // Null order number, product and date become empty text rather than "null".
        viewHolder.tvOrderId.setText("单据号：" + (orderBean.getNo() == null ? "" : orderBean.getNo()));
        viewHolder.tvGoodsName.setText("" + (orderBean.getProductPre() == null ? "" : orderBean.getProductPre()));
        viewHolder.tvDate.setText("时间：" + (orderBean.getCreateDateYmdHMS() == null ? "" : orderBean.getCreateDateYmdHMS()));
        // The status is concatenated with no null check, so a null status shows as the text
        // "null".
        viewHolder.tvOrderStatus.setText("订单状态：" + orderBean.getExStateStr());
        // 全部默认
        viewHolder.tvShipmentTarget.setVisibility(View.GONE);
        viewHolder.tvShipmentParty.setVisibility(View.VISIBLE);
        viewHolder.tvReceivingParty.setVisibility(View.VISIBLE);
        // The user info is loaded on each bind. For org type "43", only the single incoming-unit
        // line shows, with a null buyer name shown as empty text.
        if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            viewHolder.tvShipmentTarget.setVisibility(View.VISIBLE);
            viewHolder.tvShipmentParty.setVisibility(View.GONE);
            viewHolder.tvReceivingParty.setVisibility(View.GONE);
            viewHolder.tvShipmentTarget.setText("入库单位：" + (orderBean.getBuyerOrgName() == null ? "" : orderBean.getBuyerOrgName()));

        }
        // Both party texts are set even when hidden, and null names here appear as "null".
        viewHolder.tvShipmentParty.setText("调出单位："+orderBean.getSellerOrgName());
        viewHolder.tvReceivingParty.setText("调入单位："+orderBean.getBuyerOrgName());

        // An outAble of "0" shows the order's status text on a grey, disabled button. Any other
        // value, null included, shows an enabled white "我要发货" (ship) button.
        if ("0".equals(orderBean.getOutAble())) {
            viewHolder.btnStatus.setText(orderBean.getStatusStr());
            viewHolder.btnStatus.setEnabled(false);
            viewHolder.btnStatus.setBackgroundResource(R.drawable.in_purchase_disable);
            viewHolder.btnStatus.setTextColor(Color.parseColor("#979797"));
        } else {
            viewHolder.btnStatus.setText("我要发货");
            viewHolder.btnStatus.setEnabled(true);
            viewHolder.btnStatus.setBackgroundResource(R.drawable.in_purchase_usable);
            viewHolder.btnStatus.setTextColor(Color.parseColor("#ffffff"));
        }

    }

    /**
     * A plain holder object, not a RecyclerView.ViewHolder. Butter Knife fills its fields from the
     * row view through the generated binding class.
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
