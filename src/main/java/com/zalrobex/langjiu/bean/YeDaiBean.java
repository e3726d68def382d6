package com.zalrobex.langjiu.bean;

/**
 * A salesman (业代): id, code and name. Posted on EventBus and kept as a view tag.
 */
public class YeDaiBean {
    private long userId;
    private String code;
    private String name;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
