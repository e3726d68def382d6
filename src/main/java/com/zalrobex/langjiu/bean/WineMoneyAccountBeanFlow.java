/*
 * Wraps one page of money-account flow rows together with the paging block that tells whether more
 * pages follow. Each row holds a type, an amount and a creation date string.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * A page of account flow rows.
 */
public class WineMoneyAccountBeanFlow {
    private List<WineMoneyAccountArrayFlow> list;
    /**
     * Shared PageBean type; null when the payload carried no paging block.
     */
    private PageBean pageBean;

    public List<WineMoneyAccountArrayFlow> getList() {
        return list;
    }

    public void setList(List<WineMoneyAccountArrayFlow> list) {
        this.list = list;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * One flow row: type -1 is money out, 1 money in.
     */
    public static class WineMoneyAccountArrayFlow {
        private int type;
        /**
         * A double, so adding many rows can show binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double moneyValue;
        private String createDate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getMoneyValue() {
            return moneyValue;
        }

        public void setMoneyValue(double moneyValue) {
            this.moneyValue = moneyValue;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
