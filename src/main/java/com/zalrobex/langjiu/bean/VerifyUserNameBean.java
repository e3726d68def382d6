/*
 * Carries a phone number and a token string through plain accessors, with no checks or
 * transformation.
 */
package com.zalrobex.langjiu.bean;

public class VerifyUserNameBean {

    private String phoneNum;
    private String token1;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getToken1() {
        return token1;
    }

    public void setToken1(String token1) {
        this.token1 = token1;
    }
}
