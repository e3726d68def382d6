/*
 * Carries one filter state for the order statistics: an order id, separate outbound and inbound
 * date ranges, order type and state as codes with labels, a product, and two units each with a
 * label. Every field is a String or list that starts null, so any part of the filter not set reads
 * as null. The class and its nested SellersOrBuyersInfo are both Serializable, so the bean and its
 * list entries can be written whole into an extra.
 */
package com.zalrobex.langjiu.ui.main.statistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter of the in/out order statistics, passed as an Intent extra and posted on EventBus.
 * The *_statr_time names keep the spelling the screens use. Also the answer of the
 * seller/buyer list request (sellersOrBuyers).
 */
public class ScreenBean implements Serializable {
    private String orderId;
    /**
     * Bounds of the outbound date range, kept as text. Nothing here checks their format or that
     * the start comes before the end.
     */
    private String out_statr_time;
    private String out_end_time;
    /**
     * Bounds of the inbound date range; they are set apart from the outbound pair, so each range
     * can be filled or left null on its own.
     */
    private String in_statr_time;
    private String in_end_time;
    /**
     * orderType holds the code and orderTypeName its label. They have separate setters, so a
     * screen changing one must also set the other itself.
     */
    private String orderType;
    private String orderTypeName;
    /**
     * orderState and orderStateName form the same code-and-label pair as orderType.
     */
    private String orderState;
    private String orderStateName;
    private String productId;
    private String productName;
    /**
     * outUnit is a code and outUnitName its label, set independently like the other pairs.
     */
    private String outUnit;
    private String outUnitName;
    /**
     * intUnit and intUnitName pair a code with its label the same way as outUnit.
     */
    private String intUnit;
    private String intUnitName;
    /**
     * Holds both sides in one list; the sellerOrBuyer value of each entry tells them apart.
     */
    private List<SellersOrBuyersInfo> sellersOrBuyers;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOut_statr_time() {
        return out_statr_time;
    }

    public void setOut_statr_time(String out_statr_time) {
        this.out_statr_time = out_statr_time;
    }

    public String getOut_end_time() {
        return out_end_time;
    }

    public void setOut_end_time(String out_end_time) {
        this.out_end_time = out_end_time;
    }

    public String getIn_statr_time() {
        return in_statr_time;
    }

    public void setIn_statr_time(String in_statr_time) {
        this.in_statr_time = in_statr_time;
    }

    public String getIn_end_time() {
        return in_end_time;
    }

    public void setIn_end_time(String in_end_time) {
        this.in_end_time = in_end_time;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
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

    public String getOutUnit() {
        return outUnit;
    }

    public void setOutUnit(String outUnit) {
        this.outUnit = outUnit;
    }

    public String getOutUnitName() {
        return outUnitName;
    }

    public void setOutUnitName(String outUnitName) {
        this.outUnitName = outUnitName;
    }

    public String getIntUnit() {
        return intUnit;
    }

    public void setIntUnit(String intUnit) {
        this.intUnit = intUnit;
    }

    public String getIntUnitName() {
        return intUnitName;
    }

    public void setIntUnitName(String intUnitName) {
        this.intUnitName = intUnitName;
    }

    /**
     * Returns the held list itself, so changes made through it show in this bean.
     */
    public List<SellersOrBuyersInfo> getSellersOrBuyers() {
        return sellersOrBuyers;
    }

    public void setSellersOrBuyers(List<SellersOrBuyersInfo> sellersOrBuyers) {
        this.sellersOrBuyers = sellersOrBuyers;
    }

    /**
     * A seller or buyer unit; sellerOrBuyer "1" marks the inbound side.
     */
    public static class SellersOrBuyersInfo implements Serializable {
        private String code;
        private String name;
        /**
         * Kept as text, so a test for the marker must use "1".equals(value); == compares
         * references and can fail on equal strings.
         */
        private String sellerOrBuyer;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSellerOrBuyer() {
            return sellerOrBuyer;
        }

        public void setSellerOrBuyer(String sellerOrBuyer) {
            this.sellerOrBuyer = sellerOrBuyer;
        }
    }
}
