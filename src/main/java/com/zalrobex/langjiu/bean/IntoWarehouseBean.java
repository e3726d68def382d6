/*
 * Holds the result of an inbound submit: order header text, a result message, faulty entries
 * grouped by reason (errorlist) and missing codes grouped by reason (shortagelist). Counts are
 * strings and both lists are null until set. No serialVersionUID is declared on any of the types,
 * so the runtime derives one from the class shape; adding or removing a field changes it. The
 * class has plain getters and setters and no logic.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an inbound submit. Passed as a Serializable extra, and its lists are cast to
 * Serializable, so every nested type is Serializable.
 */
public class IntoWarehouseBean implements Serializable {
    private String orderid;
    private String date;
    /**
     * Text, so parse it before adding it to other counts.
     */
    private String goodscount;
    private String dealer;
    private String status;
    /**
     * Free-text message, shown as given.
     */
    private String resultInfo;
    /**
     * Null until set; each element pairs one reason with its entries.
     */
    private List<ErrorlistBean> errorlist;
    /**
     * Null until set and separate from errorlist, so one result can carry both lists.
     */
    private List<ShortagelistBean> shortagelist;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public List<ErrorlistBean> getErrorlist() {
        return errorlist;
    }

    public void setErrorlist(List<ErrorlistBean> errorlist) {
        this.errorlist = errorlist;
    }

    public List<ShortagelistBean> getShortagelist() {
        return shortagelist;
    }

    public void setShortagelist(List<ShortagelistBean> shortagelist) {
        this.shortagelist = shortagelist;
    }

    /**
     * Faulty entries grouped under one reason.
     */
    public static class ErrorlistBean implements Serializable {
        /**
         * One reason string shared by every entry in list.
         */
        private String reason;
        private List<ListBean> list;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A faulty code, or a product and its bottle count when it has no code.
         */
        public static class ListBean implements Serializable {
            /**
             * May be null for uncoded entries, so check it before choosing between showing the
             * code and showing name with totalcount.
             */
            private String barcode;
            private String name;
            /**
             * A count held as text.
             */
            private String totalcount;

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTotalcount() {
                return totalcount;
            }

            public void setTotalcount(String totalcount) {
                this.totalcount = totalcount;
            }
        }
    }

    /**
     * Missing codes grouped under one reason.
     */
    public static class ShortagelistBean implements Serializable {
        private String reason;
        /**
         * Bare code strings, unlike ErrorlistBean, whose entries carry a name and count.
         */
        private List<String> list;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
