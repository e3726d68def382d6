/*
 * Holds a paged list result: a generic item list plus a PageBean of paging counters, alongside
 * OrderInfo, a nested record of one order's parties, dates, status and type codes, totals and
 * products. All three are plain mutable holders with one getter and setter per field and no logic.
 * Each value is therefore whatever a caller or deserializer last set, and nothing checks that
 * fields agree with each other. Each type implements Serializable, yet writing an instance out
 * succeeds only when T and the elements of every list it holds are serializable too.
 */
package com.zalrobex.langjiu.ui.main.statistics.bean;

import com.zalrobex.langjiu.bean.ProductBeanOrderList;

import java.io.Serializable;
import java.util.List;

/**
 * T is unbounded; nothing here ties it to OrderInfo or to any other type, so each use chooses the
 * element type.
 */
public class InOutOrderBean<T> implements Serializable {

    /**
     * 订单返回信息
     */
    private List<T> list;
    /**
     * 分页信息
     */
    private PageBean pageBean;

    /**
     * Stores the reference as given, with no copy, so later changes to the caller's list show
     * through getList; null is accepted.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * Returns null until setList has been called with a list.
     */
    public List<T> getList() {
        return list;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Null until set, so callers must check it before reading any paging counter.
     */
    public PageBean getPageBean() {
        return pageBean;
    }


    /**
     * Nine int counters stored exactly as received. An unset counter reads 0, so a fresh PageBean
     * reports page 0 of 0 pages with count 0, which cannot be told apart from a real zero. Nothing
     * relates prePageNo, page and nextPageNo, or startNo and endNo, so their consistency depends
     * wholly on whoever fills them.
     */
    public static class PageBean  implements Serializable{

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

        /**
         * Several values come as a pair of a raw field and a Desc text: inDate and inDateDesc,
         * outDate and outDateDesc, orderStatus and orderStatusDesc, orderType and orderTypeDesc.
         * Each setter changes only its own field, so whoever updates one half must update the
         * other to keep them in step.
         */
        public static class OrderInfo implements Serializable{

        /**
         * Kept as a long with no unit stated here; it stays 0 when never set, while inDateDesc
         * stays null.
         */
        private long inDate;
        private String inDateDesc;
        private String inOrOut;
        private String orderNo;
        private String orderStatus;
        private String orderStatusDesc;
        private String orderType;
        private String orderTypeDesc;
        private long outDate;
        private String outDateDesc;
        private long productId;
        private String productName;
        /**
         * Code and name of the opposite party, paired like ssOwnerCode and ssOwnerName below; each
         * half is set separately.
         */
        private String ssOppositeCode;
        private String ssOppositeName;
        private String ssOwnerCode;
        private String ssOwnerName;
        /**
         * The two box totals are doubles and can hold fractions, while every other total, both
         * prices included, is an int. Each total has a Real counterpart, and no code relates a
         * value to its Real partner.
         */
        private double totalBoxNum;
        private int totalNum;
        private int totalPrice;
        private double totalRealBoxNum;
        private int totalRealNum;
        private int totalRealPrice;

        private String superiorDealer;//上级经销商

        /**
         * Because the bean is Serializable, writing it out also needs ProductBeanOrderList to be
         * serializable whenever this list holds elements.
         */
        private List<ProductBeanOrderList> snapShotInventoryFlowVos;//订单包含的产品信息
        /**
         * Unlike the status and type codes, this has no Desc partner.
         */
        private String transceiverType;

        public String getTransceiverType() {
            return transceiverType;
        }

        public void setTransceiverType(String transceiverType) {
            this.transceiverType = transceiverType;
        }

        public String getSuperiorDealer() {
            return superiorDealer;
        }

        public void setSuperiorDealer(String superiorDealer) {
            this.superiorDealer = superiorDealer;
        }

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<ProductBeanOrderList> getSnapShotInventoryFlowVos() {
            return snapShotInventoryFlowVos;
        }

        /**
         * Keeps the caller's list without copying it.
         */
        public void setSnapShotInventoryFlowVos(List<ProductBeanOrderList> snapShotInventoryFlowVos) {
            this.snapShotInventoryFlowVos = snapShotInventoryFlowVos;
        }

        public long getInDate() {
            return inDate;
        }

        public void setInDate(long inDate) {
            this.inDate = inDate;
        }

        public String getInDateDesc() {
            return inDateDesc;
        }

        public void setInDateDesc(String inDateDesc) {
            this.inDateDesc = inDateDesc;
        }

        public void setInOrOut(String inOrOut) {
            this.inOrOut = inOrOut;
        }
        public String getInOrOut() {
            return inOrOut;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }
        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
        public String getOrderType() {
            return orderType;
        }

        public void setOrderTypeDesc(String orderTypeDesc) {
            this.orderTypeDesc = orderTypeDesc;
        }
        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public void setOutDate(long outDate) {
            this.outDate = outDate;
        }
        public long getOutDate() {
            return outDate;
        }

        public void setOutDateDesc(String outDateDesc) {
            this.outDateDesc = outDateDesc;
        }
        public String getOutDateDesc() {
            return outDateDesc;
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

        public void setSsOppositeCode(String ssOppositeCode) {
            this.ssOppositeCode = ssOppositeCode;
        }
        public String getSsOppositeCode() {
            return ssOppositeCode;
        }

        public void setSsOppositeName(String ssOppositeName) {
            this.ssOppositeName = ssOppositeName;
        }
        public String getSsOppositeName() {
            return ssOppositeName;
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

        public void setTotalBoxNum(double totalBoxNum) {
            this.totalBoxNum = totalBoxNum;
        }
        public double getTotalBoxNum() {
            return totalBoxNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }
        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalRealBoxNum(double totalRealBoxNum) {
            this.totalRealBoxNum = totalRealBoxNum;
        }
        public double getTotalRealBoxNum() {
            return totalRealBoxNum;
        }

        public void setTotalRealNum(int totalRealNum) {
            this.totalRealNum = totalRealNum;
        }
        public int getTotalRealNum() {
            return totalRealNum;
        }

        public void setTotalRealPrice(int totalRealPrice) {
            this.totalRealPrice = totalRealPrice;
        }
        public int getTotalRealPrice() {
            return totalRealPrice;
        }
    }
}
