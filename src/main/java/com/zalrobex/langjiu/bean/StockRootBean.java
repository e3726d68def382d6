/*
 * Models one page of stock data: an overall Total, a list of per-product StockInfo rows and a
 * PageBean of paging counters, each reached from the root through getters. The three nested types
 * only hold fields and contain no logic. Nothing checks that the Total matches the sum of the rows
 * or that the paging numbers agree with the list size. Until set, objects and the list read null
 * and numbers read 0.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class StockRootBean {

    private Total total;

    /**
     * Kept by reference, so changes made through getList() affect this object.
     */
    private List<StockInfo> list;
    private PageBean pageBean;

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public List<StockInfo> getList() {
        return list;
    }

    public void setList(List<StockInfo> list) {
        this.list = list;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Total, StockInfo and PageBean are inner (non-static) classes, so each instance carries a
     * hidden reference to a StockRootBean. Code outside an instance of the root must create one
     * through an existing root, as in root.new Total(); a plain new Total() does not compile
     * there.
     */
    public class Total {

        /**
         * productBoxnum is a double but onOrderBoxnum in this class is an int, so box counts can
         * be fractional here and not there; casting 3.75 boxes into onOrderBoxnum stores 3.
         */
        private double productBoxnum;

        private int productBarnum;

        /**
         * productTotalPrice is a long while onOrderTotalPrice is an int, so only productTotalPrice
         * can hold amounts above 2,147,483,647.
         */
        private long productTotalPrice;

        private String ssOwnerCode;

        private String ssOwnerName;

        private int onOrderBoxnum;

        private int onOrderBarnum;

        private int onOrderTotalPrice;

        public void setProductBoxnum(double productBoxnum) {
            this.productBoxnum = productBoxnum;
        }

        public double getProductBoxnum() {
            return productBoxnum;
        }

        public void setProductBarnum(int productBarnum) {
            this.productBarnum = productBarnum;
        }

        public int getProductBarnum() {
            return productBarnum;
        }

        public void setProductTotalPrice(long productTotalPrice) {
            this.productTotalPrice = productTotalPrice;
        }

        public long getProductTotalPrice() {
            return productTotalPrice;
        }

        public void setSsOwnerCode(String ssOwnerCode) {
            this.ssOwnerCode = ssOwnerCode;
        }

        public String getSsOwnerCode() {
            return ssOwnerCode;
        }

        public void setSsOwnerName(String ssOwnerName) {
            this.ssOwnerName = ssOwnerName;
        }

        public String getSsOwnerName() {
            return ssOwnerName;
        }

        public void setOnOrderBoxnum(int onOrderBoxnum) {
            this.onOrderBoxnum = onOrderBoxnum;
        }

        public int getOnOrderBoxnum() {
            return onOrderBoxnum;
        }

        public void setOnOrderBarnum(int onOrderBarnum) {
            this.onOrderBarnum = onOrderBarnum;
        }

        public int getOnOrderBarnum() {
            return onOrderBarnum;
        }

        public void setOnOrderTotalPrice(int onOrderTotalPrice) {
            this.onOrderTotalPrice = onOrderTotalPrice;
        }

        public int getOnOrderTotalPrice() {
            return onOrderTotalPrice;
        }

    }

    /**
     * One per-product row. Unlike Total, it also carries productUnitPrice, productId and
     * productName, and its onOrderBoxnum is a double.
     */
    public class StockInfo {

        private double productBoxnum;
        private int productBarnum;
        /**
         * productUnitPrice and productBarnum are ints, and no code here multiplies them into
         * productTotalPrice. Multiplying them in int arithmetic overflows once the result passes
         * 2,147,483,647, e.g. 100000 × 30000, unless one operand is first cast to long.
         */
        private int productUnitPrice;
        private long productTotalPrice;
        private String ssOwnerCode;
        private String ssOwnerName;
        private double onOrderBoxnum;
        private int onOrderBarnum;
        private int onOrderTotalPrice;
        /**
         * A primitive long, so a row whose id was never set reads 0.
         */
        private long productId;
        private String productName;

        public void setProductBoxnum(double productBoxnum) {
            this.productBoxnum = productBoxnum;
        }

        public double getProductBoxnum() {
            return productBoxnum;
        }

        public void setProductBarnum(int productBarnum) {
            this.productBarnum = productBarnum;
        }

        public int getProductBarnum() {
            return productBarnum;
        }

        public void setProductUnitPrice(int productUnitPrice) {
            this.productUnitPrice = productUnitPrice;
        }

        public int getProductUnitPrice() {
            return productUnitPrice;
        }

        public void setProductTotalPrice(long productTotalPrice) {
            this.productTotalPrice = productTotalPrice;
        }

        public long getProductTotalPrice() {
            return productTotalPrice;
        }

        public void setSsOwnerCode(String ssOwnerCode) {
            this.ssOwnerCode = ssOwnerCode;
        }

        public String getSsOwnerCode() {
            return ssOwnerCode;
        }

        public void setSsOwnerName(String ssOwnerName) {
            this.ssOwnerName = ssOwnerName;
        }

        public String getSsOwnerName() {
            return ssOwnerName;
        }

        public void setOnOrderBoxnum(double onOrderBoxnum) {
            this.onOrderBoxnum = onOrderBoxnum;
        }

        public double getOnOrderBoxnum() {
            return onOrderBoxnum;
        }

        public void setOnOrderBarnum(int onOrderBarnum) {
            this.onOrderBarnum = onOrderBarnum;
        }

        public int getOnOrderBarnum() {
            return onOrderBarnum;
        }

        public void setOnOrderTotalPrice(int onOrderTotalPrice) {
            this.onOrderTotalPrice = onOrderTotalPrice;
        }

        public int getOnOrderTotalPrice() {
            return onOrderTotalPrice;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

    }

    /**
     * Holds paging counters exactly as set. No setter checks one value against another, so nothing
     * here keeps page at or below pages or startNo at or below endNo.
     */
    public class PageBean {

        private int actionType;
        private int count;
        private int endNo;
        private int nextPageNo;
        private int page;
        private int pageSize;
        private int pages;
        private int prePageNo;
        private int startNo;

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getActionType() {
            return actionType;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        public int getEndNo() {
            return endNo;
        }

        public void setNextPageNo(int nextPageNo) {
            this.nextPageNo = nextPageNo;
        }

        public int getNextPageNo() {
            return nextPageNo;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

        public void setPrePageNo(int prePageNo) {
            this.prePageNo = prePageNo;
        }

        public int getPrePageNo() {
            return prePageNo;
        }

        public void setStartNo(int startNo) {
            this.startNo = startNo;
        }

        public int getStartNo() {
            return startNo;
        }

    }
}
