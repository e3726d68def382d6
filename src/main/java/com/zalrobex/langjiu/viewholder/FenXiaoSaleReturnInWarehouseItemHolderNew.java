/*
 * Renders one return document with its staff, dates, parties, status, remark and up to three
 * product lines, and offers delete and modify actions. bindData and setListener read the same
 * InPurchaseOrderBean and must both be called for each bound position. Delete first asks for
 * confirmation, then sends the number as "orderNo" to the delivery delete URL. Modify opens
 * InWarehouseHaveQrCodeNewActivity with type 250, operation "modify" and the document number,
 * without any server call here.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.main.in.InWarehouseHaveQrCodeNewActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import org.greenrobot.eventbus.EventBus;

/**
 * 分销商退货入库
 */
public class FenXiaoSaleReturnInWarehouseItemHolderNew extends BaseViewHolder<InPurchaseOrderBean> {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_product_info)
    TextView tv_product_info;
    @BindView(R.id.tv_prodcut_01)
    TextView tv_prodcut_01;
    @BindView(R.id.tv_prodcut_02)
    TextView tv_prodcut_02;
    @BindView(R.id.tv_prodcut_03)
    TextView tv_prodcut_03;

    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;

    public FenXiaoSaleReturnInWarehouseItemHolderNew(ViewGroup parent) {
        super(parent, R.layout.item_sale_return_goods_new);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(InPurchaseOrderBean bean) {
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's positive button triggers deleteDocument, with the number
                // captured when setListener ran; the dialog and which arguments are ignored.
                DialogUtils.showConfirmDialog(FenXiaoSaleReturnInWarehouseItemHolderNew.this.getContext(), "确定删除此单据", "确定", "取消", (dialog, which) -> deleteDocument(bean.getNo()));
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FenXiaoSaleReturnInWarehouseItemHolderNew.this.getContext(), InWarehouseHaveQrCodeNewActivity.class);
                intent.putExtra("outWarehouseType", 250);
                intent.putExtra("OPERATION_TYPE", "modify");
                intent.putExtra("DOCUMENT_NUMBER", bean.getNo());
                FenXiaoSaleReturnInWarehouseItemHolderNew.this.getContext().startActivity(intent);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(InPurchaseOrderBean bean) {
        tvOrderId.setText("单据号：" + bean.getNo());
        tvGoodsName.setText("[" + bean.getProductId() + "] " + bean.getProductPre());
        // StringUtils.isSpace is true for null, empty or all-whitespace, so a missing part becomes
        // empty: name "A" with phone "123" gives 业务员：A (123), and name "A" with no phone gives
        // 业务员：A.
        tvShipperOrder.setText("业务员：" + (StringUtils.isSpace(bean.getYdName()) ? "" : bean.getYdName())
                + (StringUtils.isSpace(bean.getYdPhone()) ? "" : " (" + bean.getYdPhone() + ")"));
        // Visibility uses TextUtils.isEmpty rather than isSpace, so a name made only of spaces
        // keeps the row visible with blank text after the label.
        if (TextUtils.isEmpty(bean.getYdName())) {
            tvShipperOrder.setVisibility(View.GONE);
        } else {
            tvShipperOrder.setVisibility(View.VISIBLE);
        }

        tvDate.setText("发货时间：" + bean.getCreateDateYmdHMS());
        // The sign time row is hidden for a null or blank string; otherwise it is shown and
        // refilled, so recycled rows show no stale date.
        if (StringUtils.isSpace(bean.getInEndDateStr())) {
            tv_end_date.setVisibility(View.GONE);
        } else {
            tv_end_date.setVisibility(View.VISIBLE);
            tv_end_date.setText("签收时间：" + bean.getInEndDateStr());
        }
        tvShipper.setText("发货单位：[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());
        // The code bracket is dropped when the buyer code is blank: code "B1" with name "X" gives
        // 收货单位：[B1] X, and a blank code gives 收货单位：X.
        tvAccept.setText("收货单位：" + (StringUtils.isSpace(bean.getBuyerCode()) ? "" : "[" + bean.getBuyerCode() + "] ") + bean.getBuyerOrgName());
        tvState.setText("状态：" + bean.getStatusStr());
        // Only the status string "2" shows ll_state; any other value, null included, hides it.
        if ("2".equals(bean.getStatus())) {
            ll_state.setVisibility(View.VISIBLE);
        } else {
            ll_state.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("备注：" + bean.getRemark());
        }

        // The single goods-name line is hidden here, and all three product slots are reset to GONE
        // before the loop, so a row recycled from a longer list keeps no old lines.
        tvGoodsName.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);

        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);

        // With items, the header shows the count, and the first two items fill slots 01 and 02 as
        // 【id】name. At the third item slot 03 is shown and the loop stops, so 5 items give 共5项 and
        // three visible slots. A null or empty list shows 共0项 and hides the product block.
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            tv_product_info.setText("产品信息：共" + bean.getItems().size() + "项");
            ll_product.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getItems().size(); i++) {
                ProductBeanOrderList orderList = bean.getItems().get(i);
                if (i == 0) {
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【" + orderList.getProductId() + "】" + orderList.getProductName());
                } else if (i == 1) {
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【" + orderList.getProductId() + "】" + orderList.getProductName());
                } else if (i == 2) {
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }

    }

    final void deleteDocument(String deliveryNo) {
        k.b("https://m.langjiu.cn/precision/app/delivery/delete")
                .a("orderNo", deliveryNo).a(new ResponseCallback<OutWarehouseBean>(getContext(), "正在删除...", false) {
            @Override
            public void onResponse(i<OutWarehouseBean, String> response) {
                if (response.d()) {
                    ToastUtils.showLong("删除成功");
                    EventBus.getDefault().post(new ToDoRequest(deliveryNo, "", 5));
                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }
}
