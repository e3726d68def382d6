/*
 * Wraps a single token string with a plain getter and setter.
 */
package com.zalrobex.langjiu.bean;

public class VerifyUserPhoneBean {

    private String token2;

    public String getToken2() {
        return token2;
    }

    public void setToken2(String token2) {
        this.token2 = token2;
    }
}
