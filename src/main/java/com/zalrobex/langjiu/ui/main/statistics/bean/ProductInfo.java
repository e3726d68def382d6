/*
 * Holds one product record as private fields, each with a setter that stores its argument and a
 * getter that returns it, with no other logic; implementing Serializable lets a whole instance be
 * written with Java serialization or passed wherever a Serializable is required.
 */
package com.zalrobex.langjiu.ui.main.statistics.bean;

import java.io.Serializable;

/**
 * Nothing is validated, converted or defaulted: reference fields stay null and numeric ones stay
 * zero until set, and null, empty or negative values are stored as given. No serialVersionUID is
 * declared, so Java serialization computes one from the class's structure, and adding, removing or
 * retyping a field makes data serialized with the earlier shape fail to read back.
 */
public class ProductInfo implements Serializable {

    private String bscOrgName;
    /**
     * The dates createDate, inDate, outDate and updateDate are plain long numbers; nothing here
     * converts them, so their unit and origin are whatever the code that fills the record uses.
     */
    private long createDate;
    private String csdyOrgName;
    private String dqOrgName;
    /**
     * Being a primitive int, an id that was never set reads as 0, the same as an explicit 0.
     */
    private int id;
    private long inDate;
    /**
     * inDateDesc is stored apart from inDate and is never derived from it, so code that changes
     * one has to set the other itself if both are shown.
     */
    private String inDateDesc;
    /**
     * inOrOut is free text rather than a boolean or enum, so checks against it compare strings
     * with equals, and any value including null is accepted.
     */
    private String inOrOut;
    private String inSerialNo;
    /**
     * isCode and isCodeDesc form a value and text pair that nothing here keeps in step.
     */
    private String isCode;
    private String isCodeDesc;
    /**
     * isDelete is a String, so a deletion check must compare text and handle null rather than test
     * a boolean.
     */
    private String isDelete;
    private String orderNo;
    /**
     * The status, type and Desc fields are independent strings; setting orderStatus or orderType
     * leaves the matching Desc unchanged.
     */
    private String orderStatus;
    private String orderStatusDesc;
    private String orderType;
    private String orderTypeDesc;
    private String orderTypeDetail;
    private long outDate;
    /**
     * outDateDesc relates to outDate as inDateDesc does to inDate: stored separately, never
     * derived.
     */
    private String outDateDesc;
    private String outSerialNo;
    /**
     * productBarnum and productRealBarnum are ints while the Boxnum fields are doubles, so box
     * counts can be fractional, such as 1.5, while bar counts cannot; no code here ties them to
     * each other or to productPacking.
     */
    private int productBarnum;
    private double productBoxnum;
    /**
     * productId is a long while id, updateId and the ss Id fields are ints, so only productId can
     * hold a value above 2147483647.
     */
    private long productId;
    private String productName;
    private int productPacking;
    private int productRealBarnum;
    private double productRealBoxnum;
    /**
     * Both prices are ints and no code computes the total from the unit price and a quantity, so a
     * caller that changes one must update the other; neither can hold a fraction.
     */
    private int productTotalPrice;
    private int productUnitPrice;
    /**
     * The ssOpposite, ssOwner and ssYwy groups each carry a Code, an Id and a Name as separate
     * fields with no link between them, so replacing one of a group leaves the other two as they
     * were.
     */
    private String ssOppositeCode;
    private int ssOppositeId;
    private String ssOppositeName;
    private String ssOwnerCode;
    private int ssOwnerId;
    private String ssOwnerName;
    private String ssYwyCode;
    private int ssYwyId;
    private String ssYwyName;
    private String sybOrgName;
    private long updateDate;
    private int updateId;

    public void setBscOrgName(String bscOrgName) {
        this.bscOrgName = bscOrgName;
    }

    public String getBscOrgName() {
        return bscOrgName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCsdyOrgName(String csdyOrgName) {
        this.csdyOrgName = csdyOrgName;
    }

    public String getCsdyOrgName() {
        return csdyOrgName;
    }

    public void setDqOrgName(String dqOrgName) {
        this.dqOrgName = dqOrgName;
    }

    public String getDqOrgName() {
        return dqOrgName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setInDate(long inDate) {
        this.inDate = inDate;
    }

    public long getInDate() {
        return inDate;
    }

    public void setInDateDesc(String inDateDesc) {
        this.inDateDesc = inDateDesc;
    }

    public String getInDateDesc() {
        return inDateDesc;
    }

    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public void setInSerialNo(String inSerialNo) {
        this.inSerialNo = inSerialNo;
    }

    public String getInSerialNo() {
        return inSerialNo;
    }

    public void setIsCode(String isCode) {
        this.isCode = isCode;
    }

    public String getIsCode() {
        return isCode;
    }

    public void setIsCodeDesc(String isCodeDesc) {
        this.isCodeDesc = isCodeDesc;
    }

    public String getIsCodeDesc() {
        return isCodeDesc;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsDelete() {
        return isDelete;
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

    public void setOrderTypeDetail(String orderTypeDetail) {
        this.orderTypeDetail = orderTypeDetail;
    }

    public String getOrderTypeDetail() {
        return orderTypeDetail;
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

    public void setOutSerialNo(String outSerialNo) {
        this.outSerialNo = outSerialNo;
    }

    public String getOutSerialNo() {
        return outSerialNo;
    }

    public void setProductBarnum(int productBarnum) {
        this.productBarnum = productBarnum;
    }

    public int getProductBarnum() {
        return productBarnum;
    }

    public void setProductBoxnum(double productBoxnum) {
        this.productBoxnum = productBoxnum;
    }

    public double getProductBoxnum() {
        return productBoxnum;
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

    public void setProductPacking(int productPacking) {
        this.productPacking = productPacking;
    }

    public int getProductPacking() {
        return productPacking;
    }

    public void setProductRealBarnum(int productRealBarnum) {
        this.productRealBarnum = productRealBarnum;
    }

    public int getProductRealBarnum() {
        return productRealBarnum;
    }

    public void setProductRealBoxnum(double productRealBoxnum) {
        this.productRealBoxnum = productRealBoxnum;
    }

    public double getProductRealBoxnum() {
        return productRealBoxnum;
    }

    public void setProductTotalPrice(int productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public int getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductUnitPrice(int productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }

    public int getProductUnitPrice() {
        return productUnitPrice;
    }

    public void setSsOppositeCode(String ssOppositeCode) {
        this.ssOppositeCode = ssOppositeCode;
    }

    public String getSsOppositeCode() {
        return ssOppositeCode;
    }

    public void setSsOppositeId(int ssOppositeId) {
        this.ssOppositeId = ssOppositeId;
    }

    public int getSsOppositeId() {
        return ssOppositeId;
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

    public void setSsOwnerId(int ssOwnerId) {
        this.ssOwnerId = ssOwnerId;
    }

    public int getSsOwnerId() {
        return ssOwnerId;
    }

    public void setSsOwnerName(String ssOwnerName) {
        this.ssOwnerName = ssOwnerName;
    }

    public String getSsOwnerName() {
        return ssOwnerName;
    }

    public void setSsYwyCode(String ssYwyCode) {
        this.ssYwyCode = ssYwyCode;
    }

    public String getSsYwyCode() {
        return ssYwyCode;
    }

    public void setSsYwyId(int ssYwyId) {
        this.ssYwyId = ssYwyId;
    }

    public int getSsYwyId() {
        return ssYwyId;
    }

    public void setSsYwyName(String ssYwyName) {
        this.ssYwyName = ssYwyName;
    }

    public String getSsYwyName() {
        return ssYwyName;
    }

    public void setSybOrgName(String sybOrgName) {
        this.sybOrgName = sybOrgName;
    }

    public String getSybOrgName() {
        return sybOrgName;
    }

    /**
     * updateDate and updateId change only through their own setters; no other setter here touches
     * them.
     */
    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public int getUpdateId() {
        return updateId;
    }

}
