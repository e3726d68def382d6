/*
 * Carries one inventory row as plain data: a goods id and box number as ints, and a store name,
 * goods name and four count values as strings. Serializable is implemented with no custom hooks,
 * so all eight fields go through default serialization. No method computes or validates anything,
 * so totalcount is whatever was last set and is never kept equal to a sum of the other counts.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;

public class InventoryListBean implements Serializable{

    private int goodsid;
    /**
     * The counts are strings, so callers must parse them before doing arithmetic; null or
     * non-numeric text is stored unchanged.
     */
    private String cmdcount;
    private String storename;
    private String goodsname;
    private String cmrcount;
    private String restcount;
    private String totalcount;
    private int boxnum;

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getCmrcount() {
        return cmrcount;
    }

    public void setCmrcount(String cmrcount) {
        this.cmrcount = cmrcount;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getRestcount() {
        return restcount;
    }

    public void setRestcount(String restcount) {
        this.restcount = restcount;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getCmdcount() {
        return cmdcount;
    }

    public void setCmdcount(String cmdcount) {
        this.cmdcount = cmdcount;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getBoxnum() {
        return boxnum;
    }

    public void setBoxnum(int boxnum) {
        this.boxnum = boxnum;
    }
}
