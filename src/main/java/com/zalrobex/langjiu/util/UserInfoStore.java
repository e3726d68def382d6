/*
 * Keeps the current user's profile as string entries in the private "userInfo" SharedPreferences.
 * saveUserInfo writes eighteen fields and loadUserInfo reads the same keys back into a new
 * UserBean each time. getUserInfo and getInstance delegate to it, and the two permission checks
 * test single flags on the loaded bean. The prefs handle is created once, when the class is first
 * used, from the object returned by MyApplication.getMyApplication().
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrobex.langjiu.bean.UserBean;
import com.zalrobex.langjiu.ui.MyApplication;

public class UserInfoStore {

    private static SharedPreferences prefs = MyApplication.getMyApplication()
            .getSharedPreferences("userInfo", Context.MODE_PRIVATE);

    /**
     * Any key that was never saved reads as "", so every field of the returned bean is non-null
     * and never carries over from an earlier bean.
     */
    public static UserBean loadUserInfo() {
        String orgType = prefs.getString("orgType", "");
        String dealerid = prefs.getString("dealerid", "");
        String orgid = prefs.getString("orgid", "");
        String img = prefs.getString("img", "");
        String name = prefs.getString("name", "");
        String address = prefs.getString("address", "");
        String linkman = prefs.getString("linkman", "");
        String phone = prefs.getString("phone", "");
        String gender = prefs.getString("gender", "");
        String qq = prefs.getString("qq", "");
        String email = prefs.getString("email", "");
        String initialInStatus = prefs.getString("initialInStatus", "");
        String isFx = prefs.getString("isFx", "");
        String isDs = prefs.getString("isDs", "");
        String isZyBak = prefs.getString("isZyBak", "");
        String isYyfx = prefs.getString("isYyfx", "");
        String isPtfx = prefs.getString("isPtfx", "");
        String pdaTipDisplay = prefs.getString("pdaTipDisplay", "");
        UserBean userBean = new UserBean();
        userBean.setOrgType(orgType);
        userBean.setDealerid(dealerid);
        userBean.setOrgid(orgid);
        userBean.setImg(img);
        userBean.setName(name);
        userBean.setAddress(address);
        userBean.setLinkman(linkman);
        userBean.setPhone(phone);
        userBean.setGender(gender);
        userBean.setQq(qq);
        userBean.setEmail(email);
        userBean.setInitialInStatus(initialInStatus);
        userBean.setIsFx(isFx);
        userBean.setIsDs(isDs);
        userBean.setIsZyBak(isZyBak);
        userBean.setIsPtfx(isPtfx);
        userBean.setIsYyfx(isYyfx);
        userBean.setPdaTipDisplay(pdaTipDisplay);
        return userBean;
    }

    /**
     * Same as loadUserInfo: a UserBean read afresh from the stored preferences.
     */
    public static UserBean getUserInfo() {
        return loadUserInfo();
    }

    /**
     * Same as loadUserInfo.
     */
    public static UserBean getInstance() {
        return loadUserInfo();
    }

    /**
     * apply() updates the in-memory values at once, so a loadUserInfo right after it sees them,
     * while the disk write happens in the background. A null getter value removes that key, and it
     * then loads as "".
     */
    public static void saveUserInfo(UserBean userBean) {
        prefs.edit()
                .putString("orgType", userBean.getOrgType())
                .putString("dealerid", userBean.getDealerid())
                .putString("orgid", userBean.getOrgid())
                .putString("img", userBean.getImg())
                .putString("name", userBean.getName())
                .putString("address", userBean.getAddress())
                .putString("linkman", userBean.getLinkman())
                .putString("phone", userBean.getPhone())
                .putString("gender",userBean.getGender())
                .putString("qq",userBean.getQq())
                .putString("email",userBean.getEmail())
                .putString("initialInStatus", userBean.getInitialInStatus())
                .putString("isFx",userBean.getIsFx())
                .putString("isDs",userBean.getIsDs())
                .putString("isZyBak",userBean.getIsZyBak())
                .putString("isYyfx",userBean.getIsYyfx())
                .putString("isPtfx",userBean.getIsPtfx())
                .putString("pdaTipDisplay", userBean.getPdaTipDisplay())
                .apply();
    }

    /**
     * True only when isDs is exactly "0"; a missing key loads as "" and gives false.
     */
    public static boolean hasDsPermission() {
        UserBean userBean = loadUserInfo();
        return userBean != null && "0".equals(userBean.getIsDs());
    }

    /**
     * True only when isZyBak is exactly "1"; an empty or missing value gives false.
     */
    public static boolean hasZyBakPermission() {
        UserBean userBean = loadUserInfo();
        return userBean != null && "1".equals(userBean.getIsZyBak());
    }
}
