/*
 * Shows the log timeline for a redemption record passed in the intent under "EndingBean".
 * initViews fills the header views with the record's number, status, terminal, category and
 * amount. It then builds the adapter and seeds it with one synthetic EndingLog carrying the status
 * label and code. loadLogs requests the record's logs by id and appends them after that seed row.
 * The adapter treats data position 0 as the status row and every later row as a log entry, each
 * with a collapsible comment whose open state is kept on the EndingLog itself.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBean;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingLog;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.List;

public class EndingRedemptionLogActivity extends BaseActivity {

    @BindView(R.id.tv_out_warehouse_document_number)
    TextView tvOutWarehouseDocumentNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.rv_bar_code)
    RecyclerView rvBarCode;
    BaseQuickAdapter logAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ending_log;
    }

    @Override
    protected void initViews() {
        initTitleBar("查看日志");
        EndingBean endingBean = (EndingBean) getIntent().getSerializableExtra("EndingBean");
        // Without a bean nothing is filled, and the adapter is never created.
        if (endingBean == null) {
            return;
        }
        tvOutWarehouseDocumentNumber.setText(endingBean.getDfNo());
        // Codes 0, 1 and 99 each get their own label and background colour. Any other code leaves
        // tvStatus as inflated, and that text is what gets copied into the seed row below.
        if (endingBean.getStatus() == 0) {
            tvStatus.setText("待确认");
            tvStatus.setBackgroundColor(Color.parseColor("#FF9933"));
        } else if (1 == endingBean.getStatus()) {
            tvStatus.setText("待示例酒业确认");
            tvStatus.setBackgroundColor(Color.parseColor("#3399FF"));
        } else if (99 == endingBean.getStatus()) {
            tvStatus.setText("兑付完成");
            tvStatus.setBackgroundColor(Color.parseColor("#33CC66"));
        }
        tv01.setText("[" + endingBean.getTerCode() + "]" + endingBean.getTerName());
        tv02.setText("品项：" + endingBean.getCategoryName());
        tv03.setText("兑付金额：" + NumberFormatUtils.formatTwoDecimals(endingBean.getDfMoney(), false) + "元");
        rvBarCode.setLayoutManager(new LinearLayoutManager(this));
        logAdapter = new BaseQuickAdapter<EndingLog, BaseViewHolder>(R.layout.item_ending_log) {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            protected void convert(BaseViewHolder helper, EndingLog item) {
                bindLogItem(helper, item);

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            protected void bindLogItem(BaseViewHolder helper, EndingLog item) {
                CustumBgLayout cl_oval_type = helper.getView(R.id.cl_oval_type);
                TextView tv_01 = helper.getView(R.id.tv_01);
                TextView tv_02 = helper.getView(R.id.tv_02);
                TextView tv_03 = helper.getView(R.id.tv_03);
                TextView tv_04 = helper.getView(R.id.tv_04);
                // Position is taken from the data list, so only the seed row added first takes
                // this branch. It shows the status label in the colour used by the header status,
                // with the detail texts hidden.
                if (getData().indexOf(item) == 0) {
                    helper.setVisible(R.id.line_top, false);
                    tv_01.setText(item.getLogUserName());
                    tv_01.setTextColor(Color.parseColor("#023D95"));
                    if (item.getDfType() == 0) {
                        tv_01.setTextColor(Color.parseColor("#FF9933"));
                        cl_oval_type.setColorBg(Color.parseColor("#FF9933"));
                    } else if (1 == item.getDfType()) {
                        tv_01.setTextColor(Color.parseColor("#3399FF"));
                        cl_oval_type.setColorBg(Color.parseColor("#3399FF"));
                    } else if (99 == item.getDfType()) {
                        tv_01.setTextColor(Color.parseColor("#33CC66"));
                        cl_oval_type.setColorBg(Color.parseColor("#33CC66"));
                    }
                    tv_02.setVisibility(View.GONE);
                    tv_03.setVisibility(View.GONE);
                    tv_04.setVisibility(View.GONE);
                } else {
                    // Ordinary log rows get a grey marker. For tv_01, logUserType 0, 1 and 2 each
                    // pick a confirmation or creation sentence filled with the user name, or "无"
                    // when the name is empty. Any other type leaves the text blank.
                    helper.setGone(R.id.line_top, true);
                    cl_oval_type.setColorBg(Color.parseColor("#C3C3C3"));
                    tv_01.setTextColor(Color.parseColor("#666666"));
                    String format = "";
                    if (item.getLogUserType() == 0) {
                        format = "示例酒业业务员确认通过，确认人【%s】";
                        format = String.format(format, TextUtils.isEmpty(item.getLogUserName()) ? "无" : item.getLogUserName());
                    } else if (item.getLogUserType() == 1) {
                        format = "经销商确认通过，确认人【%s】";
                        format = String.format(format, TextUtils.isEmpty(item.getLogUserName()) ? "无" : item.getLogUserName());
                    } else if (item.getLogUserType() == 2) {
                        format = "创建单据，创建人【%s】";
                        format = String.format(format, TextUtils.isEmpty(item.getLogUserName()) ? "无" : item.getLogUserName());
                    }

                    tv_01.setText(format);
                    tv_02.setText(item.getCreateDate());
                    tv_03.setText(TextUtils.isEmpty(item.getComments()) ? "" : item.getComments());
                    tv_02.setVisibility(View.VISIBLE);
                    tv_03.setVisibility(View.VISIBLE);
                    tv_04.setVisibility(View.VISIBLE);
                    // The tag carries the item so the toggle's click handler can read and flip its
                    // open flag. Keeping the flag on the EndingLog preserves each row's expanded
                    // state when its holder is rebound.
                    tv_04.setTag(item);
                    // 50 lines means expanded and 3 means collapsed; the runnable below compares
                    // the limit against 3 to tell which state is showing.
                    tv_03.setMaxLines(item.isOpen() ? 50 : 3);
                    tv_04.setBackgroundResource(item.isOpen() ? R.mipmap.icon_top_g : R.mipmap.icon_down_g);
                }
                // Once laid out, let tv_04 expand/collapse the comment if it is ellipsized
                tv_03.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = tv_03.getLayout();
                        if (layout != null) {
                            // Line counts and ellipsis are only known after layout, which is why
                            // this runs in a posted runnable; a null layout or zero lines leaves
                            // the toggle exactly as bound.
                            int lineCount = layout.getLineCount();
                            if (lineCount > 0)
                                if (layout.getEllipsisCount(lineCount - 1) > 0) {
                                    tv_04.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getTag() != null) {
                                                EndingLog _data = (EndingLog) v.getTag();
                                                if (_data.isOpen()) {
                                                    tv_03.setMaxLines(3);
                                                    tv_04.setBackgroundResource(R.mipmap.icon_down_g);
                                                    _data.setOpen(!_data.isOpen());
                                                } else {
                                                    tv_03.setMaxLines(50);
                                                    tv_04.setBackgroundResource(R.mipmap.icon_top_g);
                                                    _data.setOpen(!_data.isOpen());
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // When nothing is cut, a limit above 3 means the row is
                                    // expanded, so the toggle stays visible with the up arrow. At
                                    // 3 the comment fits, and the toggle is hidden.
                                    if (tv_03.getMaxLines() > 3) {
                                        tv_04.setVisibility(View.VISIBLE);
                                        tv_04.setBackgroundResource(R.mipmap.icon_top_g);
                                    } else {
                                        tv_04.setVisibility(View.GONE);
                                    }
                                }
                        }
                    }
                });
            }
        };
        rvBarCode.setAdapter(logAdapter);
        // The seed row must be added before the fetched logs, so that it sits at index 0, the
        // position bindLogItem treats as the status row.
        EndingLog endingLog = new EndingLog();
        endingLog.setLogUserName(tvStatus.getText().toString());
        endingLog.setDfType(endingBean.getStatus());
        logAdapter.addData(endingLog);
    }

    @Override
    protected void initData() {
        loadLogs();
    }

    /**
     * Re-reads the bean from the intent and sends its id under the "dfId" parameter.
     */
    private void loadLogs() {
        EndingBean endingBean = (EndingBean) getIntent().getSerializableExtra("EndingBean");
        Long longValue = null;
        try {
            if (endingBean != null) {
                longValue = endingBean.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        k.b("https://m.shop.example/precision/app/df/dfLogs").a("dfId", longValue.longValue()).a(this).a(new ResponseCallback<List<EndingLog>>(this, false) {
            @Override
            public void onResponse(i<List<EndingLog>, String> response) {
                // When response.d() holds, a non-empty response.e() list is appended after the
                // seed row. Otherwise a dialog carrying response.f() is shown, and its callback
                // finishes this activity.
                if (response.d()) {
                    if (response.e() != null && response.e().size() > 0) {
                        logAdapter.addData(response.e());
                    }
                } else {
                    new MaterialDialog.a(EndingRedemptionLogActivity.this).a(false)
                            .a("提示！").b(R.color.ljj)
                            .a(GravityEnum.CENTER).b(response.f())
                            .d(R.color.black).c("确定")
                            .a((dialog, which) -> {
                                finishOnConfirm(dialog, which);
                            }).b().show();
                }
            }

            private void finishOnConfirm(MaterialDialog dialog, DialogAction which) {
                EndingRedemptionLogActivity.this.finish();
            }
        });
    }

}
