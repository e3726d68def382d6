/*
 * Holds one wine voucher offered at outbound: its id, product, count, a usability flag and a local
 * selection flag. Every value from the list is text, and only the selection flag is a boolean. The
 * class has plain getters and setters and no logic.
 */
package com.zalrobex.langjiu.bean;

/**
 * A wine voucher (酒券) offered at outbound. canUse "1" makes it selectable;
 * jiuQuanIsSelect is the local selection.
 */
public class JiuQuanInfoBean {
    private String id;
    private String productId;
    private String productName;
    /**
     * The count is text, so totalling selected vouchers means parsing each value.
     */
    private String productCount;
    /**
     * A string flag; "1".equals(canUse) gives false on null instead of throwing.
     */
    private String canUse;
    /**
     * Starts false for every voucher, and nothing here stops it from being set on one that is not
     * usable.
     */
    private boolean jiuQuanIsSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    public boolean isJiuQuanIsSelect() {
        return jiuQuanIsSelect;
    }

    public void setJiuQuanIsSelect(boolean jiuQuanIsSelect) {
        this.jiuQuanIsSelect = jiuQuanIsSelect;
    }
}
