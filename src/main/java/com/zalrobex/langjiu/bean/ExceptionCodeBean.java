/*
 * Pairs an error code with a description, both Strings with plain accessors.
 */
package com.zalrobex.langjiu.bean;

public class ExceptionCodeBean {

    /**
     * The code is kept as a String, so callers compare text rather than a number.
     */
    private String errorcode;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
