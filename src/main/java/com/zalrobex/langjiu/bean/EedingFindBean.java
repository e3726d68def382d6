/*
 * Carries the date range, unit, product and order filters of the rebate lists as plain strings,
 * each with a getter and setter and no checks. Each id is kept next to its display name (unitId
 * and unitName, productId and productName, orderState and orderStateName), so a screen can send
 * the id and show the name. Setting one field of a pair never touches the other, so both must be
 * set together to stay consistent. Any field left unset stays null.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;

/**
 * Filter of the rebate (兑付/核销) lists, passed as an Intent extra and posted on EventBus.
 * statr_time and end_time keep the spelling the screens use.
 */
public class EedingFindBean implements Serializable {
    /**
     * Dates are held as text and no format is enforced here, so ordering start against end means
     * parsing both first.
     */
    private String statr_time;
    private String end_time;
    private String unitId;
    private String unitName;
    private String productId;
    private String productName;
    private String orderCode;
    /**
     * State code only; the matching label lives in orderStateName and is not derived from it.
     */
    private String orderState;
    private String orderStateName;

    public String getStatr_time() {
        return statr_time;
    }

    public void setStatr_time(String statr_time) {
        this.statr_time = statr_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }
}
