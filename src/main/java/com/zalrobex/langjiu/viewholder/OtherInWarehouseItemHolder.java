package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.main.in.InWarehouseHaveQrCodeNewActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他入库
 */
public class OtherInWarehouseItemHolder extends BaseViewHolder<InPurchaseOrderBean> {
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_shipper)
    TextView tvShipper;

    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_accept)
    TextView tvAccept;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;

    public OtherInWarehouseItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_sale_return_goods_new);
        // Binding in the constructor fills every @BindView field from itemView before bindData or
        // setListener reads one.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(InPurchaseOrderBean bean) {
        // Both lambdas capture the bean passed to this call, so a recycled holder acts on
        // whichever bean setListener last received. deleteDocument runs only from the callback
        // handed to showConfirmDialog, never straight from the click.
        btn_delete.setOnClickListener(v -> {
            DialogUtils.showConfirmDialog(getContext(), "确定删除此单据", "确定", "取消",
                    (dialog, action) -> deleteDocument(bean.getNo()));
        });

        // The value 600, the string "modify" and the entry's number travel under these exact extra
        // keys, so a change here must match the keys the receiving activity reads.
        btn_update.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), InWarehouseHaveQrCodeNewActivity.class);
            intent.putExtra("outWarehouseType", 600);
            intent.putExtra("OPERATION_TYPE", "modify");
            intent.putExtra("DOCUMENT_NUMBER", bean.getNo());
            getContext().startActivity(intent);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(InPurchaseOrderBean bean) {
        tvOrderId.setText("单据号：" + bean.getNo());
        tvGoodsName.setText("[" + bean.getProductId() + "] " + bean.getProductPre());
        tvShipperOrder.setText("业务员：" + (StringUtils.isSpace(bean.getYdName()) ? "" : bean.getYdName()) + (StringUtils.isSpace(bean.getYdPhone()) ? "" : (" (" + bean.getYdPhone() + ")")));
        tvDate.setText("签收时间：" + bean.getInEndDateStr());
        tvShipper.setText("发货单位：[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());
        // A blank buyerCode drops the bracketed code: buyerCode "" with buyerOrgName "B" gives
        // "收货单位：B", while "7" gives "收货单位：[7] B". isSpace counts null and whitespace-only strings
        // as blank.
        tvAccept.setText("收货单位：" + (StringUtils.isSpace(bean.getBuyerCode()) ? "" : ("[" + bean.getBuyerCode() + "] ")) + bean.getBuyerOrgName());
        tvState.setText("状态：" + bean.getStatusStr());

        // Only status "2" shows ll_state; every other value, null included, hides it. The else
        // branch is needed because a recycled row keeps the previous visibility.
        if ("2".equals(bean.getStatus())) {
            ll_state.setVisibility(View.VISIBLE);
        } else {
            ll_state.setVisibility(View.GONE);
        }

        tvShipperOrder.setVisibility(View.GONE);

        tvShipper.setText("备注：" + bean.getRemark());
    }

    /**
     * 删除单据
     *
     * @param  billid 单据编号
     */
    final void deleteDocument(String billid) {
        // billid goes out under the key orderNo, and the callback receives the holder's context,
        // the "正在删除..." text and false.
        k.b("https://m.winery.example/precision/app/delivery/delete")
                .a("orderNo", billid)
                .a(new ResponseCallback<OutWarehouseBean>(getContext(), "正在删除...", false) {
                    @Override
                    public void onResponse(i<OutWarehouseBean, String> response) {
                        if (response.d()) {
                            ToastUtils.showLong("删除成功");
                            EventBus.getDefault().post(new ToDoRequest(billid, "",5));
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }
}
