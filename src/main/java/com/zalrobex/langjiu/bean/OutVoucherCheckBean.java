/*
 * Holds one outbound document as a row of the list screen: bill id, date, target, status and the
 * goods lines, all plain strings set and read without checks. The setter keeps the given goodslist
 * reference and the getter returns that same list, so changes made through either side are shared.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * A row of the outbound document list.
 */
public class OutVoucherCheckBean {
    private String billid;
    private String date;
    private String target;
    private List<String> goodslist;
    private String status;

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<String> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<String> goodslist) {
        this.goodslist = goodslist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
