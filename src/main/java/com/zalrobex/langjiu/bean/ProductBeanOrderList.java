package com.zalrobex.langjiu.bean;

import java.io.Serializable;

/**
 * A product line of an order. Also stored as a JSON array in the local document cache.
 */
public class ProductBeanOrderList implements Serializable {
    private String productId;
    private String productName;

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
}
