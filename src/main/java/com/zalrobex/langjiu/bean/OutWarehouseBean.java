/*
 * Carries the server's answer to a warehouse submit: order id, save-or-submit mode, date, goods
 * count, dealer, target, status and five problem lists. The lists take three shapes: codes grouped
 * by reason (ErrorlistBean, ShortagelistBean), single codes or product lines with their own reason
 * or cause (ErrorcodesInfo, ErrorproductsInfo), and return orders not yet received
 * (TuiUnReceivedInfo). Java serialization walks the whole object graph, so a nested type added
 * without Serializable makes writing the bean throw NotSerializableException. With no
 * serialVersionUID declared, Java derives one from the class structure, so changing the fields
 * changes it.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an outbound (or new-style inbound) submit. Passed as a Serializable extra, and
 * its lists are cast to Serializable, so every nested type is Serializable.
 * saveOrSubmit is 1 for a save and 2 for a submit.
 */
public class OutWarehouseBean implements Serializable {
    private String orderid;
    /**
     * A primitive long, so a bean that was never given a mode reads 0 rather than null.
     */
    private long saveOrSubmit;
    private String date;
    private String goodscount;
    private String dealer;
    private String target;
    private String status;
    /**
     * Each problem list stays null until set, so readers must expect null as well as an empty
     * list; List itself is not Serializable, so the instance stored must be a serializable type
     * such as ArrayList.
     */
    private List<ErrorlistBean> errorlist;
    private List<ShortagelistBean> shortagelist;
    private List<ErrorcodesInfo> errorcodes;
    private List<ErrorproductsInfo> errorproducts;
    private List<TuiUnReceivedInfo> tuiUnReceivedOrderNo;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public long getSaveOrSubmit() {
        return saveOrSubmit;
    }

    public void setSaveOrSubmit(long saveOrSubmit) {
        this.saveOrSubmit = saveOrSubmit;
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

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public List<ErrorcodesInfo> getErrorcodes() {
        return errorcodes;
    }

    public void setErrorcodes(List<ErrorcodesInfo> errorcodes) {
        this.errorcodes = errorcodes;
    }

    public List<ErrorproductsInfo> getErrorproducts() {
        return errorproducts;
    }

    public void setErrorproducts(List<ErrorproductsInfo> errorproducts) {
        this.errorproducts = errorproducts;
    }

    public List<TuiUnReceivedInfo> getTuiUnReceivedOrderNo() {
        return tuiUnReceivedOrderNo;
    }

    public void setTuiUnReceivedOrderNo(List<TuiUnReceivedInfo> tuiUnReceivedOrderNo) {
        this.tuiUnReceivedOrderNo = tuiUnReceivedOrderNo;
    }

    /**
     * Faulty codes grouped under one reason.
     */
    public static class ErrorlistBean implements Serializable {
        private String reason;
        /**
         * Each code is wrapped in a ListBean object, whereas ShortagelistBean keeps bare strings,
         * so the two groups are read differently.
         */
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
         * A faulty code.
         */
        public static class ListBean implements Serializable {
            private String barcode;

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }
        }
    }

    /**
     * Missing codes grouped under one reason.
     */
    public static class ShortagelistBean implements Serializable {
        private String reason;
        /**
         * Plain code strings under the group's reason, with no wrapper object per code.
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

    /**
     * A rejected code and why.
     */
    public static class ErrorcodesInfo implements Serializable {
        /**
         * One barcode paired with its own reason, unlike ErrorlistBean, where one reason covers
         * many codes.
         */
        private String barcode;
        private String reason;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Why a product line was rejected.
     */
    public static class ErrorproductsInfo implements Serializable {
        /**
         * Only a cause string; the product it refers to is not carried in this object.
         */
        private String cause;

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }
    }

    /**
     * A return order the receiver has not signed for yet.
     */
    public static class TuiUnReceivedInfo implements Serializable {
        /**
         * All three values are Strings; outDateString is already text and is not parsed here.
         */
        private String orderNo;
        private String outDateString;
        private String shInfo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOutDateString() {
            return outDateString;
        }

        public void setOutDateString(String outDateString) {
            this.outDateString = outDateString;
        }

        public String getShInfo() {
            return shInfo;
        }

        public void setShInfo(String shInfo) {
            this.shInfo = shInfo;
        }
    }
}
