/*
 * Filter form for stock flow statistics, in inbound mode (type 0) or outbound mode (type 1).
 * startInbound and startOutbound pass the mode and the previous filter to the screen, and
 * initViews uses them to fill the form through fillForm. Each coded field shows a label as its
 * text and keeps the chosen code in the view's tag. Unit and product picks come back from other
 * screens as EventBus events, and order type and order state are picked from one shared popup
 * whose option list is refilled before each show. The search button copies every field into a new
 * ScreenBean, posts it on the default EventBus and closes the screen.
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
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.ProductListActivity;
import com.zalrobex.langjiu.ui.main.statistics.bean.ScreenBean;
import com.zalrobex.langjiu.util.TouchUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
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
 * name：统计 筛选
 */

public class StatisticsScreenActivity extends BaseActivity {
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
     * Built once in initViews and shared by all four date fields; onViewClicked null-checks it
     * before each use.
     */
    private b timePicker;
    /**
     * Turns a picked date into year-month-day text with zero-padded month and day, which is what
     * ends up in the time fields and the posted filter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Created lazily on the first dropdown tap and then reused for both the order type and the
     * order state dropdowns.
     */
    BasePopupWindow statusPopup;
    BasePopupWindow.PopupGravity popupAnimation;
    /**
     * The popup adapter is built over this same list instance, so options must be cleared and
     * refilled in place; assigning a new list would leave the adapter showing stale rows.
     */
    List<FilterOption> options = new ArrayList<>();
    BaseQuickAdapter adapter;
    // 0表示入库流水 1表示出库流水
    int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_screen;
    }

    /**
     * 启动出库流水界面
     */
    public static void startOutbound(Activity context, ScreenBean screenBean) {
        // Type 1 opens outbound mode. The earlier filter travels as a Serializable extra so the
        // form reopens with the user's previous choices.
        Intent intent = new Intent(context, StatisticsScreenActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("screenBean", screenBean);
        context.startActivityForResult(intent, 101);
    }

    /**
     * 启动入库流水界面
     */
    public static void startInbound(Activity context, ScreenBean screenBean) {
        // Type 0 opens inbound mode; otherwise the same as startOutbound.
        Intent intent = new Intent(context, StatisticsScreenActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("screenBean", screenBean);
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected void initViews() {
        // Defaults to 1, so a launch without the extra opens outbound mode. The bean may be null,
        // and fillForm replaces null with an empty bean.
        type = getIntent().getIntExtra("type", 1);
        ScreenBean screenBean = (ScreenBean) getIntent().getSerializableExtra("screenBean");

        // The unit field for the current direction is locked here. fillForm locks it again so the
        // reset path keeps the same rule.
        if (type == 0) {
            initTitleBar("入库流水", "重置");
            etInUnit.setEnabled(false);
        } else {
            initTitleBar("出库流水", "重置");
            etOutUnit.setEnabled(false);
        }
        // Must come after type is read, because fillForm uses type to choose which unit field gets
        // the default name.
        fillForm(screenBean);
        timePicker = new com.a.a.b.a(this, this::onTimeSelected)
                .a(new boolean[]{true, true, true, false, false, false}).a();

        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bean is built from what the form shows. Times, unit names and the order
                // id are copied as plain text, which may be empty strings. Coded fields are set
                // only when their view has a tag.
                ScreenBean screenBean = new ScreenBean();
                screenBean.setIn_statr_time(etInStatrTime.getText().toString());
                screenBean.setIn_end_time(etInEndTime.getText().toString());
                screenBean.setOut_statr_time(etOutStatrTime.getText().toString());
                screenBean.setOut_end_time(etOutEndTime.getText().toString());
                screenBean.setOutUnitName(etOutUnit.getText().toString());
                screenBean.setIntUnitName(etInUnit.getText().toString());
                // A null tag means nothing was chosen, so both code and name stay unset. A chosen
                // 全部 entry has tag "", so an empty code is sent instead.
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
                // When a unit was picked, its tag code is set and the name set above is written
                // again from the same text.
                if (etInUnit.getTag() != null) {
                    screenBean.setIntUnit(etInUnit.getTag().toString());
                    screenBean.setIntUnitName(etInUnit.getText().toString());
                }
                if (etOutUnit.getTag() != null) {
                    screenBean.setOutUnit(etOutUnit.getTag().toString());
                    screenBean.setOutUnitName(etOutUnit.getText().toString());
                }
                screenBean.setOrderId(etOrderId.getText().toString());

                // The opener receives the filter as an event rather than as an activity result.
                // The screen finishes right after posting.
                EventBus.getDefault().post(screenBean);
                finish();
            }
        });
    }

    /**
     * Writes the formatted date into the view handed to the callback; the cast assumes that view
     * is a TextView.
     */
    private void onTimeSelected(Date date, View view) {
        String time = dateFormat.format(date);
        ((TextView) view).setText(time);
    }

    /**
     * Also used by reset with null, which turns into an empty bean and so clears every field. The
     * default unit name always replaces the bean's unit name for the current direction, while that
     * field's tag still comes from the bean.
     */
    private void fillForm(ScreenBean screenBean) {
        if (screenBean == null) {
            screenBean = new ScreenBean();
        }

        // 默认仓储名称
        String unitName = UserInfoStore.loadUserInfo().getName();
        // 存在用户名时加上【用户名】前缀
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("username"))) {
            // Example: with stored username "A01" and user-info name "Main", the field shows
            // "【A01】Main"; with no username it shows just "Main".
            unitName = "【" + SPUtils.getInstance().getString("username") + "】" + unitName;
        }
        // 如果type=0表示入库记录
        if (type == 0) {
            // 默认仓储名称
            screenBean.setIntUnitName(unitName);
            etInUnit.setEnabled(false);
        } else {
            // 默认仓储名称
            screenBean.setOutUnitName(unitName);
            etOutUnit.setEnabled(false);
        }
        // Each ternary maps a null or empty bean value to "", so the views never show the text
        // "null".
        etInStatrTime.setText(TextUtils.isEmpty(screenBean.getIn_statr_time()) ? "" : screenBean.getIn_statr_time());
        etOutStatrTime.setText(TextUtils.isEmpty(screenBean.getOut_statr_time()) ? "" : screenBean.getOut_statr_time());
        etInEndTime.setText(TextUtils.isEmpty(screenBean.getIn_end_time()) ? "" : screenBean.getIn_end_time());
        etOutEndTime.setText(TextUtils.isEmpty(screenBean.getOut_end_time()) ? "" : screenBean.getOut_end_time());
        etOutUnit.setText(TextUtils.isEmpty(screenBean.getOutUnitName()) ? "" : screenBean.getOutUnitName());
        // The tag may be null here, and the search handler reads a null tag as "no selection".
        etOutUnit.setTag(screenBean.getOutUnit());
        etInUnit.setText(TextUtils.isEmpty(screenBean.getIntUnitName()) ? "" : screenBean.getIntUnitName());
        etInUnit.setTag(screenBean.getIntUnit());
        etOrderType.setText(TextUtils.isEmpty(screenBean.getOrderTypeName()) ? "" : screenBean.getOrderTypeName());
        etOrderType.setTag(screenBean.getOrderType());
        etOrderState.setText(TextUtils.isEmpty(screenBean.getOrderStateName()) ? "" : screenBean.getOrderStateName());
        etOrderState.setTag(screenBean.getOrderState());
        // 商品名称
        etProductName.setText(TextUtils.isEmpty(screenBean.getProductName()) ? "" : screenBean.getProductName());
        etProductName.setTag(screenBean.getProductId());
        etOrderId.setText(TextUtils.isEmpty(screenBean.getOrderId()) ? "" : screenBean.getOrderId());
        // Puts the cursor after any restored order id, so typing continues at the end.
        etOrderId.setSelection(etOrderId.getText().length());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on a touch, then passes the event on so normal touch handling
        // still runs.
        TouchUtils.hideKeyboardOnTouch(this, ev, null);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so getProduct and getSellersOrBuyersInfo receive the picks posted by the product
        // and unit screens.
        return true;
    }

    @OnClick({R.id.et_out_statr_time, R.id.et_out_end_time, R.id.et_in_statr_time, R.id.et_in_end_time, R.id.et_out_unit, R.id.et_in_unit,
            R.id.et_order_type, R.id.et_order_state, R.id.et_product_name, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_out_statr_time:
                // All four date fields open the same picker with the tapped view.
                if (timePicker != null) {
                    timePicker.a(view);
                }
                break;
            case R.id.et_out_end_time:
                if (timePicker != null) {
                    timePicker.a(view);
                }
                break;
            case R.id.et_in_statr_time:
                if (timePicker != null) {
                    timePicker.a(view);
                }
                break;
            case R.id.et_in_end_time:
                if (timePicker != null) {
                    timePicker.a(view);
                }
                break;
            case R.id.et_out_unit:
                // The boolean tells the target screen which side is picked: true for the out unit,
                // false for the in unit. The result comes back through getSellersOrBuyersInfo.
                StatisticsSelectTargetActivity.start(this, type, true);
                break;
            case R.id.et_in_unit:
                // 入库单位
                StatisticsSelectTargetActivity.start(this, type, false);
                break;
            case R.id.et_order_type:
                // The list is rebuilt on every tap because inbound and outbound offer different
                // labels for the same codes (for example code "2" is purchase inbound or sales
                // outbound), and only inbound has code "5".
                options.clear();
                if (type == 0) {
                    options.add(new FilterOption("全部", ""));
                    options.add(new FilterOption("采购入库", "2"));
                    options.add(new FilterOption("调货入库", "1"));
                    options.add(new FilterOption("其他入库", "3"));
                    options.add(new FilterOption("调整入库", "4"));
                    options.add(new FilterOption("期初入库", "5"));
                    options.add(new FilterOption("转库入库", "8"));
                } else {
                    options.add(new FilterOption("全部", ""));
                    options.add(new FilterOption("销售出库", "2"));
                    options.add(new FilterOption("调货出库", "1"));
                    options.add(new FilterOption("其他出库", "3"));
                    options.add(new FilterOption("调整出库", "4"));
                    options.add(new FilterOption("转库出库", "8"));
                }
                // Kind 1 means order type and kind 2 means order state. onOptionSelected uses the
                // same numbers to choose the field to fill.
                showOptionPopup(1);
                break;
            case R.id.et_order_state:
                // Codes "4" and "5" are shared by both modes; only the labels change with the
                // direction.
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
            case R.id.et_product_name:
                // 商品
                Intent intent = new Intent(this, ProductListActivity.class);
                // The chosen product returns as a ProductBean event handled by getProduct, not as
                // an activity result.
                intent.putExtra("AllProduct", true);
                startActivity(intent);
                break;
            case R.id.tv_right_text:
                // 右顶部【重置】按钮
                fillForm(null);
                break;
        }
    }

    // 选择商品回显
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ProductBean mProductBean) {
        // The product id is turned into a String, so the tag is a String like the other tags.
        String id = mProductBean.getProductId() + "";
        etProductName.setText(mProductBean.getProductname());
        etProductName.setTag(id);
    }

    // 选择单位返回数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellersOrBuyersInfo(ScreenBean.SellersOrBuyersInfo sellersOrBuyersInfo) {

        // Seller-or-buyer "1" fills the in unit and any other value fills the out unit. Example:
        // code "W2" with name "East" shows "【W2】East" and keeps tag "W2".
        if ("1".equals(sellersOrBuyersInfo.getSellerOrBuyer())) {
            etInUnit.setText("【" + sellersOrBuyersInfo.getCode() + "】" + sellersOrBuyersInfo.getName());
            etInUnit.setTag(sellersOrBuyersInfo.getCode());
        } else {
            etOutUnit.setText("【" + sellersOrBuyersInfo.getCode() + "】" + sellersOrBuyersInfo.getName());
            etOutUnit.setTag(sellersOrBuyersInfo.getCode());
        }
    }

    private void showOptionPopup(final int kind) {
        if (statusPopup == null) {
            // The width comes from the order type field even when the popup is later anchored to
            // order state, and it is fixed when the popup is first created.
            int width = etOrderType.getWidth();
            statusPopup = new BasePopupWindow(this, R.layout.popu_status_select, width, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initViews() {
                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(StatisticsScreenActivity.this));
                    // The adapter is stored on the activity so showOptionPopup can refresh it and
                    // set its click listener on later shows.
                    StatisticsScreenActivity.this.adapter = new BaseQuickAdapter<FilterOption, BaseViewHolder>(R.layout.item_textview_line, options) {
                        @Override
                        protected void convert(BaseViewHolder helper, FilterOption item) {
                            bindItem(helper, item);
                        }

                        protected void bindItem(BaseViewHolder viewholder, FilterOption item) {
                            viewholder.setText(R.id.tv, item.getLabel());
                        }
                    };
                    recyclerView.setAdapter(StatisticsScreenActivity.this.adapter);
                }

                @Override
                protected void initData() {

                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();
                    PopupWindow popupWindow = getPopupWindow();
                    // A background drawable is set together with outside-touchable so that a tap
                    // outside the popup closes it.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                }

            };
        }
        // notifyDataSetChanged picks up the refilled options. The listener is set again on every
        // show so the kind it carries matches the field that opened the popup. The null check
        // skips both steps if the adapter was never created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                onOptionSelected(kind, adapter, view, position);
            });
        }
        if (popupAnimation == null) {
            // Created once and reused for every show.
            popupAnimation = new BasePopupWindow.PopupGravity(384);
        }

        // A tap while the popup is already open neither moves it nor shows it again.
        if (!statusPopup.getPopupWindow().isShowing()) {
            if (kind == 1) {
                statusPopup.showAt(etOrderType, popupAnimation, 0, 0);
            } else {
                statusPopup.showAt(etOrderState, popupAnimation, 0, 0);
            }
        }
    }

    // 下拉框选择回显
    private void onOptionSelected(final int kind, BaseQuickAdapter adapter, View view, int position) {
        // Reads options at the tapped position. The list still holds what the popup shows, because
        // it is only refilled on the next dropdown tap.
        if (kind == 1) {
            // 订单类型
            etOrderType.setText(options.get(position).getLabel());
            etOrderType.setTag(options.get(position).getValue());
        } else {
            // 订单状态
            etOrderState.setText(options.get(position).getLabel());
            etOrderState.setTag(options.get(position).getValue());
        }
        // Closes the popup after each pick, so every selection needs a new tap.
        statusPopup.getPopupWindow().dismiss();
    }

    /**
     * A label and code pair for the dropdowns: the label goes into the view's text and the value
     * into its tag.
     */
    class FilterOption {
        private String label;
        private String value;

        public FilterOption(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
