package com.zalrobex.langjiu.ui.main.in;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.todo.DateFilter;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.newinout.BaseInWarehouseLocalOrderFragment;
import com.zalrobex.langjiu.ui.main.newinout.QueryInOrderActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.DropDownPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InWarehouseOrderNewActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.in_warehouse_screen_btn)
    TextView mScreenBtn;
    @BindView(R.id.rl_sx)
    RelativeLayout rl_sx;
    /**
     * The up and down arrow drawables are loaded only for order type 1 when the user's org type is
     * "40". Every other path leaves them null, so each use checks for null first.
     */
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.bt_scan_code_in_warehouse)
    Button bt_scan_code_in_warehouse;

    /**
     * Read from the intent in initViews, with -1 when the extra is absent. An absent or unknown
     * value adds no fragments, so the pager gets an empty list.
     */
    private int orderType;
    /**
     * The fixed locale keeps digits and separators independent of device settings. The output is a
     * four-digit year, a two-digit month and a two-digit day joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private com.a.a.f.b timePicker;

    /**
     * This list sets the tab order: index i here is the page shown under tabTitles[i]. The title
     * arrays chosen in initData must list the same tabs in the same order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Starts as an empty array, so the tab adapter counts zero tabs until initData replaces it.
     */
    private String[] tabTitles = new String[0];
    /**
     * Created only for order type 2. The screen button's non-type-1 branch calls it, and the
     * button is made visible only for type 2 and for type 1 with org type "40".
     */
    private DropDownPopup orderTypePopup;
    private List<String> typeTitles;


    /**
     * Receives every String posted on the default EventBus, on the main thread. It acts only on
     * "in_warehouse" and only when the stored user info's PDA tip flag is "1"; all other strings
     * are ignored. It depends on isRegisterEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(String resString) {
        if ("in_warehouse".equals(resString) && "1".equals(UserInfoStore.loadUserInfo().getPdaTipDisplay())) {
            showConfirmDialog();
        }
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.VISIBLE);
        bt_scan_code_in_warehouse.setVisibility(View.GONE);
        orderType = getIntent().getIntExtra("orderType", -1);
        mScreenBtn.setVisibility(View.GONE);
        // The picker's selection callback hands the chosen date and a view to showDate. The
        // six-element flag array is passed through as given.
        timePicker = new com.a.a.b.a(this,
                (Date date, View v) -> showDate(date, v))
                .a(new boolean[]{true, true, true, false, false, false}).a();
        // When the picker closes, both date fields get the down arrow back, undoing the up arrow
        // set when a field was tapped. If the drawables were never loaded, nothing changes.
        timePicker.a(new com.a.a.d.c() {
            @Override
            public void a(Object o) {
                if (arrowDownDrawable != null) {
                    arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
                    tv_end_time.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
                    tv_start_time.setCompoundDrawables(null, null, arrowDownDrawable, null);
                }
            }
        });
        // Each case sets the title and adds the fragments for that order kind. Cases 1 and 2 also
        // set up the screen button, and cases 3 and 250 show the scan button.
        switch (orderType) {
            case 1:
                // The org type "40" check is repeated below, in initData and in the search click.
                // All of these checks must agree, or the tab count, the title array and the search
                // target fall out of step.
                if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    mScreenBtn.setVisibility(View.VISIBLE);
                    arrowUpDrawable = getResources().getDrawable(R.mipmap.ic_top_h);
                    arrowDownDrawable = getResources().getDrawable(R.mipmap.ic_down_h);
                    arrowDownDrawable.setBounds(0, 0,
                            /// 一定记得要设置drawable的位置
                            /// getMinimumHeight()获取drawable的最小高度
                            /// getMinimumWidth()获取drawable最小宽度
                            arrowDownDrawable.getMinimumWidth(),
                            arrowDownDrawable.getMinimumHeight());
                    mScreenBtn.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    mScreenBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    mScreenBtn.setVisibility(View.GONE);
                }
                initTitleBar("采购入库单");
                fragments.add(new InWarehouseOrderNew300Fragment());
                fragments.add(new InWarehouseOrderNew300Status4Fragment());
                fragments.add(new InWarehouseOrderNew300Status5Fragment());
                // Only org type "40" gets a fourth tab. This matches initData, which picks
                // purchase_in_array instead of order_state_new under the same condition.
                if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    fragments.add(new InWarehouseOrderNew300CloudSignFragment());
                }
                break;
            case 2:
                initTitleBar("调货入库单");
                fragments.add(new InOrder200NewFragment());
                fragments.add(new InOrder200Sub4NewFragment());
                fragments.add(new InOrder200Sub5NewFragment());
                mScreenBtn.setVisibility(View.VISIBLE);
                // Popup positions 0 to 4 map one-to-one to the cases in postTypeEvent. Adding,
                // removing or reordering titles here needs the same change there.
                typeTitles = new ArrayList<>();
                typeTitles.add("全部");
                typeTitles.add("调货入库");
                typeTitles.add("平台分销入库");
                typeTitles.add("转接入库");
                typeTitles.add("运营分销入库");
                orderTypePopup = new DropDownPopup(this, typeTitles);
                orderTypePopup.setOnItemSelectedListener(InWarehouseOrderNewActivity::postTypeEvent);
                break;
            case 3:
                initTitleBar("销售退货单");
                fragments.add(new InWarehouseOrderNew400Fragment());
                fragments.add(new InWarehouseOrderNew400Status2Fragment());
                fragments.add(new InWarehouseOrderNew400Status5Fragment());
                bt_scan_code_in_warehouse.setVisibility(View.VISIBLE);
                break;
            case 4:
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("还货入库单");
                } else {
                    initTitleBar("借货入库单");
                }
                fragments.add(new InAllOrderNewFragment());
                fragments.add(new InSub4OrderNewFragment());
                fragments.add(new InSub5OrderNewFragment());
                break;
            case 5:
                initTitleBar("领用退货单");
                fragments.add(new InWarehouseOrderNew110Fragment());
                fragments.add(new InWarehouseOrderNew110Status4Fragment());
                fragments.add(new InWarehouseOrderNew110Status5Fragment());
                break;
            case 250:
                bt_scan_code_in_warehouse.setVisibility(View.VISIBLE);
                initTitleBar("分销退货单");
                // The three pages share OutType 250 and differ only in orderStatus: empty for the
                // first tab, then "2" and "5".
                InWarehouseOrderNewArgsFragment args250Status0Fragment = new InWarehouseOrderNewArgsFragment();
                Bundle bundle000 = new Bundle();
                bundle000.putInt("OutType", 250);
                bundle000.putString("orderStatus", "");
                args250Status0Fragment.setArguments(bundle000);

                InWarehouseOrderNewArgsFragment args250Status2Fragment = new InWarehouseOrderNewArgsFragment();
                Bundle bundle002 = new Bundle();
                bundle002.putInt("OutType", 250);
                bundle002.putString("orderStatus", "2");
                args250Status2Fragment.setArguments(bundle002);

                InWarehouseOrderNewArgsFragment args250Status5Fragment = new InWarehouseOrderNewArgsFragment();
                Bundle bundle005 = new Bundle();
                bundle005.putInt("OutType", 250);
                bundle005.putString("orderStatus", "5");
                args250Status5Fragment.setArguments(bundle005);

                fragments.add(args250Status0Fragment);
                fragments.add(args250Status2Fragment);
                fragments.add(args250Status5Fragment);
                break;
            case 600:
                initTitleBar("其他入库单");
                // Uses the same three-tab pattern as case 250, but with the key "outWarehouseType"
                // and the value 600. The receiving fragment reads these argument keys, so they
                // cannot be renamed here alone.
                BaseInWarehouseLocalOrderFragment fragment = new BaseInWarehouseLocalOrderFragment();
                BaseInWarehouseLocalOrderFragment fragment1 = new BaseInWarehouseLocalOrderFragment();
                BaseInWarehouseLocalOrderFragment fragment2 = new BaseInWarehouseLocalOrderFragment();

                Bundle status0Bundle = new Bundle();
                Bundle status1Bundle = new Bundle();
                Bundle status2Bundle = new Bundle();

                status0Bundle.putInt("outWarehouseType", 600);
                status1Bundle.putInt("outWarehouseType", 600);
                status2Bundle.putInt("outWarehouseType", 600);

                status0Bundle.putString("orderStatus", "");
                status1Bundle.putString("orderStatus", "2");
                status2Bundle.putString("orderStatus", "5");

                fragment.setArguments(status0Bundle);
                fragment1.setArguments(status1Bundle);
                fragment2.setArguments(status2Bundle);

                fragments.add(fragment);
                fragments.add(fragment1);
                fragments.add(fragment2);
                break;
            default:
                break;
        }
    }


    /**
     * Called from the picker callback. v must be a TextView or the cast throws, and the
     * zero-padded year-month-day text replaces whatever the field held.
     */
    private void showDate(Date date, View v) {
        String time = dateFormat.format(date);
        ((TextView) v).setText(time);
    }

    private static void postTypeEvent(int position) {
        switch (position) {
            case 0:
                EventBus.getDefault().post(new ToDoRequest("0", 6));
                break;
            case 1:
                EventBus.getDefault().post(new ToDoRequest("230", 6));
                break;
            case 2:
                EventBus.getDefault().post(new ToDoRequest("240", 6));
                break;
            case 3:
                EventBus.getDefault().post(new ToDoRequest("260", 6));
                break;
            case 4:
                EventBus.getDefault().post(new ToDoRequest("270", 6));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a notice dialog stretched to screen width and full height. setCancelable(false) blocks
     * back and outside taps, so the ct_sure button is the only way to dismiss it.
     */
    public void showConfirmDialog() {
        View view = View.inflate(this, R.layout.pop_fc05_layout, null);
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);      // 设置点击外部不可取消
        view.findViewById(R.id.ct_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against dismissing a dialog that is already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        if (orderType == 3 || orderType == 250) {
            tabTitles = getResources().getStringArray(R.array.sale_return_goods_new_str);
        } else if (orderType == 1) {
            if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                tabTitles = getResources().getStringArray(R.array.purchase_in_array);
            } else {
                tabTitles = getResources().getStringArray(R.array.order_state_new);
            }
        } else {
            tabTitles = getResources().getStringArray(R.array.order_state_new);
        }
        // The adapter receives tabTitles and the fragments list built in initViews, and the
        // indexes in both must line up.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));
        // One page on each side of the current one is kept alive. With three tabs, viewing the
        // middle one keeps all three.
        viewPager.setOffscreenPageLimit(1);
        // Runs after tabTitles is set, because the tab adapter reads its length and entries.
        initMagicIndicator();
    }

    /**
     * ct_res and ct_confirm sit inside the date panel rl_sx. The binding class wires all eight ids
     * to this one method, which dispatches on the view id.
     */
    @OnClick({R.id.rl_search, R.id.tv_right_text, R.id.in_warehouse_screen_btn, R.id.ct_res, R.id.ct_confirm, R.id.tv_start_time, R.id.tv_end_time, R.id.bt_scan_code_in_warehouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Intent search = null;
                // Type 600 opens QueryInOrderActivity, type 1 with org type "40" opens the 40
                // variant, and everything else opens the general query screen. All of them receive
                // orderType as "inWarehouseType".
                if (orderType == 600) {
                    search = new Intent(this, QueryInOrderActivity.class);
                } else if (orderType == 1 && "40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    search = new Intent(this, QueryInWarehouseOrder40Activity.class);
                } else {
                    search = new Intent(this, QueryInWarehouseOrderActivity.class);
                }
                search.putExtra("inWarehouseType", orderType);
                startActivity(search);
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
                intent.putExtra("inWarehouseType", orderType);
                startActivity(intent);
                break;
            case R.id.in_warehouse_screen_btn:
                // For type 1 the button opens or closes the date panel and swaps the arrow: up
                // while open, down while closed.
                if (orderType == 1) {
                    if (rl_sx.getVisibility() == View.VISIBLE) {
                        rl_sx.setVisibility(View.GONE);//隐藏
                        if (arrowDownDrawable != null) {
                            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
                            mScreenBtn.setCompoundDrawables(null, null, arrowDownDrawable, null);
                        }
                    } else {
                        rl_sx.setVisibility(View.VISIBLE);//显示
                        if (arrowUpDrawable != null) {
                            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
                            mScreenBtn.setCompoundDrawables(null, null, arrowUpDrawable, null);
                        }
                    }
                } else {
                    // In practice this is reached only for type 2, since only that case creates
                    // orderTypePopup and makes the button visible without org type "40". -150 is
                    // passed as the vertical offset from the button.
                    orderTypePopup.showAsDropDown(mScreenBtn, 0, -150);
                }
                break;
            case R.id.ct_res:
                tv_start_time.setText("");
                tv_end_time.setText("");
                // Sticky posting keeps the last filter available to pages that register later.
                // Null dates with true signal a reset, and onDestroy removes the sticky event.
                EventBus.getDefault().postSticky(new DateFilter(null, null, true));
                rl_sx.setVisibility(View.GONE);
                break;
            case R.id.ct_confirm:
                // Sends the field texts as they are, so an untouched field sends an empty string.
                // false marks this as a filter rather than a reset.
                EventBus.getDefault().postSticky(new DateFilter(tv_start_time.getText().toString(), tv_end_time.getText().toString(), false));
                rl_sx.setVisibility(View.GONE);
                break;
            case R.id.tv_start_time:
                // The tapped field is handed to the picker. The up arrow shows until the picker's
                // dismiss callback restores the down arrow.
                timePicker.a(view);
                if (arrowUpDrawable != null) {
                    arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
                    tv_start_time.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
                break;
            case R.id.tv_end_time:
                timePicker.a(view);
                if (arrowUpDrawable != null) {
                    arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
                    tv_end_time.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
                break;
            case R.id.bt_scan_code_in_warehouse:
                Intent inWarehouseHaveQrCodeNew = new Intent(this, InWarehouseHaveQrCodeNewActivity.class);
                // This screen reads the type under "outWarehouseType", unlike the search screens,
                // which read "inWarehouseType".
                inWarehouseHaveQrCodeNew.putExtra("outWarehouseType", orderType);
                startActivity(inWarehouseHaveQrCodeNew);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the tab strip. The adapter's count and labels come from tabTitles, each label click
     * moves viewPager to its index, and the indicator line uses the same color as a selected
     * label.
     */
    private void initMagicIndicator() {
        a_2 commonNavigator = new a_2(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a() {
            @Override
            public int a() {
                // The null guard returns zero tabs. tabTitles starts as an empty array, so before
                // initData this also yields zero.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d a(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.a titleView =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.a(context);
                titleView.setNormalColor(getResources().getColor(R.color.light_gray_9));
                titleView.setSelectedColor(getResources().getColor(R.color.col_023D95));
                titleView.setTextSize(14);
                titleView.setText(tabTitles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured separately for each label, so each label jumps to its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c a(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a indicator =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a(context);
                indicator.setMode(2);

                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.b.a(context, 45.0));
                indicator.setColors(getResources().getColor(R.color.col_023D95));
                return indicator;
            }
        });

        // The navigator is installed before magicIndicator and viewPager are linked on the next
        // line.
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.d.a(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_warehouse_order_new;
    }

    /**
     * updateDocument can only receive events once this instance is registered, and this flag
     * requests that registration.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the sticky DateFilter so a new instance of this screen, or any later subscriber,
        // does not start with the dates chosen here.
        DateFilter dateFilter = EventBus.getDefault().getStickyEvent(DateFilter.class);
        if (dateFilter != null) {
            EventBus.getDefault().removeStickyEvent(dateFilter);
        }
        super.onDestroy();
    }
}
