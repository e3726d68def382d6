/*
 * Holds the goods of a sign-for order, the expected serial numbers and the receiving-result
 * choices, as a mutable data holder with one getter and setter per field and no logic of its own.
 * Each item row carries both the shipped counts and the user's entries, so one object can carry
 * that state from screen to screen and back. Nothing is validated or copied: each setter stores
 * the list reference it is given, and each getter returns that same reference, so a change made
 * through a returned list shows up in the bean.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of an order being signed for. Passed between screens as a Serializable extra, so
 * the nested types are Serializable too. serialnos is parsed into an ArrayList, which
 * callers cast to ArrayList<String>.
 */
public class ConfirmIntoStorageBean implements Serializable {
    /**
     * Null until set, so callers must check for null before iterating; an empty list and a missing
     * list are different states here.
     */
    private List<ItemsBean> items;
    /**
     * Also null until set; only its declared type, List, is guaranteed by this class.
     */
    private List<String> serialnos;
    private List<OrdersInResultDicts> ordersInResultDicts;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<String> getSerialnos() {
        return serialnos;
    }

    public void setSerialnos(List<String> serialnos) {
        this.serialnos = serialnos;
    }

    public List<OrdersInResultDicts> getOrdersInResultDicts() {
        return ordersInResultDicts;
    }

    public void setOrdersInResultDicts(List<OrdersInResultDicts> ordersInResultDicts) {
        this.ordersInResultDicts = ordersInResultDicts;
    }

    /**
     * proCodeNum is the bottle count shipped, boxCodeNum the bottles per box.
     * inputBox and inputBar start at -1, meaning nothing has been entered yet.
     */
    public static class ItemsBean implements Serializable {
        /**
         * As a primitive int this reads 0 when never set, so a zero id cannot be told apart from a
         * missing one.
         */
        private int productId;
        private String productName;
        private int proCodeNum;
        private int boxCodeNum;
        /**
         * Kept as a double, unlike the int counts above, so it can hold a fractional piece count
         * such as 1.5.
         */
        private double proBoxNum;
        /**
         * The -1 sentinel is exactly representable as a double, so a check such as inputBox == -1
         * is reliable; a typed 0 stays distinct from "not entered".
         */
        private double inputBox = -1;
        /**
         * Same -1 sentinel as inputBox, but as an int, so only whole bottle counts fit.
         */
        private int inputBar = -1;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProCodeNum() {
            return proCodeNum;
        }

        public void setProCodeNum(int proCodeNum) {
            this.proCodeNum = proCodeNum;
        }

        public int getBoxCodeNum() {
            return boxCodeNum;
        }

        public void setBoxCodeNum(int boxCodeNum) {
            this.boxCodeNum = boxCodeNum;
        }

        public double getProBoxNum() {
            return proBoxNum;
        }

        public void setProBoxNum(double proBoxNum) {
            this.proBoxNum = proBoxNum;
        }

        public double getInputBox() {
            return inputBox;
        }

        /**
         * No range check is made, so passing -1 here returns the row to the "not entered" state.
         */
        public void setInputBox(double inputBox) {
            this.inputBox = inputBox;
        }

        public int getInputBar() {
            return inputBar;
        }

        public void setInputBar(int inputBar) {
            this.inputBar = inputBar;
        }
    }

    /**
     * A receiving result choice; remarkRequired 1 forces a typed remark.
     */
    public static class OrdersInResultDicts implements Serializable {
        private String code;
        private String name;
        /**
         * As an int this reads 0 when never set, which is not the value that forces a remark.
         */
        private int remarkRequired;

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

        public int getRemarkRequired() {
            return remarkRequired;
        }

        public void setRemarkRequired(int remarkRequired) {
            this.remarkRequired = remarkRequired;
        }
    }
}
