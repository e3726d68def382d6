/*
 * Holds the full detail of one inbound document: header text fields, the goods due (totallist with
 * totalcount), the goods already received (receivedList with receivedcount), and an error flag.
 * Every count is a String, so any arithmetic or comparison needs Integer.parseInt, which throws
 * NumberFormatException on null or on non-numeric text. Both lists are null until set. The class
 * has plain getters and setters and no logic.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * Details of one inbound document. haserror "0" means no faulty codes.
 */
public class IntoVoucherDetailsBean {
    private String shipper;
    private String status;
    private String associateid;
    private String type;
    private String pattern;
    private String operator;
    private String organ;
    /**
     * A string, so "10" sorts before "9" unless it is parsed first.
     */
    private String totalcount;
    private List<TotallistBean> totallist;
    /**
     * Also a string; a received-against-due check such as 7 of 10 means parsing both counts.
     */
    private String receivedcount;
    /**
     * Null until set, and independent of totallist; nothing here keeps the two in step.
     */
    private List<ReceivedListBean> receivedList;
    /**
     * Compare with "0".equals(haserror) so that a null value gives false rather than throwing.
     */
    private String haserror;

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssociateid() {
        return associateid;
    }

    public void setAssociateid(String associateid) {
        this.associateid = associateid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public List<TotallistBean> getTotallist() {
        return totallist;
    }

    public void setTotallist(List<TotallistBean> totallist) {
        this.totallist = totallist;
    }

    public String getReceivedcount() {
        return receivedcount;
    }

    public void setReceivedcount(String receivedcount) {
        this.receivedcount = receivedcount;
    }

    public List<ReceivedListBean> getReceivedList() {
        return receivedList;
    }

    public void setReceivedList(List<ReceivedListBean> receivedList) {
        this.receivedList = receivedList;
    }

    public String getHaserror() {
        return haserror;
    }

    public void setHaserror(String haserror) {
        this.haserror = haserror;
    }

    /**
     * A product already received.
     */
    public static class ReceivedListBean {
        /**
         * Only received rows carry a goods id; due rows have none, so a received row can be
         * matched to a due row only by name.
         */
        private String goodsid;
        private String name;
        private String count;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * A product due to be received.
     */
    public static class TotallistBean {
        /**
         * Name and count only, with no id.
         */
        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
