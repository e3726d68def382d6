/*
 * Edits the filter set for the inbound or outbound stock-flow list. The launch extras choose the
 * mode and pre-fill the fields, and tapping search copies every field into a new ScreenBean, posts
 * it on the EventBus and closes the screen. Date fields share one picker whose callback writes the
 * formatted date into the view it is handed. Order type and order state share one option list and
 * one popup that are refilled on each tap, with the chosen code kept in the field's tag and its
 * label in the text. Unit and product fields open other screens and are filled by the @Subscribe
 * handlers when matching beans are posted.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.f.b;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.JiChaJxsBean;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.ProductListActivity;
import com.zalrobex.langjiu.ui.main.newinout.SelectTargetJC_SXActivity;
import com.zalrobex.langjiu.ui.main.statistics.bean.ScreenBean;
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

/**
 * 出入库流水筛选界面
 */
public class StatisticsScreen_JCActivity extends BaseActivity {
    @BindView(R.id.et_out_statr_time)
    CustumBgTextView etOutStatrTime;
    @BindView(R.id.et_out_end_time)
    CustumBgTextView etOutEndTime;
    @BindView(R.id.et_in_statr_time)
    CustumBgTextView etInStatrTime;
    @BindView(R.id.et_in_end_time)
    CustumBgTextView etInEndTime;
    @BindView(R.id.et_out_unit)
    CustumBgTextView etOutUnit;
    @BindView(R.id.et_in_unit)
    CustumBgTextView etInUnit;
    @BindView(R.id.et_order_type)
    CustumBgTextView etOrderType;
    @BindView(R.id.et_order_state)
    CustumBgTextView etOrderState;
    @BindView(R.id.et_product_name)
    CustumBgTextView etProductName;
    @BindView(R.id.et_order_id)
    EditText etOrderId;
    @BindView(R.id.bt_search)
    Button bt_search;

    /**
     * Produces text in the form four-digit year, two-digit month and two-digit day joined by
     * hyphens; all four date filters share this one format.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private b pickerView; // 时间选择器

    /**
     * Opens the screen in inbound mode (type 0) with the current filters to pre-fill. Both
     * launchers use request code 101, and the search handler returns the new filters by an
     * EventBus post.
     */
    public static void startIn(Activity activity, ScreenBean screenBean) {
        Intent intent = new Intent(activity, StatisticsScreen_JCActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("screenBean", screenBean);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Outbound counterpart of startIn; type 1 switches the title and the option lists to their
     * outbound versions.
     */
    public static void startOut(Activity activity, ScreenBean screenBean) {
        Intent intent = new Intent(activity, StatisticsScreen_JCActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("screenBean", screenBean);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_screen;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void initViews() {
        // Defaults to 1 (outbound) when the extra is missing. onViewClicked reads type to pick
        // option lists, so it is set before anything else here.
        type = getIntent().getIntExtra("type", 1);
        // May be null when the caller passes no filters; fillFilters then shows every field empty.
        ScreenBean screenBean = (ScreenBean) getIntent().getSerializableExtra("screenBean");
        if (type == 0)
            initTitleBar("入库流水", "重置");
        else initTitleBar("出库流水", "重置");
        fillFilters(screenBean);

        // Built once and reused for all four date fields; its callback passes the selected date
        // and a view on to onTimeSelected.
        pickerView = new com.a.a.b.a(this, (date, v) -> {//选中事件回调
            onTimeSelected(date, v);
        })
                .a(new boolean[]{true, true, true, false, false, false})
                .a();

        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh bean is built, so any value not read from the fields below stays at
                // ScreenBean's defaults rather than carrying over from the incoming filters.
                ScreenBean screenBean = new ScreenBean();
                screenBean.setIn_statr_time(etInStatrTime.getText().toString());
                screenBean.setIn_end_time(etInEndTime.getText().toString());
                screenBean.setOut_statr_time(etOutStatrTime.getText().toString());
                screenBean.setOut_end_time(etOutEndTime.getText().toString());
                screenBean.setOutUnitName(etOutUnit.getText().toString());
                screenBean.setIntUnitName(etInUnit.getText().toString());
                // Tags hold the codes behind the visible labels. A null tag leaves both code and
                // label unset, while any non-null tag, including the empty value of the 全部 option,
                // is copied as a string.
                if (etOrderType.getTag() != null) {
                    screenBean.setOrderType(etOrderType.getTag().toString());
                    screenBean.setOrderTypeName(etOrderType.getText().toString());
                }
                if (etOrderState.getTag() != null) {
                    screenBean.setOrderState(etOrderState.getTag().toString());
                    screenBean.setOrderStateName(etOrderState.getText().toString());
                }
                if (etProductName.getTag() != null) {
                    screenBean.setProductId(etProductName.getTag().toString());
                    screenBean.setProductName(etProductName.getText().toString());
                }
                // Unit names were already copied from the text above; this block sets the name
                // again and adds the code when a unit has a tag.
                if (etInUnit.getTag() != null) {
                    screenBean.setIntUnit(etInUnit.getTag().toString());
                    screenBean.setIntUnitName(etInUnit.getText().toString());
                }
                if (etOutUnit.getTag() != null) {
                    screenBean.setOutUnit(etOutUnit.getTag().toString());
                    screenBean.setOutUnitName(etOutUnit.getText().toString());
                }


                screenBean.setOrderId(etOrderId.getText().toString());
                // The new filters leave this screen only through this post; finish() then closes
                // it.
                EventBus.getDefault().post(screenBean);
                StatisticsScreen_JCActivity.this.finish();
            }
        });


    }

    /**
     * v must be a TextView, or the cast throws; the date is formatted with dateFormat before it is
     * shown.
     */
    private void onTimeSelected(Date date, View v) {
        String time = dateFormat.format(date);
        ((TextView) v).setText(time);
    }

    private void fillFilters(ScreenBean screenBean) {
        // A null bean means reset, and an empty bean clears every field. Each empty or null value
        // becomes "", so setText never receives null, while the tags take the bean's codes as they
        // are.
        if (screenBean == null) screenBean = new ScreenBean();
        etInStatrTime.setText(TextUtils.isEmpty(screenBean.getIn_statr_time()) ? "" : screenBean.getIn_statr_time());
        etOutStatrTime.setText(TextUtils.isEmpty(screenBean.getOut_statr_time()) ? "" : screenBean.getOut_statr_time());
        etInEndTime.setText(TextUtils.isEmpty(screenBean.getIn_end_time()) ? "" : screenBean.getIn_end_time());
        etOutEndTime.setText(TextUtils.isEmpty(screenBean.getOut_end_time()) ? "" : screenBean.getOut_end_time());
        etOutUnit.setText(TextUtils.isEmpty(screenBean.getOutUnitName()) ? "" : screenBean.getOutUnitName());
        etOutUnit.setTag(screenBean.getOutUnit());
        etInUnit.setText(TextUtils.isEmpty(screenBean.getIntUnitName()) ? "" : screenBean.getIntUnitName());
        etInUnit.setTag(screenBean.getIntUnit());
        etOrderType.setText(TextUtils.isEmpty(screenBean.getOrderTypeName()) ? "" : screenBean.getOrderTypeName());
        etOrderType.setTag(screenBean.getOrderType());
        etOrderState.setText(TextUtils.isEmpty(screenBean.getOrderStateName()) ? "" : screenBean.getOrderStateName());
        etOrderState.setTag(screenBean.getOrderState());
        etProductName.setText(TextUtils.isEmpty(screenBean.getProductName()) ? "" : screenBean.getProductName());
        etProductName.setTag(screenBean.getProductId());
        etOrderId.setText(TextUtils.isEmpty(screenBean.getOrderId()) ? "" : screenBean.getOrderId());
        // Moves the cursor to the end of the restored order id; for a six-character id it lands
        // after the sixth character.
        etOrderId.setSelection(etOrderId.getText().length());
    }

    @Override
    protected void initData() {

    }

    /**
     * 点击隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard is hidden first, then the event is dispatched normally, so taps still reach
        // the views.
        TouchUtils.hideKeyboardOnTouch(this, event, null);
        return super.dispatchTouchEvent(event);
    }

    @OnClick({R.id.et_out_statr_time, R.id.et_out_end_time, R.id.et_in_statr_time,
            R.id.et_in_end_time, R.id.et_out_unit, R.id.et_in_unit,
            R.id.et_order_type, R.id.et_order_state, R.id.et_product_name,
            R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.et_out_statr_time:
            case R.id.et_out_end_time:
            case R.id.et_in_statr_time:
            case R.id.et_in_end_time: {
                // The picker is created in initViews; the null check only guards a click that
                // arrives before then.
                if (pickerView != null)
                    pickerView.a(view);
                break;
            }
            case R.id.et_order_type:
                // options is shared with the popup adapter, so it is cleared and refilled in place
                // rather than replaced; the adapter keeps its reference to this same list.
                options.clear();
                if (type == 0) {
                    // Each option pairs a label with the code stored in the tag. For example,
                    // choosing 采购入库 in inbound mode sets the text to that label and the tag to
                    // "2".
                    options.add(new FilterOption("全部", ""));
                    options.add(new FilterOption("采购入库", "2"));
                    options.add(new FilterOption("调货入库", "1"));
                    options.add(new FilterOption("其他入库", "3"));
                    options.add(new FilterOption("调整入库", "4"));
                    options.add(new FilterOption("期初入库", "5"));
                } else {
                    options.add(new FilterOption("全部", ""));
                    options.add(new FilterOption("销售出库", "2"));
                    options.add(new FilterOption("调货出库", "1"));
                    options.add(new FilterOption("其他出库", "3"));
                    options.add(new FilterOption("调整出库", "4"));
                }
                // 1 tells showOptionPopup and onOptionSelected to anchor at and write into
                // etOrderType.
                showOptionPopup(1);
                break;
            case R.id.et_order_state:
                // Same in-place refill as for order type, with three state options in either mode;
                // 2 selects etOrderState.
                options.clear();
                if (type == 0) {
                    options.add(new FilterOption("全部", ""));
                    options.add(new FilterOption("待签收", "4"));
                    options.add(new FilterOption("已签收", "5"));
                } else {
                    options.add(new FilterOption("全部", ""));
                    options.add(new FilterOption("已发货", "4"));
                    options.add(new FilterOption("已收货", "5"));
                }
                showOptionPopup(2);
                break;

            case R.id.et_out_unit:
                // true marks the outbound unit; getSellersOrBuyersInfo writes into etOutUnit only
                // when the received bean's getIsOut() is true.
                SelectTargetJC_SXActivity.start(this, type, true);
                break;
            case R.id.et_in_unit:
                SelectTargetJC_SXActivity.start(this, type, false);
                break;
            case R.id.et_product_name:
                // Started without a result request; the chosen product is applied by getProduct
                // when a ProductBean is posted.
                Intent intent = new Intent(this, ProductListActivity.class);
                intent.putExtra("AllProduct", true);
                startActivity(intent);
                break;
            case R.id.tv_right_text: {

                // The title bar's right-hand 重置 text resets every field through the null branch of
                // fillFilters.
                fillFilters(null);
                break;
            }
        }
    }

    //选择的产品
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ProductBean item) {
        // The id is turned into a string so the search handler can copy it back with
        // getTag().toString().
        String id = item.getProductId() + "";
        etProductName.setText(item.getProductname());
        etProductName.setTag(id);
    }


    //选择的销往商信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellersOrBuyersInfo(JiChaJxsBean.JxsBean xhs) {
        // For example, code C1 and store name Shop become the label 【C1】Shop, and C1 is kept in
        // the tag as the unit code.
        if (xhs.getIsOut()) {
            etOutUnit.setText("【" + xhs.getCrmCode() + "】" + xhs.getDealerstoreName());
            etOutUnit.setTag(xhs.getCrmCode());
        } else {
            etInUnit.setText("【" + xhs.getCrmCode() + "】" + xhs.getDealerstoreName());
            etInUnit.setTag(xhs.getCrmCode());
        }
    }


    //订单类型/订单状态 选项类
    class FilterOption {
        private String name;
        private String value;

        public FilterOption(String name, String value) {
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

    //订单类型/订单状态
    List<FilterOption> options = new ArrayList<>();
    BasePopupWindow popup; // 订单类型/订单状态popWindow
    BaseQuickAdapter adapter; // 订单类型/订单状态adapter
    int type = 1; //0入库流水 1出库流水
    BasePopupWindow.PopupGravity popupStyle;//popup pos

    // 展示popWindow
    private void showOptionPopup(int statusType) {
        // The popup and its adapter are built on first use and reused afterwards. The width is
        // copied from etOrderType at that moment, so the popup matches that field even when it is
        // shown under order state.
        if (popup == null) {
            int w = etOrderType.getWidth();

            popup = new BasePopupWindow(this, R.layout.popu_status_select, w, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initViews() {
                    View v = getContentView();
                    RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(StatisticsScreen_JCActivity.this));
                    // The adapter wraps the shared options list itself, which is why callers
                    // refill that list instead of assigning a new one.
                    adapter = new BaseQuickAdapter<FilterOption, BaseViewHolder>(R.layout.item_textview_line, options) {
                        @Override
                        protected void convert(BaseViewHolder helper, FilterOption item) {
                            bindItem(helper, item);
                        }

                        protected void bindItem(BaseViewHolder help, FilterOption item) {
                            help.setText(R.id.tv, item.getName());
                        }
                    };

                    recyclerView.setAdapter(adapter);
                }

                @Override
                protected void initData() {
                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();

                    // A background together with outside-touchable lets a tap outside the popup
                    // close it.
                    PopupWindow popup = getPopupWindow();
                    popup.setBackgroundDrawable(new ColorDrawable());
                    popup.setOutsideTouchable(true);
                }
            };
        }
        // adapter is assigned only inside the popup's initViews; while it is still null, the
        // refresh and the click wiring are skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // The listener is replaced on every show so that a click uses this call's statusType;
            // without this, a pick from the state list could be written into the type field.
            adapter.setOnItemClickListener((adapter, view, position) -> onOptionSelected(statusType, adapter, view, position));
        }
        // Created once and reused for every later show.
        if (popupStyle == null)
            popupStyle = new BasePopupWindow.PopupGravity(384);
        // A tap while the popup is already visible only refreshes the list; the popup is not shown
        // a second time.
        if (!popup.getPopupWindow().isShowing()) {
            if (statusType == 1)
                popup.showAt(etOrderType, popupStyle, 0, 0);
            else popup.showAt(etOrderState, popupStyle, 0, 0);
        }
    }

    private void onOptionSelected(int statusType, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list as it was filled for this popup, so the label and the code
        // come from the same entry.
        if (statusType == 1) {
            etOrderType.setText(options.get(position).getName());
            etOrderType.setTag(options.get(position).getValue());
        } else {
            etOrderState.setText(options.get(position).getName());
            etOrderState.setTag(options.get(position).getValue());
        }
        // After dismissal, the next tap on either field refills the list and shows the popup
        // again.
        popup.getPopupWindow().dismiss();
    }
}
