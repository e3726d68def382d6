package com.zalrobex.langjiu.bean;

/**
 * A product entered by quantity (no codes): box is the piece count, bar the bottle count,
 * both kept as text.
 */
public class NoCodeBean {
    private String productId;
    private String productName;
    private String box;
    private String bar;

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

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getBar() {
        return bar;
    }

    public void setBar(String bar) {
        this.bar = bar;
    }
}
