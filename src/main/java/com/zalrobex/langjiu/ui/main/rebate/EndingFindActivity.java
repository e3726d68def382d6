/*
 * Edits one set of search filters held in an EedingFindBean and returns it to whoever opened the
 * screen. The bean comes from the intent, or starts empty. Edits from the date picker, the
 * order-id field, the status popup and ZhongDuanBean events all write into it, and refreshFields
 * then redraws every field from it. The intent's "type" extra, set to 0 or 1 by the two launch
 * methods, picks the labels, the visible rows and the status choices. btn_02 posts the bean on the
 * default EventBus and closes the screen; btn_01 swaps in a fresh bean.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.f.b;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.EedingFindBean;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.rebate.bean.ZhongDuanBean;
import com.zalrobex.langjiu.util.TouchUtils;
import com.zalrobex.langjiu.util.popup.BasePopupWindow;
import com.zalrobex.langjiu.view.CustumBgTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndingFindActivity extends BaseActivity {

    @BindView(R.id.et_in_statr_time)
    CustumBgTextView etInStatrTime;
    @BindView(R.id.et_in_end_time)
    CustumBgTextView etInEndTime;
    @BindView(R.id.et_order_id)
    EditText etOrderId;
    @BindView(R.id.et_zd)
    CustumBgTextView etZd;
    @BindView(R.id.et_px)
    CustumBgTextView etPx;
    @BindView(R.id.et_order_type)
    CustumBgTextView etOrderType;
    @BindView(R.id.tv_flag_time)
    TextView tvFlagTime;
    @BindView(R.id.tv_flag_code)
    TextView tvFlagCode;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;

    /**
     * Produces year-month-day strings joined by dashes; both date filters are stored as text in
     * this form, not as Date objects.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private b timePicker;

    /**
     * Holds the filter state for the whole screen; the views only mirror it through refreshFields,
     * and btn_01 replaces it with a new instance.
     */
    EedingFindBean findBean;

    BaseQuickAdapter statusAdapter;
    /**
     * The status popup's adapter keeps this same list, so onViewClicked refills it in place
     * instead of assigning a new list.
     */
    List<StatusItem> orderStates = new ArrayList<>();
    BasePopupWindow statusPopup;
    BasePopupWindow.PopupGravity popupConfig;

    /**
     * Type 0 shows the apply labels and rows ll01/ll02. Request code 101 is passed, but btn_02
     * hands the criteria back by the EventBus post and never calls setResult.
     */
    public static void launchApply(Activity context, EedingFindBean eedingFindBean) {
        Intent intent = new Intent(context, EndingFindActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("eedingFindBean", eedingFindBean);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Same as launchApply but with type 1, which hides ll01 and ll02 and offers two order states
     * plus '全部'.
     */
    public static void launchSubmit(Activity context, EedingFindBean eedingFindBean) {
        Intent intent = new Intent(context, EndingFindActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("eedingFindBean", eedingFindBean);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Opts into event-bus registration so that getProduct can receive ZhongDuanBean events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ending_find;
    }

    @Override
    protected void initViews() {
        initTitleBar("查询");
        // A missing "type" extra defaults to 0, so the screen then behaves as if opened by
        // launchApply.
        if (getIntent().getIntExtra("type", 0) == 0) {
            tvFlagTime.setText("申请时间：");
            tvFlagCode.setText("兑付单号：");
            ll01.setVisibility(View.VISIBLE);
            ll02.setVisibility(View.VISIBLE);
            etOrderId.setHint("请输入兑付单号");
        } else {
            tvFlagTime.setText("提交时间：");
            tvFlagCode.setText("　　单号：");
            ll01.setVisibility(View.GONE);
            ll02.setVisibility(View.GONE);
            etOrderId.setHint("请输入单号");
        }
        // A null extra falls back to an empty bean, so later code can call findBean setters
        // without checking for null.
        findBean = (EedingFindBean) getIntent().getSerializableExtra("eedingFindBean");
        if (findBean == null) {
            findBean = new EedingFindBean();
        }
        refreshFields();
        // onDateSelected is passed as the callback and receives the View handed to
        // timePicker.a(view) in onViewClicked; that View is how start and end are told apart.
        timePicker = new com.a.a.b.a(this, this::onDateSelected).a(new boolean[]{true, true, true, false, false, false}).a();
        findViewById(R.id.btn_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset creates a new bean instead of clearing fields; the TextWatcher reads
                // findBean when it fires, so it writes into the new instance.
                findBean = new EedingFindBean();
                refreshFields();
            }
        });
        findViewById(R.id.btn_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live bean itself is posted, not a copy, and the activity finishes right
                // after.
                EventBus.getDefault().post(findBean);
                finish();
            }
        });
        etOrderId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every keystroke and also when refreshFields sets the text in code,
                // which writes the same value back into the bean.
                findBean.setOrderCode(s.toString());
            }
        });
    }

    /**
     * Any view other than et_in_statr_time is treated as the end-time field, so only the two date
     * views should reach this method.
     */
    private void onDateSelected(Date date, View view) {
        String time = dateFormat.format(date);
        if (view.getId() == R.id.et_in_statr_time) {
            findBean.setStatr_time(time);
        } else {
            findBean.setEnd_time(time);
        }
        refreshFields();
    }

    /**
     * Null or empty names are shown as '全部'. The caret is moved to the end of the restored order
     * code so that typing continues after it.
     */
    private void refreshFields() {
        if (findBean != null) {
            etInStatrTime.setText(findBean.getStatr_time());
            etInEndTime.setText(findBean.getEnd_time());
            etOrderId.setText(findBean.getOrderCode());
            etOrderId.setSelection(etOrderId.getText().length());
            etZd.setText(TextUtils.isEmpty(findBean.getUnitName()) ? "全部" : findBean.getUnitName());
            etPx.setText(TextUtils.isEmpty(findBean.getProductName()) ? "全部" : findBean.getProductName());
            etOrderType.setText(TextUtils.isEmpty(findBean.getOrderStateName()) ? "全部" : findBean.getOrderStateName());
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.et_in_statr_time, R.id.et_in_end_time, R.id.et_order_type, R.id.et_px, R.id.et_zd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_in_end_time:
                timePicker.a(view);
                break;
            case R.id.et_in_statr_time:
                timePicker.a(view);
                break;
            case R.id.et_order_type:
                // The list is rebuilt on every click because the adapter shares it. '全部' always
                // comes first with an empty value, and choosing it clears the state filter.
                orderStates.clear();
                if (getIntent().getIntExtra("type", 0) == 0) {
                    orderStates.add(new StatusItem("全部", ""));
                    orderStates.add(new StatusItem("待我确认", "0"));
                    orderStates.add(new StatusItem("待郎酒确认", "1"));
                    orderStates.add(new StatusItem("兑付完成", "2"));
                } else {
                    orderStates.add(new StatusItem("全部", ""));
                    orderStates.add(new StatusItem("已提交", "0"));
                    orderStates.add(new StatusItem("已核销", "1"));
                }
                showStatusPopup();
                break;
            case R.id.et_px:
                // getProduct is this class's handler for ZhongDuanBean results; its isZD flag
                // separates results for etZd from results for etPx.
                SelectListActivity.startProductSelect(this);
                break;
            case R.id.et_zd:
                SelectListActivity.startTerminalSelect(this);
                break;
        }
    }

    /**
     * isZD routes the result to the unit fields, otherwise to the product fields. Choosing '全部'
     * sets both the name and the id to empty strings. Any other choice stores the name followed by
     * the code in parentheses, so name "A" and code "X1" become "A (X1)", and stores the id
     * converted to a string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ZhongDuanBean zhongDuanBean) {
        if (zhongDuanBean.isZD()) {
            if ("全部".equals(zhongDuanBean.getName())) {
                findBean.setUnitName("");
                findBean.setUnitId("");
            } else {
                findBean.setUnitName(zhongDuanBean.getName() + " (" + zhongDuanBean.getCode() + ")");
                findBean.setUnitId(zhongDuanBean.getId() + "");
            }
        } else {
            if ("全部".equals(zhongDuanBean.getName())) {
                findBean.setProductName("");
                findBean.setProductId("");
            } else {
                findBean.setProductName(zhongDuanBean.getName() + " (" + zhongDuanBean.getCode() + ")");
                findBean.setProductId(zhongDuanBean.getId() + "");
            }
        }
        refreshFields();
    }

    /**
     * The popup is built only once, with etOrderType's width at that first call. Later calls reuse
     * it, refresh the adapter over the refilled orderStates, and show it only if it is not already
     * showing.
     */
    private void showStatusPopup() {
        if (statusPopup == null) {
            int width = etOrderType.getWidth();
            statusPopup = new BasePopupWindow(this, R.layout.popu_status_select, width, ViewGroup.LayoutParams.WRAP_CONTENT) {

                @Override
                protected void initViews() {
                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(EndingFindActivity.this));
                    // Holds a reference to orderStates, so changes made in onViewClicked appear
                    // after notifyDataSetChanged.
                    statusAdapter = new BaseQuickAdapter<StatusItem, BaseViewHolder>(R.layout.item_textview_line, orderStates) {
                        @Override
                        protected void convert(BaseViewHolder helper, StatusItem item) {
                            convertStatus(helper, item);
                        }

                        protected void convertStatus(BaseViewHolder helper, StatusItem item) {
                            helper.setText(R.id.tv, item.getName());
                        }
                    };
                    recyclerView.setAdapter(statusAdapter);
                }

                @Override
                protected void initData() {

                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();
                    PopupWindow popupWindow = getPopupWindow();
                    // A background is set together with outside-touchable, so a touch outside the
                    // popup dismisses it.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                }
            };
        }
        // statusAdapter is assigned inside the popup's initViews; if that has not run, this check
        // skips the refresh and the click listener.
        if (statusAdapter != null) {
            statusAdapter.notifyDataSetChanged();
            statusAdapter.setOnItemClickListener((adapter, view, position) -> onStatusItemClick(adapter, view, position));
        }
        if (popupConfig == null) {
            popupConfig = new BasePopupWindow.PopupGravity(384);
        }

        if (!statusPopup.getPopupWindow().isShowing()) {
            statusPopup.showAt(etOrderType, popupConfig, 0, 0);
        }
    }


    /**
     * position indexes orderStates directly, which matches the rows because the adapter uses the
     * same list. The item's name is displayed and its value becomes the state filter.
     */
    private void onStatusItemClick(BaseQuickAdapter adapter, View view, int position) {
        findBean.setOrderStateName(orderStates.get(position).getName());
        findBean.setOrderState(orderStates.get(position).getValue());
        refreshFields();
        statusPopup.getPopupWindow().dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchUtils.hideKeyboardOnTouch(this, event, null);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Pairs a status label with the value stored in the filter; the '全部' entry carries an empty
     * value.
     */
    class StatusItem {
        private String name;
        private String value;

        public StatusItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
