/*
 * Holds one product of a purchase check as three strings (id, name and code), each stored by its
 * setter exactly as given; productId is text, not a number, and nothing is parsed or checked.
 */
package com.zalrobex.langjiu.bean;

/**
 * A product of a purchase check.
 */
public class PurchaseProductBean {
    private String productId;
    private String productName;
    private String productCode;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
