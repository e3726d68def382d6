/*
 * Shows the details of one stock-in bill. initViews reads the bill id and date from the launching
 * Intent, and initData requests the bill detail. The callback fills the header text views and the
 * two lists: the expected goods and the goods already received. The received list is kept in a
 * field so that tapping a row can open SeeCodeActivity for that item. The error row, shown when
 * the response flags an error, opens ExceptionCodeActivity for the same bill. View fields are
 * filled by InOrderDetailsActivity_ViewBinding.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CompleteIntoAdapter;
import com.zalrobex.langjiu.adapter.document.OrderGoodsAdapter;
import com.zalrobex.langjiu.bean.IntoVoucherDetailsBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.List;

public class InOrderDetailsActivity extends BaseActivity
{
    @BindView(R.id.rl_back)
    RelativeLayout      rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout      rlSearch;
    @BindView(R.id.tv_title)
    TextView            tvTitle;
    @BindView(R.id.tv_right_text)
    TextView            tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView            tvBottomDivideLine;
    @BindView(R.id.tv_order_id)
    TextView            tvOrderId;
    @BindView(R.id.tv_date)
    TextView            tvDate;
    @BindView(R.id.tv_associate_id)
    TextView            tvAssociateId;
    @BindView(R.id.tv_shipper)
    TextView            tvShipper;
    @BindView(R.id.tv_status)
    TextView            tvStatus;
    @BindView(R.id.tv_type)
    TextView            tvType;
    @BindView(R.id.tv_pattern)
    TextView            tvPattern;
    @BindView(R.id.tv_operator)
    TextView            tvOperator;
    @BindView(R.id.tv_organ)
    TextView            tvOrgan;
    @BindView(R.id.tv_total_count)
    TextView            tvTotalCount;
    @BindView(R.id.lv_total_count)
    MyListView          lvTotalCount;
    @BindView(R.id.tv_received_count)
    TextView            tvReceivedCount;
    @BindView(R.id.lv_received_count)
    MyListView          lvReceivedCount;
    @BindView(R.id.rl_has_error)
    RelativeLayout      rlHasError;


    /**
     * Bill id taken from the "billid" extra. It is shown as the order number, sent with the detail
     * request and passed on to both screens opened from here.
     */
    private String  billId; //单号
    /**
     * Date string taken from the "date" extra and displayed as is; the response does not supply
     * it.
     */
    private String  date;
    /**
     * Reused for each navigation, so it only holds the most recent Intent.
     */
    private Intent  intent;
    /**
     * Null until a detail response has been shown. Row clicks index into it, and that stays
     * consistent because the received list view gets its adapter over this same list at that
     * point.
     */
    private List<IntoVoucherDetailsBean.ReceivedListBean> receivedList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_order_details;
    }

    @Override
    protected void initViews() {
        initTitleBar("入库单详情", "");
        // Must be stored before initData runs, because loadBillDetail sends billId. A missing
        // extra leaves the field null.
        billId = getIntent().getStringExtra("billid");
        date = getIntent().getStringExtra("date");
    }

    @Override
    protected void initData() {
        loadBillDetail();
    }

    /**
     * 入库单详情
     */
    private void loadBillDetail() {
        // The request supplies "dealerid" (the org id of the stored user) and "billid", together
        // with a ResponseCallback built with this activity.
        k.b("https://m.dealer-portal.example/precision/app/dealerReceiving/billDetail")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("billid", billId)
                .a(this)
                .a(new ResponseCallback<IntoVoucherDetailsBean>(this)
                {
                    @Override
                    public void onResponse(i<IntoVoucherDetailsBean, String> response) {
                        // When response.d() is true, the body from e() is rendered. Otherwise the
                        // text from f() is shown in a long toast and the views are left unchanged.
                        if (response.d()) {
                            IntoVoucherDetailsBean bean = response.e();
                            showDetail(bean);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showDetail(IntoVoucherDetailsBean bean) {
        //单号
        tvOrderId.setText(billId);
        //日期
        tvDate.setText(date);
        //发件人
        tvShipper.setText(bean.getShipper());
        //状态
        tvStatus.setText(bean.getStatus());
        //关联单号
        tvAssociateId.setText(bean.getAssociateid());
        //类型
        tvType.setText(bean.getType());
        //模式
        tvPattern.setText(bean.getPattern());
        //操作人
        tvOperator.setText(bean.getOperator());
        //入库机构
        tvOrgan.setText(bean.getOrgan());
        //物品数量
        tvTotalCount.setText("应入库商品：" + bean.getTotalcount());
        // The header count and this list both come from the same response but are not checked
        // against each other; getTotalcount() is shown verbatim after the label.
        List<IntoVoucherDetailsBean.TotallistBean> totallist = bean.getTotallist();
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(totallist);
        lvTotalCount.setAdapter(adapter);

        //已入库的物品
        tvReceivedCount.setText("已入库商品：" + bean.getReceivedcount());
        // Kept in the field so onReceivedItemClick reads the same list the adapter shows: row
        // position p maps to receivedList.get(p).
        receivedList = bean.getReceivedList();
        CompleteIntoAdapter completeAdapter = new CompleteIntoAdapter(receivedList);
        lvReceivedCount.setAdapter(completeAdapter);

        // Any value other than "0", including null, shows the error row. This method only ever
        // makes the row visible; it never hides it.
        if (!"0".equals(bean.getHaserror())) {
            rlHasError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Row taps on the received list open the per-goods view. The expected-goods list gets no
        // listener.
        lvReceivedCount.setOnItemClickListener((parent, view, position, id) -> onReceivedItemClick(parent, view, position, id));
    }

    private void onReceivedItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the bill id under "billId", plus the tapped row's goods id, name and count.
        intent = new Intent(this, SeeCodeActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("goodsId", receivedList.get(position).getGoodsid());
        intent.putExtra("goodsName", receivedList.get(position).getName());
        intent.putExtra("goodsCount", receivedList.get(position).getCount());
        startActivity(intent);
    }

    /**
     * Wired by the binding class with a debounced listener. Only rl_has_error is routed here, so
     * the switch has a single case.
     */
    @OnClick(R.id.rl_has_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_has_error:
                // Opens the exception view for this bill, passing the id under the lowercase key
                // "billid".
                intent = new Intent(this, ExceptionCodeActivity.class);
                intent.putExtra("billid", billId);
                startActivity(intent);
                break;
        }
    }
}
