/*
 * Holds the result of checking codes: a top-level error flag and box code, plus a list of
 * TincodeBean entries that each pair one code with its own error flag. Field names match the keys
 * in the sample comment. Every value is a String, so callers compare text such as "0" rather than
 * numbers.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class CheckCodeBean {

    /**
     * iserror : 0
     * boxcode : 0
     * tincode : [{"code":"1234567890123","iserror":"0"}]
     */

    private String iserror;
    private String boxcode;
    /**
     * Nothing here derives the outer iserror from the entries' iserror values, or the reverse.
     */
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

    /**
     * This is a static nested class, so entries can be created without an outer CheckCodeBean
     * instance.
     */
    public static class TincodeBean {
        /**
         * code : 1234567890123
         * iserror : 0
         */

        private String code;
        private String iserror;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIserror() {
            return iserror;
        }

        public void setIserror(String iserror) {
            this.iserror = iserror;
        }
    }
}
