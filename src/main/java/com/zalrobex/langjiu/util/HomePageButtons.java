/*
 * Builds the label-and-icon lists for the home screen's button groups, returning a new mutable
 * list on each call. The inbound and outbound lists depend on the user loaded from UserInfoStore:
 * organization type "43" gets a smaller set, and the isPtfx flag adds a distribution entry.
 * getOtherButtons adds an initial-stock entry when getInitialInStatus is "1". getInButtons,
 * getOutButtons and getOutButtonsWithBack use the loaded user without the null check that
 * getOtherButtons makes, so they need a stored user.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.HomePageBtnBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePageButtons {


    public static List<HomePageBtnBean> getHomeButtons(Context context) {
        // Copying Arrays.asList into an ArrayList makes the result resizable; Arrays.asList alone
        // gives a fixed-size list.
        List<HomePageBtnBean> mainBtnBeans =
                new ArrayList<>(Arrays.asList(
                        new HomePageBtnBean(context.getResources().getString(R.string.home_in_purchaes), R.drawable.home_in_purchaes),
                        new HomePageBtnBean(context.getResources().getString(R.string.home_out_sale), R.drawable.home_out_sale),
                        new HomePageBtnBean(context.getResources().getString(R.string.home_other_scan), R.drawable.home_other_scan),
                        new HomePageBtnBean(context.getResources().getString(R.string.product_code_find), R.drawable.home_product_code_find)
                ));
        return mainBtnBeans;
    }

    public static List<HomePageBtnBean> getInButtons(Context context) {
        List<HomePageBtnBean> inBtnBeans = new ArrayList<>();
        // Putting the literal first means a null org type gives false rather than an exception;
        // the user object itself must still be non-null.
        if (("43").equals(UserInfoStore.loadUserInfo().getOrgType())) {
            inBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_in_purchaes), R.drawable.home_in_purchaes));
            // Type "43" gets exactly two entries: purchase-in and other-in.
            inBtnBeans.add(new HomePageBtnBean("其他入库", R.drawable.home_other_in));
        } else {
            inBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_in_purchaes), R.drawable.home_in_purchaes));
            inBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_in_back), R.drawable.home_in_back));
            inBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_in_diao), R.drawable.home_in_diao));
            // Other types get four entries, or five when isPtfx is true, with the
            // distribution-return entry placed just before the final other-in entry.
            if (UserInfoStore.loadUserInfo().isPtfx()) {
                inBtnBeans.add(new HomePageBtnBean("分销退货", R.drawable.home_in_fxt));
            }
            inBtnBeans.add(new HomePageBtnBean("其他入库", R.drawable.home_other_in));
        }
        return inBtnBeans;
    }

    public static List<HomePageBtnBean> getOutButtons(Context context) {
        List<HomePageBtnBean> outBtnBeans = new ArrayList<>();
        // Type "43" yields two entries; every other type gets the same four entries, whatever the
        // user's flags.
        if (("43").equals(UserInfoStore.loadUserInfo().getOrgType())) {
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_diao), R.drawable.home_out_diao));
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.recipients_out_warehouse), R.drawable.home_other_out));
        } else {
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_sale), R.drawable.home_out_sale));
            outBtnBeans.add(new HomePageBtnBean("老酒封存收藏", R.drawable.seal_deposit_icon));
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.othere_out), R.drawable.home_other_out));
            outBtnBeans.add(new HomePageBtnBean("调拨出库", R.drawable.home_out_diao_modules));
        }
        return outBtnBeans;
    }

    public static List<HomePageBtnBean> getOutButtonsWithBack(Context context) {
        List<HomePageBtnBean> outBtnBeans = new ArrayList<>();
        if (("43").equals(UserInfoStore.loadUserInfo().getOrgType())) {
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_diao), R.drawable.home_out_diao));
            // In this branch the type is already "43", so it cannot be "40": the back entry is
            // always added here, giving three entries.
            if(!"40".equals(UserInfoStore.loadUserInfo().getOrgType())){
                outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_back), R.drawable.home_out_back));
            }
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.recipients_out_warehouse), R.drawable.home_other_out));

        } else {
            // Outside "43", the back entry is skipped only for type "40". For example, type "40"
            // with isPtfx true gives sale, transfer, platform and other, while type "10" without
            // isPtfx gives back, sale, transfer and other.
            if(!"40".equals(UserInfoStore.loadUserInfo().getOrgType())){
                outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_back), R.drawable.home_out_back));
            }
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_sale), R.drawable.home_out_sale));
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_diao), R.drawable.home_out_diao));
            if (UserInfoStore.loadUserInfo().isPtfx()) {
                outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_out_platform), R.drawable.home_out_fxsale));
            }
            outBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.othere_out), R.drawable.home_other_out));
        }
        return outBtnBeans;
    }

    /**
     * A fixed pair of report entries that does not depend on the user.
     */
    public static List<HomePageBtnBean> getFormButtons(Context context) {
        List<HomePageBtnBean> formBtnBeans = new ArrayList<>();
        formBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_form_in), R.drawable.home_form_in));
        formBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_form_out), R.drawable.home_form_out));
        return formBtnBeans;
    }

    /**
     * A fixed four-entry list that does not depend on the user.
     */
    public static List<HomePageBtnBean> getMoneyButtons(Context context) {
        List<HomePageBtnBean> moneyBtnBeans = new ArrayList<>();
        moneyBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_money_jiu), R.drawable.home_money_jiu));
        moneyBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_money_year), R.drawable.home_money_year));
        moneyBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_money_zddf), R.drawable.home_money_zddf));
        moneyBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_money_wdhx), R.drawable.home_money_mdhx));
        return moneyBtnBeans;
    }

    public static List<HomePageBtnBean> getOtherButtons(Context context) {
        List<HomePageBtnBean> otherBtnBeans = new ArrayList<>();
        otherBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_other_nocode), R.drawable.home_other_nocode));
        otherBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_other_scan), R.drawable.home_other_scan));
        otherBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_other_group), R.drawable.home_other_group));
        otherBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_other_xiaji), R.drawable.home_other_xiaji));
        // The null check lets this list build even when no user is stored; the initial-stock entry
        // is added last.
        if (UserInfoStore.loadUserInfo() != null && "1".equals(UserInfoStore.loadUserInfo().getInitialInStatus())) {
            otherBtnBeans.add(new HomePageBtnBean(context.getResources().getString(R.string.home_init_in), R.drawable.home_other_init));
        }
        return otherBtnBeans;
    }

}
