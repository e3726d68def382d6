/*
 * Carries one inspection log entry as a mutable holder. Every field is private and reached only
 * through its own getter and setter, with no logic or call order linking them. The numeric fields
 * mix types: id is a boxed Long that reads null until set, operatorOrg, dealerStoreId and
 * productId are ints, and operatorId and operatorTime are longs, all of which read 0 until set.
 * Unlike InspectResultsBeanNew, this class does not implement Serializable.
 */
package com.zalrobex.langjiu.bean;

/**
 * Only the implicit no-argument constructor exists, so each field stays null or zero until its
 * setter is called.
 */
public class InspectLogBean {
    private Long id;
    private String barcode ; //	考核关联码（一物一码或箱码）
    private String batchNo	; //批次号
    private String productName; //产品名称
    /**
     * Kept as a raw long; this class does no conversion or time-zone handling on it.
     */
    private long operatorTime; // 接口调用时间（服务端时间）
    private int operatorOrg; //考核发起单位id
    private String operatorOrgName; //考核发起单位
    /**
     * A free String: nothing here checks that it is one of the four role values listed, so null or
     * any other text passes through unchanged.
     */
    private String operatorRole; // 考核发起角色(yyzg,aczg,fxs,ryd)

    private String operatorPhone; //	考核发起人电话
    private String boxcode; //箱码 ；

    /**
     * Not checked against the two values listed, so a caller testing for a pass should compare
     * with the exact text and expect null before it is set.
     */
    private String inspectorResult; //考核结论  （yes-通过;no-未通过）
    private String inspectorReason; //不合格原因  （reasons_type）
    private String inspectorAddressPro; //考核地址省
    private String inspectorAddressCity; //考核地址市
    private String inspectorAddressTown; //考核地址
    /**
     * Both coordinates share this single String. The class neither splits nor validates it, so its
     * format is whatever the caller of the setter supplies.
     */
    private String inspectorAddressDetail; //lat & lon
    private long operatorId; //考核发起人ID 或 登录人id
    private String operatorName;//考核发起人姓名
    private String dealerStoreName; //店名

    private String productSpec; //产品规格

    /**
     * An int id, unlike operatorId, which is a long; mixing the two when comparing or copying ids
     * needs an explicit widening or narrowing.
     */
    private int dealerStoreId; //店id
    private int productId; //产品ID

    public int getOperatorOrg() {
        return operatorOrg;
    }

    public void setOperatorOrg(int operatorOrg) {
        this.operatorOrg = operatorOrg;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public String getBoxcode() {
        return boxcode;
    }

    public void setBoxcode(String boxcode) {
        this.boxcode = boxcode;
    }

    public String getInspectorAddressCity() {
        return inspectorAddressCity;
    }

    public void setInspectorAddressCity(String inspectorAddressCity) {
        this.inspectorAddressCity = inspectorAddressCity;
    }


    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * 考核发起角色(yyzg,aczg,fxs,ryd)
     */
    public String getOperatorRole() {
        return operatorRole;
    }

    public void setOperatorRole(String operatorRole) {
        this.operatorRole = operatorRole;
    }

    public int getDealerStoreId() {
        return dealerStoreId;
    }

    public void setDealerStoreId(int dealerStoreId) {
        this.dealerStoreId = dealerStoreId;
    }

    public String getInspectorReason() {
        return inspectorReason;
    }

    public void setInspectorReason(String inspectorReason) {
        this.inspectorReason = inspectorReason;
    }

    public String getInspectorAddressPro() {
        return inspectorAddressPro;
    }

    public void setInspectorAddressPro(String inspectorAddressPro) {
        this.inspectorAddressPro = inspectorAddressPro;
    }

    public String getDealerStoreName() {
        return dealerStoreName;
    }

    public void setDealerStoreName(String dealerStoreName) {
        this.dealerStoreName = dealerStoreName;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    public String getOperatorOrgName() {
        return operatorOrgName;
    }

    public void setOperatorOrgName(String operatorOrgName) {
        this.operatorOrgName = operatorOrgName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the boxed value, which is null until setId runs. Assigning it to a primitive long
     * without a check throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }


    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public long getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(long operatorTime) {
        this.operatorTime = operatorTime;
    }

    public String getInspectorResult() {
        return inspectorResult;
    }

    public void setInspectorResult(String inspectorResult) {
        this.inspectorResult = inspectorResult;
    }

    public String getInspectorAddressDetail() {
        return inspectorAddressDetail;
    }

    public void setInspectorAddressDetail(String inspectorAddressDetail) {
        this.inspectorAddressDetail = inspectorAddressDetail;
    }

    public String getInspectorAddressTown() {
        return inspectorAddressTown;
    }

    public void setInspectorAddressTown(String inspectorAddressTown) {
        this.inspectorAddressTown = inspectorAddressTown;
    }


    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }


}
