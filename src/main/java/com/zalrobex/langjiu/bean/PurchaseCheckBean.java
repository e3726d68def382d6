/*
 * Pairs a boolean flag with a list of PurchaseProductBean entries; the flag defaults to false, and
 * the list stays null until set and is stored by reference.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class PurchaseCheckBean {
    private boolean isDealerCheck;
    private List<PurchaseProductBean> productList;

    public boolean isDealerCheck() {
        return isDealerCheck;
    }

    public void setDealerCheck(boolean dealerCheck) {
        isDealerCheck = dealerCheck;
    }

    public List<PurchaseProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<PurchaseProductBean> productList) {
        this.productList = productList;
    }
}
