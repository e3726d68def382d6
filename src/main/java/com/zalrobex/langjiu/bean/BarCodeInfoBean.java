package com.zalrobex.langjiu.bean;

/**
 * A code picked in the trace result list, posted on EventBus with its type label, e.g. "盒码".
 */
public class BarCodeInfoBean {
    private String codeType;
    private String code;

    public BarCodeInfoBean(String codeType, String code) {
        this.codeType = codeType;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
