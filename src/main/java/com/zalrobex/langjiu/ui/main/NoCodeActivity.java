/*
 * Shows the no-QR-code menu: two four-column grids of home-page buttons, one inbound and one
 * outbound, each opening a no-QR-code screen with an integer noQrCodeType extra. initViews builds
 * both lists from HomePageButtons, drops the buttons named by home_in_purchaes and home_in_diao
 * from the inbound list, and routes item-child clicks to handleInClick or handleOutClick, which
 * dispatch on the button's drawable id. The inbound section ll_in is shown on each resume for org
 * type "43" and hidden otherwise; for other org types ten taps on ll_click reveal it until the
 * next onResume hides it again.
 */
package com.zalrobex.langjiu.ui.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.HomeAdapter;
import com.zalrobex.langjiu.bean.HomePageBtnBean;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.InWarehouseNoHaveQrCodeNewActivity;
import com.zalrobex.langjiu.ui.main.in.PurchaseInWarehouseNoQrCodeActivity;
import com.zalrobex.langjiu.ui.main.out.SalesOutWarehouseNoQrCodeActivity;
import com.zalrobex.langjiu.util.HomePageButtons;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class NoCodeActivity extends BaseActivity {
    @BindView(R.id.nocode_rlv_in )
    RecyclerView nocodeRlvIn;
    @BindView(R.id.nocode_rlv_out)
    RecyclerView nocodeRlvOut;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.ll_click)
    LinearLayout ll_click;

    private HomeAdapter inAdapter;
    private HomeAdapter outAdapter;
    /**
     * Reused for every launch; holds the last Intent started.
     */
    private Intent intent;
    /**
     * Counts taps on ll_click; the listener that uses it is only set when the org type is not
     * "43".
     */
    int clickCount=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_code;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded on each resume, so a changed org type applies on return to this
        // screen, and a tap reveal is undone.
        if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
            ll_in.setVisibility(View.VISIBLE);
        }else{
            ll_in.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.no_code_title);
        if(!"43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check comes before the increment: taps one to nine raise the count to 9,
                    // and the tenth resets it to 0 and shows ll_in, so each further ten taps
                    // repeat the reveal.
                    if (clickCount >= 9) {
                        clickCount = 0;
                        ll_in.setVisibility(View.VISIBLE);
                    } else {
                        clickCount++;
                    }
                }
            });
        }
        nocodeRlvIn.setLayoutManager(new GridLayoutManager(this, 4));
        List<HomePageBtnBean>  inList = HomePageButtons.getInButtons(this);
        // Loops over a copy because removing from inList while iterating it with for-each risks a
        // ConcurrentModificationException.
        List<HomePageBtnBean>  inListCopy =  new ArrayList<>(inList);
        for(HomePageBtnBean yy:inListCopy) {
             // Buttons are matched by display name against the two string resources; each matching
             // entry in the copy triggers one remove(Object), which drops one equal element.
             if(getResources().getString(R.string.home_in_purchaes).equals(yy.getName())){
                 inList.remove(yy);
             }else  if(getResources().getString(R.string.home_in_diao).equals(yy.getName())){
                 inList.remove(yy);
             }
        }
        inAdapter = new HomeAdapter(this, inList);
        nocodeRlvIn.setAdapter(inAdapter);

        nocodeRlvOut.setLayoutManager(new GridLayoutManager(this, 4));
        List<HomePageBtnBean> outList = HomePageButtons.getOutButtonsWithBack(this);
        outAdapter = new HomeAdapter(this, outList);
        nocodeRlvOut.setAdapter(outAdapter);
        // Both adapters report item-child clicks; the handlers act only on the fc_lly_btnitem view
        // and ignore other children.
        inAdapter.setOnItemChildClickListener((adapter, view, position) ->
                handleInClick(adapter, view, position)
        );
        outAdapter.setOnItemChildClickListener((adapter, view, position) ->
                handleOutClick(adapter, view, position)
        );

    }

    private void handleInClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on getImg(), the button's drawable id; a drawable without a case does
        // nothing.
        HomePageBtnBean btnBean = (HomePageBtnBean) adapter.getItem(position);
        //根据按钮图标执行相应的动作
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (btnBean.getImg()) {
                case R.drawable.home_in_purchaes:
                    //采购入库
                    intent = new Intent(this, PurchaseInWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 1);
                    startActivity(intent);
                    break;
                case R.drawable.home_in_back:
                    //退货入库
                    intent = new Intent(this, InWarehouseNoHaveQrCodeNewActivity.class);
                    intent.putExtra("noQrCodeType", 1);
                    startActivity(intent);
                    break;
                case R.drawable.home_in_borrow:
                    //借货入库
                    intent = new Intent(this, PurchaseInWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 4);
                    startActivity(intent);
                    break;
                // Unlike the other inbound cases, this one also sends SOURCE = "NoCodeActivity".
                case R.drawable.home_in_diao:
                    intent = new Intent(this, PurchaseInWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 2);
                    intent.putExtra("SOURCE","NoCodeActivity");
                    startActivity(intent);
                    break;
                // Shares InWarehouseNoHaveQrCodeNewActivity with the home_in_back and home_in_fxt
                // cases; only noQrCodeType (1, 600, 250) tells them apart.
                case R.drawable.home_other_in:
                    intent = new Intent(this, InWarehouseNoHaveQrCodeNewActivity.class);
                    intent.putExtra("noQrCodeType", 600);
                    startActivity(intent);
                    break;
                case R.drawable.home_in_fxt:
                    //分销退货入库
                    intent = new Intent(this, InWarehouseNoHaveQrCodeNewActivity.class);
                    intent.putExtra("noQrCodeType", 250);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void handleOutClick(BaseQuickAdapter adapter, View view, int position) {

        HomePageBtnBean btnBean = (HomePageBtnBean) adapter.getItem(position);
        //根据按钮图标执行相应的动作
        if (view.getId() == R.id.fc_lly_btnitem) {
            // Every outbound case opens SalesOutWarehouseNoQrCodeActivity; types 1, 2, 3, 6 and
            // 240 tell them apart, and only 1 and 2 also send SOURCE.
            switch (btnBean.getImg()) {
                case R.drawable.home_out_sale:
                    //销售出库
                    intent = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 1);
                    intent.putExtra("SOURCE","NoCodeActivity");
                    startActivity(intent);
                    break;
                case R.drawable.home_out_back:
                    //销售出库退货
                    intent = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 2);
                    intent.putExtra("SOURCE","NoCodeActivity");
                    startActivity(intent);
                    break;
                case R.drawable.home_out_diao:
                    //调拨出库
                    intent = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 3);
                    startActivity(intent);
                    break;
                case R.drawable.home_other_out:
                    //其它出库
                    intent = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 6);
                    startActivity(intent);

                    break;
                case R.drawable.home_out_fxsale:
                    //分销出库
                    intent = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);
                    intent.putExtra("noQrCodeType", 240);
                    startActivity(intent);

                    break;
            }
        }
    }

    /**
     * Wired to rl_back by NoCodeActivity_ViewBinding; the id check lets only that view finish the
     * screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

}
