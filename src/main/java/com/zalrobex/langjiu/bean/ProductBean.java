package com.zalrobex.langjiu.bean;

/**
 * A product in the picker: id and name (the key is "productname").
 */
public class ProductBean {
    private int productId;
    private String productname;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
