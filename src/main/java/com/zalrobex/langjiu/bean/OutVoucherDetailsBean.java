/*
 * Carries the detail view of one outbound document: header strings (target, status, associateid,
 * type, pattern, operator, organ), the haserror flag and the delivered product lines. Every value
 * is a String, counts included, so callers parse numbers themselves. The nested DeliveredListBean
 * describes one delivered line and is reached through deliveredList. Neither class validates or
 * copies anything; each setter stores the reference it is given.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * Details of one outbound document. haserror "0" means no faulty codes.
 */
public class OutVoucherDetailsBean {
    private String target;
    private String status;
    private String associateid;
    private String type;
    private String pattern;
    private String operator;
    private String organ;
    /**
     * Stays null until set; the getter hands back the stored list itself, so a caller that edits
     * it changes this bean.
     */
    private List<DeliveredListBean> deliveredList;
    /**
     * Kept as a String rather than a boolean, so a missing value stays null instead of defaulting
     * to false.
     */
    private String haserror;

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

    public List<DeliveredListBean> getDeliveredList() {
        return deliveredList;
    }

    public void setDeliveredList(List<DeliveredListBean> deliveredList) {
        this.deliveredList = deliveredList;
    }

    public String getHaserror() {
        return haserror;
    }

    public void setHaserror(String haserror) {
        this.haserror = haserror;
    }

    /**
     * A product delivered; count is a bottle count.
     */
    public static class DeliveredListBean {
        private String goodsid;
        private String name;
        /**
         * Held as text, so a total of bottles means parsing each count; a null or non-numeric
         * count reaches the caller unchanged.
         */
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
}
