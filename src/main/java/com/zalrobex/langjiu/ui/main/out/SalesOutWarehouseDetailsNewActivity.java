/*
 * Shows the details of one outbound warehouse order. initViews reads orderId, orderType and other
 * intent extras, then sets the title, a flag image and which rows are visible. initData calls
 * loadOrderDetail, which sends orderId in a request and passes the returned
 * SalesOutWarehouseOrderBean to bindOrderData. bindOrderData fills the text rows and the goods
 * list, and stores up to four picture paths in picUrl1..picUrl4, which onClickedView later opens
 * full size. It relies on the orderType that initViews set. Tapping a goods row starts
 * SeeCodeActivity with that row's product data.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutOrderDetailsNewAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.SeeCodeActivity;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;

import java.util.Map;

public class SalesOutWarehouseDetailsNewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_purchaser)
    TextView tvPurchaser;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_box_count)
    TextView tv_box_count;
    @BindView(R.id.iv_flag_df)
    ImageView iv_flag_df;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_isevents)
    TextView mTvIsEvents;
    @BindView(R.id.tv_honebao)
    TextView mHongBaoTv;
    @BindView(R.id.tv_kaipiao)
    TextView mKaiPiaoTv;

    @BindView(R.id.tv_out_warehouse_type)
    TextView tv_out_warehouse_type;

    @BindView(R.id.out_pic_layout)
    LinearLayout mUploadPicLayout;

    /**
     * Each of the four buttons maps to its own picUrl field. A null or empty path returns without
     * doing anything. Otherwise the relative path is appended to ObsConfig.getBaseUrl() and shown
     * through CommonUtils.showBigPhoto.
     */
    @OnClick({R.id.detail_upload_pic_btn_1, R.id.detail_upload_pic_btn_2, R.id.detail_upload_pic_btn_3, R.id.detail_upload_pic_btn_4})
    public void onClickedView(View v) {

        switch (v.getId()) {
            case R.id.detail_upload_pic_btn_1:
                if (TextUtils.isEmpty(picUrl1)) return;
                CommonUtils.showBigPhoto(SalesOutWarehouseDetailsNewActivity.this, ObsConfig.getBaseUrl() + picUrl1);
                break;
            case R.id.detail_upload_pic_btn_2:
                if (TextUtils.isEmpty(picUrl2)) return;
                CommonUtils.showBigPhoto(SalesOutWarehouseDetailsNewActivity.this, ObsConfig.getBaseUrl() + picUrl2);
                break;
            case R.id.detail_upload_pic_btn_3:
                if (TextUtils.isEmpty(picUrl3)) return;
                CommonUtils.showBigPhoto(SalesOutWarehouseDetailsNewActivity.this, ObsConfig.getBaseUrl() + picUrl3);
                break;
            case R.id.detail_upload_pic_btn_4:
                if (TextUtils.isEmpty(picUrl4)) return;
                CommonUtils.showBigPhoto(SalesOutWarehouseDetailsNewActivity.this, ObsConfig.getBaseUrl() + picUrl4);
                break;
        }
    }

    @BindView(R.id.detail_upload_pic_btn_1)
    TextView mPicTv1;

    @BindView(R.id.detail_upload_pic_btn_2)
    TextView mPicTv2;

    @BindView(R.id.detail_upload_pic_btn_3)
    TextView mPicTv3;

    @BindView(R.id.detail_upload_pic_btn_4)
    TextView mPicTv4;


    /**
     * Set only in bindOrderData, from map keys 1 to 4; they stay null until a response arrives, so
     * a tap before then does nothing.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;

    @BindView(R.id.lv_goods)
    MyListView lvGoods;

    /**
     * Assigned in the response callback just before bindOrderData runs; bindOrderData reads the
     * channel, red-packet and invoice flags from this field rather than from its parameter.
     */
    private SalesOutWarehouseOrderBean orderBean;
    /**
     * Read from the "orderType" extra, with -1 when the extra is absent; -1 and unlisted codes
     * fall to default and leave the title unset. bindOrderData checks it again for code 200.
     */
    int orderType;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_detail;
    }

    @Override
    protected void initViews() {
        // May be null when the extra is missing, which is why the flag check below tests it for
        // emptiness before calling startsWith.
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType", -1);
        switch (orderType) {
            case 110:
                initTitleBar("领用出库详情", "");
                break;
            case 200:
                initTitleBar("调货出库详情", "");
                tvOperator.setVisibility(View.GONE);
                break;
            case 220:
                // For org type "43" the resource title set here is replaced right after by the
                // literal title, because the later initTitleBar call wins.
                initTitleBar(R.string.give_back_out_warehouse_details);
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("借货出库详情", "");
                }
                break;
            case 330:
                initTitleBar(R.string.groupon_out_warehouse_details);
                break;
            case 300:
                initTitleBar(R.string.sales_out_warehouse_details);
                break;
            case 800:
                initTitleBar("老酒封存收藏详情", "");
                break;
            case 270:
                initTitleBar("运营分销出库详情", "");
                break;
            case 240:
                initTitleBar("平台分销出库详情", "");
                break;
            case 600:

                // Org type "43" uses the one-argument initTitleBar overload here. Code 600 is the
                // only case in which initViews makes the remark row visible.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("领用出库详情");
                } else {
                    initTitleBar("其他出库详情", "");
                }
                tv_remark.setVisibility(View.VISIBLE);
                break;
            case 400:
                initTitleBar("采购退货详情", "");
                break;
            default:
                break;
        }
        // The isReplaceDelivery extra takes priority. For example, an orderId of "xfo12" without
        // that extra shows icon_flag_fx, and when neither applies the image is hidden.
        if (getIntent().getBooleanExtra("isReplaceDelivery", false)) {
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_df);
        } else if (!TextUtils.isEmpty(orderId) && orderId.startsWith("xfo")) {
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_fx);
        } else {
            iv_flag_df.setVisibility(View.GONE);
        }


        // The row is shown only when orderType is 300 and the org type is "40". A missing
        // TransceiverType extra still shows the label, with an empty value.
        if (300 == orderType && "40".equals(UserInfoStore.loadUserInfo().getOrgType())) {

            String type = getIntent().getStringExtra("TransceiverType");

            tv_out_warehouse_type.setText("收发类别：" + (TextUtils.isEmpty(type) ? "" : type));

            tv_out_warehouse_type.setVisibility(View.VISIBLE);

        } else {
            tv_out_warehouse_type.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        loadOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetail() {
        // Sends orderId under "no" and "1" under "inOrOut"; the result arrives in the anonymous
        // ResponseCallback below.
        k.b("https://m.vendor.example/precision/m/orders/get")
                .a("no", orderId)
                .a("inOrOut", "1")
                .a(this).a(new ResponseCallback<SalesOutWarehouseOrderBean>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                // Any exception raised while handling the response, including inside
                // bindOrderData, is printed and swallowed. That can leave the screen only partly
                // filled.
                try {
                    // When response.d() is true, the value from response.e() is stored in
                    // orderBean and rendered. Otherwise the text from response.f() is shown as a
                    // short toast.
                    if (response.d()) {
                        orderBean = response.e();
                        bindOrderData(orderBean);
                    } else {
                        ToastUtils.showShort(response.f());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载订单数据
     */
    @SuppressLint("SetTextI18n")
    private void bindOrderData(SalesOutWarehouseOrderBean data) {
        // A null bean leaves every view as initViews and the layout left it.
        if (data == null) return;

        tvOrderId.setText("单据号：" + data.getNo());
        tvStatus.setText("状态：" + data.getStatusStr());
        tvDate.setText("发货日期：" + data.getOutDateStr());
        tvPurchaser.setText("收货单位：[" + data.getBuyerCode() + "] " + data.getBuyerOrgName());
        tvShipper.setText("发货单位：[" + data.getSellerCode() + "] " + data.getSellerOrgName());
        // A name or phone that is null, empty or only whitespace (per StringUtils.isSpace) is
        // dropped. Name N with phone P gives "业务员：N (P)", and name N alone gives "业务员：N".
        tvOperator.setText("业务员：" + (StringUtils.isSpace(data.getYdName()) ? "" : data.getYdName()) + (StringUtils.isSpace(data.getYdPhone()) ? "" : " (" + data.getYdPhone() + ")"));

        //渠道类型
        if (!TextUtils.isEmpty(orderBean.getXljTerSalePrize())) {
            // The values "1", "0", "-1" and "2" each map to a label. Any other non-empty value
            // leaves the row visible but without text set here.
            mTvIsEvents.setVisibility(View.VISIBLE);
            if ("1".equals(orderBean.getXljTerSalePrize())) {
                mTvIsEvents.setText("渠道类型：餐饮");
            } else if ("0".equals(orderBean.getXljTerSalePrize())) {
                mTvIsEvents.setText("渠道类型：流通");
            } else if ("-1".equals(orderBean.getXljTerSalePrize())) {
                mTvIsEvents.setText("渠道类型：不参与");
            } else if ("2".equals(orderBean.getXljTerSalePrize())) {
                mTvIsEvents.setText("渠道类型：品鉴用酒");
            }
        } else {
            mTvIsEvents.setVisibility(View.GONE);
        }

        //红包活动
        if (!TextUtils.isEmpty(orderBean.getHtHbStatus())) {
            // Any non-empty value other than "1" is shown as not participating; a null or empty
            // status hides the row.
            mHongBaoTv.setVisibility(View.VISIBLE);
            if ("1".equals(orderBean.getHtHbStatus())) {
                mHongBaoTv.setText("红包活动：参与");
            } else {
                mHongBaoTv.setText("红包活动：不参与");
            }
        } else {
            mHongBaoTv.setVisibility(View.GONE);
        }

        //是否开票
        if (!TextUtils.isEmpty(orderBean.getKaiPiaoStatus())) {
            // Same rule as the red-packet row: "1" means yes, any other non-empty value means no,
            // and empty hides the row.
            mKaiPiaoTv.setVisibility(View.VISIBLE);
            if ("1".equals(orderBean.getKaiPiaoStatus())) {
                mKaiPiaoTv.setText("是否开票：是");
            } else {
                mKaiPiaoTv.setText("是否开票：否");
            }
        } else {
            mKaiPiaoTv.setVisibility(View.GONE);
        }

        // The formatted price is set, then hidden with INVISIBLE, so it still takes up its place
        // in the layout.
        tvPrice.setText("¥" + NumberFormatUtils.formatAutoDecimals(data.getOutMoney(), false));
        tvPrice.setVisibility(View.INVISIBLE);
        try {
            // A null or empty remark still shows the "备注：" label, with nothing after it.
            tv_remark.setText("备注：" +  (TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //业务员 和 收货单位 可能为null
        if (TextUtils.isEmpty(data.getYdName()) || orderType == 200) {
            // The row is hidden whenever the name is empty, even if a phone number was returned.
            tvOperator.setVisibility(View.GONE);
        } else {
            // This runs after initViews, so orderType 200 is checked above to keep this line
            // hidden as initViews set it.
            tvOperator.setVisibility(View.VISIBLE);
        }
        // The row is hidden when the buyer org name is empty, even if a buyer code is present.
        if (TextUtils.isEmpty(data.getBuyerOrgName())) {
            tvPurchaser.setVisibility(View.GONE);
        } else {
            tvPurchaser.setVisibility(View.VISIBLE);
        }

        tvTotalcount.setText(data.getOutNum() + "瓶");

        // When the total box count is empty, the text is not set, so the view keeps its layout
        // text.
        if (!TextUtils.isEmpty(data.getTotalBoxNum())) {
            tv_box_count.setText("（" + data.getTotalBoxNum() + "件）");
        }

        // The adapter is built from the order's item list and the flag true; a reload creates a
        // new adapter in its place.
        OutOrderDetailsNewAdapter goodsAdapter = new OutOrderDetailsNewAdapter(data.getItems(), true);
        lvGoods.setAdapter(goodsAdapter);
        // The lambda captures this response's bean, so position indexes that bean's item list.
        lvGoods.setOnItemClickListener((parent, view, position, id)
                -> onGoodsItemClick(data, parent, view, position, id));

        // 销售出库图片显示
        if (data != null
                && data.getQhlOutJpgMap() != null) {

            // The picture area is shown when the map has at least one entry and hidden when it is
            // empty.
            if (data.getQhlOutJpgMap().size() >= 1) {
                mUploadPicLayout.setVisibility(View.VISIBLE);
            } else {
                mUploadPicLayout.setVisibility(View.GONE);
            }
            // Only keys 1 to 4 color their button and store a path; other keys are ignored. For
            // example, a map holding only key 2 colors button 2, sets picUrl2 and leaves the other
            // three fields untouched.
            for (Map.Entry<Integer, String> entry : data.getQhlOutJpgMap().entrySet()) {
                if (entry.getKey() == 1) {
                    mPicTv1.setTextColor(ContextCompat.getColor(this, R.color.col_4B9EE7));
                    picUrl1 = entry.getValue();
                }
                if (entry.getKey() == 2) {
                    mPicTv2.setTextColor(ContextCompat.getColor(this, R.color.col_4B9EE7));
                    picUrl2 = entry.getValue();
                }
                if (entry.getKey() == 3) {
                    mPicTv3.setTextColor(ContextCompat.getColor(this, R.color.col_4B9EE7));
                    picUrl3 = entry.getValue();
                }
                if (entry.getKey() == 4) {
                    mPicTv4.setTextColor(ContextCompat.getColor(this, R.color.col_4B9EE7));
                    picUrl4 = entry.getValue();
                }
            }
        } else {
            mUploadPicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 货物点击事件触发
     */
    private void onGoodsItemClick(SalesOutWarehouseOrderBean data, AdapterView parent, View view, int position, long id) {
        // The item is looked up in data.getItems() by the clicked position. Product id and code
        // count are concatenated with "" so they are passed as String extras, and billId carries
        // the order's serial number rather than orderId.
        Intent intent = new Intent(this, SeeCodeActivity.class);
        intent.putExtra("billId", data.getSerialNo());
        intent.putExtra("goodsId", "" + data.getItems().get(position).getProductId());
        intent.putExtra("goodsName", data.getItems().get(position).getProductName());
        intent.putExtra("goodsCount", "" + data.getItems().get(position).getProCodeNum());
        startActivity(intent);
    }
}
