package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * Answer to a delivery order check: the total still to receive and the goods lines.
 */
public class VerifyOrderIdSuccessBean {
    private String totalcount;
    private List<String> goodslist;

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public List<String> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<String> goodslist) {
        this.goodslist = goodslist;
    }
}
