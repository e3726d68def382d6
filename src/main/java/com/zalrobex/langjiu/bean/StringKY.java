package com.zalrobex.langjiu.bean;

/**
 * A key and value shown as one row.
 */
public class StringKY {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
