/*
 * Shows the EndingBean records passed in the intent as "EndingBeanArray", with totals, and submits
 * a confirmation or a rejection for all of them with one remark. The "isBH" extra, read once in
 * initViews into rejectMode, sets the title and the second button's label and decides whether that
 * button calls submitConfirm or submitReject. Both submit methods read the list from the intent
 * again and send its ids and the remark as a JSON body. When the response has d() true, they show
 * a toast, post an empty EndingBean on EventBus and finish. The first button leaves the screen,
 * asking first if the remark has text.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBean;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.j;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmRedemptionActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv03)
    TextView tv03;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_01)
    Button btn01;
    @BindView(R.id.btn_02)
    Button btn02;

    BaseQuickAdapter adapter;
    /**
     * Set from the "isBH" extra, which defaults to false; when true, the screen uses the rejection
     * flow.
     */
    boolean rejectMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_redemption;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        rejectMode = getIntent().getBooleanExtra("isBH", false);
        if(rejectMode) {
            initTitleBar("驳回");
            btn02.setText("驳回");
        } else {
            initTitleBar("确认兑付");
            btn02.setText("确认通过");
        }

        // Without the list extra, the method returns before the totals, layout manager and adapter
        // are set, so the adapter field stays null.
        if (getIntent().getSerializableExtra("EndingBeanArray") == null) {
            return;
        }

        List<EndingBean> list = (ArrayList) getIntent().getSerializableExtra("EndingBeanArray");

        // Totals cover the whole passed list. sum adds every dfMoney, and the two maps serve as
        // sets, so each terCode and each category name counts once. For example, records with
        // terCodes A, A, B and categories X, Y, Y give 2 terminals and 2 categories.
        double sum = 0;
        Map<String, String> getTerminalNum = new HashMap<>();
        Map<String, String> getProductNum = new HashMap<>();
        for (EndingBean contacts : list) {
            sum += contacts.getDfMoney();
            getTerminalNum.put(contacts.getTerCode(), "");
            getProductNum.put(contacts.getCategoryName(), "");
        }
        tv01.setText("终端数：" + getTerminalNum.size());
        tv02.setText("品项数：" + getProductNum.size());
        // The total is built as an HTML string so that Html.fromHtml shows it in red bold after
        // the ￥ sign.
        String formatText = "合计：<font color=red><b>￥" + NumberFormatUtils.formatTwoDecimals(sum, false) + "</b></font>";
        tv03.setText(Html.fromHtml(formatText));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int bottomSpacing = getResources().getDimensionPixelSize(R.dimen.dp15);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#F0F0F0"), bottomSpacing));
        // The adapter gets the same list the totals were computed from, so the rows and the totals
        // always match.
        adapter = new BaseQuickAdapter<EndingBean, BaseViewHolder>(R.layout.item_confirm_redemption, list) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(BaseViewHolder helper, EndingBean item) {
                bindItem(helper, item);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            protected void bindItem(BaseViewHolder holder, EndingBean item) {
                TextView tv01 = (TextView) holder.getView(R.id.tv_01);
                TextView tv02 = (TextView) holder.getView(R.id.tv_02);
                TextView tv03 = (TextView) holder.getView(R.id.tv_03);

                tv01.setText("[" + item.getTerCode() + "]" + item.getTerName());
                tv02.setText("品项：" + item.getCategoryName());
                tv03.setText("兑付金额：" + NumberFormatUtils.formatTwoDecimals(item.getDfMoney(), false) + "元");
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_01, R.id.btn_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_01:
                // A non-empty remark triggers a two-button dialog that receives onCancelDialog and
                // onExitConfirmed as its callbacks; only onExitConfirmed finishes. With an empty
                // remark, the screen finishes at once.
                if(!TextUtils.isEmpty(etRemark.getText())) {
                    DialogUtils.showTwoButtonDialog(this, "单据有修改，是否要返回？", "否", "是", ConfirmRedemptionActivity::onCancelDialog, this::onExitConfirmed);
                } else {
                    finish();
                }
                break;
            case R.id.btn_02:
                if (rejectMode) {
                    submitReject();
                } else {
                    submitConfirm();
                }
                break;
        }
    }

    private static void onCancelDialog(MaterialDialog dialog, DialogAction which) {
        // Stay on this screen
    }

    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * Reads the list from the intent again rather than from the adapter. Each record's id goes
     * into dfIds and the remark text, which may be empty, goes into comment; the JSON is then sent
     * as the body to dfConfirm.
     */
    private void submitConfirm() {
        List<EndingBean> list = (ArrayList) getIntent().getSerializableExtra("EndingBeanArray");
        JSONArray ids = new JSONArray();
        for (EndingBean item : list) {
            ids.add(item.getId());
        }
        String remark = etRemark.getText().toString();

        JSONObject json = new JSONObject();
        json.put("dfIds", ids);
        json.put("comment", remark);

        k.b("https://m.shop.example/precision/app/df/dfConfirm")
                .a(new j(json.toString()))
                .a(this).a(new ResponseCallback<InspectResultsBeanNew>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<InspectResultsBeanNew, String> response) {
                if (response.d()) {
                    ToastUtils.showLong("确认完成");
                    // The posted EndingBean carries no data; it only notifies any EventBus
                    // subscriber to EndingBean events that a submission succeeded.
                    EventBus.getDefault().post(new EndingBean());
                    finish();
                } else {
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    /**
     * Builds the same body as submitConfirm, adds status 2 and sends it to dfReject; the response
     * is handled the same way as in submitConfirm.
     */
    private void submitReject() {
        List<EndingBean> list = (ArrayList) getIntent().getSerializableExtra("EndingBeanArray");
        JSONArray ids = new JSONArray();
        for (EndingBean item : list) {
            ids.add(item.getId());
        }
        String remark = etRemark.getText().toString();

        JSONObject json = new JSONObject();
        json.put("dfIds", ids);
        json.put("comment", remark);
        json.put("status", 2);

        k.b("https://m.shop.example//precision/app/df/dfReject")
                .a(new j(json.toString()))
                .a(this).a(new ResponseCallback<InspectResultsBeanNew>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<InspectResultsBeanNew, String> response) {
                if (response.d()) {
                    ToastUtils.showLong("确认完成");
                    EventBus.getDefault().post(new EndingBean());
                    finish();
                } else {
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }
}
