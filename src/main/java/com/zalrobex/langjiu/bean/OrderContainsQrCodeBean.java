/*
 * Describes the error state of one box code and of the codes listed under it. The box carries its
 * own iserror string, and each TincodeBean pairs a code with its own iserror, so a box can be
 * flagged separately from its entries. Nothing here derives one flag from the others, and the
 * tincode list is null until set.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class OrderContainsQrCodeBean {

    private String iserror;
    private String boxcode;
    private List<TincodeBean> tincode;

    public String getIserror() {
        return iserror;
    }

    public void setIserror(String iserror) {
        this.iserror = iserror;
    }

    public String getBoxcode() {
        return boxcode;
    }

    public void setBoxcode(String boxcode) {
        this.boxcode = boxcode;
    }

    public List<TincodeBean> getTincode() {
        return tincode;
    }

    public void setTincode(List<TincodeBean> tincode) {
        this.tincode = tincode;
    }

    public static class TincodeBean {

        private String iserror;
        private String code;

        public String getIserror() {
            return iserror;
        }

        public void setIserror(String iserror) {
            this.iserror = iserror;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
