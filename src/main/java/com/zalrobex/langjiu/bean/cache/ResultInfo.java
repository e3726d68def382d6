package com.zalrobex.langjiu.bean.cache;

import java.util.List;

/**
 * One error line of a scan check: the error text and the codes/products it concerns.
 */
public class ResultInfo {

    private String error;
    private List<String> product;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<String> getProduct() {
        return product;
    }

    public void setProduct(List<String> product) {
        this.product = product;
    }
}
