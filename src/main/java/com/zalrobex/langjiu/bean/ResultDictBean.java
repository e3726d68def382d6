/*
 * Holds one dictionary entry as a CODE and NAME string plus two int settings, remarkRequired and
 * status, and is Serializable with default handling.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;

public class ResultDictBean implements Serializable{

    /**
     * Both ints default to 0 when unset, and any int is accepted, since nothing checks them
     * against a set of allowed values.
     */
    private int remarkRequired;
    private int status;
    private String CODE;
    private String NAME;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getRemarkRequired() {
        return remarkRequired;
    }

    public void setRemarkRequired(int remarkRequired) {
        this.remarkRequired = remarkRequired;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
