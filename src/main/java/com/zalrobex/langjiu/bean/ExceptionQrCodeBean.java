/*
 * Has the same two String fields as ExceptionCodeBean but is a separate, unrelated type. Its
 * sample comment shows errorcode 1 with a message that a code exceeds the maximum allowed length.
 */
package com.zalrobex.langjiu.bean;

public class ExceptionQrCodeBean {

    /**
     * errorcode : 1
     * desc : 超过最大管理条码的长度，不合法的条码!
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
