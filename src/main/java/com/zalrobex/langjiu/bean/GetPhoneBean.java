package com.zalrobex.langjiu.bean;

/**
 * The user id and bound phone number of an account.
 */
public class GetPhoneBean {
    private long id;
    private String phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
