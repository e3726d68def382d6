/*
 * Gathers what is needed to reopen a saved sales-out document in one object: the order header
 * (OrderBean), the scanned codes both as bare strings and as CodeInfo records, dealer lines typed
 * as ErrorProduct, the salesman, two status strings and a map of pictures. The lists and the map
 * are held by reference and stay null until set. Unlike OutWarehouseBean, none of these classes
 * implements Serializable, so Java serialization of this object fails unless that changes.
 */
package com.zalrobex.langjiu.bean;

import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;

import java.util.List;
import java.util.Map;

/**
 * A document saved but not yet submitted: its order header, codes, salesman and dealer
 * lines, red-envelope/invoice flags and the pictures already uploaded (key to URL).
 */
public class SalesOutDocumentInfo {
    private OrderBean order;
    /**
     * codeList and codesInfo describe the codes in two shapes; nothing in this class keeps them
     * the same length or order, so whoever sets one decides how the other is kept.
     */
    private List<String> codeList;
    private List<CodeInfo> codesInfo;
    /**
     * Dealer lines reuse the cache type ErrorProduct rather than a type of their own.
     */
    private List<ErrorProduct> dealerInfo;
    /**
     * May be null; its userId is a boxed Long and may be null on its own as well.
     */
    private SalesmanInfo salesmanInfo;
    /**
     * htHbStatus and kaiPiaoStatus are Strings, not booleans, so their values are compared as
     * text.
     */
    private String htHbStatus;
    private String kaiPiaoStatus;
    /**
     * Stored by reference: adding a picture through getQhlOutJpgMap() changes this bean directly,
     * and the getter returns null when nothing was set.
     */
    private Map<String, String> qhlOutJpgMap;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public List<CodeInfo> getCodesInfo() {
        return codesInfo;
    }

    public void setCodesInfo(List<CodeInfo> codesInfo) {
        this.codesInfo = codesInfo;
    }

    public List<ErrorProduct> getDealerInfo() {
        return dealerInfo;
    }

    public void setDealerInfo(List<ErrorProduct> dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    public SalesmanInfo getSalesmanInfo() {
        return salesmanInfo;
    }

    public void setSalesmanInfo(SalesmanInfo salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
    }

    public String getHtHbStatus() {
        return htHbStatus;
    }

    public void setHtHbStatus(String htHbStatus) {
        this.htHbStatus = htHbStatus;
    }

    public String getKaiPiaoStatus() {
        return kaiPiaoStatus;
    }

    public void setKaiPiaoStatus(String kaiPiaoStatus) {
        this.kaiPiaoStatus = kaiPiaoStatus;
    }

    public Map<String, String> getQhlOutJpgMap() {
        return qhlOutJpgMap;
    }

    public void setQhlOutJpgMap(Map<String, String> qhlOutJpgMap) {
        this.qhlOutJpgMap = qhlOutJpgMap;
    }

    /**
     * The order header. ordersVersion is 0 when the server has none.
     */
    public static class OrderBean {
        /**
         * no, uniqueCode and ncOrderNo are three separate identifiers held as text; none is
         * derived from another here.
         */
        private String no;
        private String uniqueCode;
        private String ncOrderNo;
        /**
         * A primitive int, so a header built without this value also reads 0, the same as a server
         * reply that has none.
         */
        private int ordersVersion;
        private String remark;
        private String sellerOrgId;
        private String sellerOrgName;
        private String sellerCode;
        private String buyerOrgId;
        private String buyerOrgName;
        private String buyerOrgType;
        private String buyerCode;
        /**
         * Held as a String, so this class neither parses nor rounds the amount.
         */
        private String xljTerSalePrize;
        private String transceiverType;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getNcOrderNo() {
            return ncOrderNo;
        }

        public void setNcOrderNo(String ncOrderNo) {
            this.ncOrderNo = ncOrderNo;
        }

        public int getOrdersVersion() {
            return ordersVersion;
        }

        public void setOrdersVersion(int ordersVersion) {
            this.ordersVersion = ordersVersion;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSellerOrgId() {
            return sellerOrgId;
        }

        public void setSellerOrgId(String sellerOrgId) {
            this.sellerOrgId = sellerOrgId;
        }

        public String getSellerOrgName() {
            return sellerOrgName;
        }

        public void setSellerOrgName(String sellerOrgName) {
            this.sellerOrgName = sellerOrgName;
        }

        public String getSellerCode() {
            return sellerCode;
        }

        public void setSellerCode(String sellerCode) {
            this.sellerCode = sellerCode;
        }

        public String getBuyerOrgId() {
            return buyerOrgId;
        }

        public void setBuyerOrgId(String buyerOrgId) {
            this.buyerOrgId = buyerOrgId;
        }

        public String getBuyerOrgName() {
            return buyerOrgName;
        }

        public void setBuyerOrgName(String buyerOrgName) {
            this.buyerOrgName = buyerOrgName;
        }

        public String getBuyerOrgType() {
            return buyerOrgType;
        }

        public void setBuyerOrgType(String buyerOrgType) {
            this.buyerOrgType = buyerOrgType;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public void setBuyerCode(String buyerCode) {
            this.buyerCode = buyerCode;
        }

        public String getXljTerSalePrize() {
            return xljTerSalePrize;
        }

        public void setXljTerSalePrize(String xljTerSalePrize) {
            this.xljTerSalePrize = xljTerSalePrize;
        }

        public String getTransceiverType() {
            return transceiverType;
        }

        public void setTransceiverType(String transceiverType) {
            this.transceiverType = transceiverType;
        }
    }

    /**
     * The salesman (业代) of the document.
     */
    public static class SalesmanInfo {
        /**
         * Boxed Long, unlike YeDaiBean's primitive long; copying a null userId into
         * YeDaiBean.setUserId unboxes it and throws NullPointerException.
         */
        private Long userId;
        private String name;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
