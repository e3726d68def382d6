/*
 * Plain mutable data holder for one money payment detail record. Each private field has a matching
 * getter and setter that store and return the value unchanged, with no validation, conversion or
 * derived values. The identifiers are primitive ints, so an unset id reads as 0 rather than null,
 * while the String fields start as null. Related pairs such as moneyType and moneyTypeName, or
 * createDate and createTime, are stored separately, and this class never keeps them in step.
 */
package com.zalrobex.langjiu.bean;

/**
 * The class does not implement Serializable, so Java object serialization of an instance fails
 * with NotSerializableException. Any other mapping has to go through the implicit no-argument
 * constructor and these accessors.
 */
public class WineMoneyPaymentDetailsInfo {
    private int id;
    private String barcode;
    private int productId;
    private int categoryId;
    private int seriesId;
    private int dealerStoreId;
    private int triggerId;
    private String triggerKey;
    /**
     * triggerDate and createDate are longs that read 0 until set, and this class fixes no unit for
     * them. So this class alone cannot tell an unset date from a stored 0.
     */
    private long triggerDate;
    private int ruleId;
    private int ruleDetailId;
    private int ruleType;
    private String serialNo;
    private String rebatePoint;
    private int settleType;
    private int moneyType;
    /**
     * moneyValue and realMoney are binary doubles, so decimal amounts are not exact. For example,
     * 0.1 + 0.2 gives 0.30000000000000004, so comparisons of amounts need rounding or a tolerance.
     */
    private double moneyValue;
    private long createDate;
    /**
     * createTime is text kept beside the numeric createDate, and setting one leaves the other
     * untouched.
     */
    private String createTime;
    /**
     * moneyTypeName is not derived from moneyType, so whoever fills the object must set both
     * consistently.
     */
    private String moneyTypeName;
    private String inOutType;
    private double realMoney;
    private String settleSubStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getDealerStoreId() {
        return dealerStoreId;
    }

    public void setDealerStoreId(int dealerStoreId) {
        this.dealerStoreId = dealerStoreId;
    }

    public int getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(int triggerId) {
        this.triggerId = triggerId;
    }

    public String getTriggerKey() {
        return triggerKey;
    }

    public void setTriggerKey(String triggerKey) {
        this.triggerKey = triggerKey;
    }

    public long getTriggerDate() {
        return triggerDate;
    }

    public void setTriggerDate(long triggerDate) {
        this.triggerDate = triggerDate;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public int getRuleDetailId() {
        return ruleDetailId;
    }

    public void setRuleDetailId(int ruleDetailId) {
        this.ruleDetailId = ruleDetailId;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRebatePoint() {
        return rebatePoint;
    }

    public void setRebatePoint(String rebatePoint) {
        this.rebatePoint = rebatePoint;
    }

    public int getSettleType() {
        return settleType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public double getMoneyValue() {
        return moneyValue;
    }

    public void setMoneyValue(double moneyValue) {
        this.moneyValue = moneyValue;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMoneyTypeName() {
        return moneyTypeName;
    }

    public void setMoneyTypeName(String moneyTypeName) {
        this.moneyTypeName = moneyTypeName;
    }

    public String getInOutType() {
        return inOutType;
    }

    public void setInOutType(String inOutType) {
        this.inOutType = inOutType;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public String getSettleSubStatus() {
        return settleSubStatus;
    }

    /**
     * settleSubStatus is a String, while settleType is an int code, and nothing here checks one
     * against the other.
     */
    public void setSettleSubStatus(String settleSubStatus) {
        this.settleSubStatus = settleSubStatus;
    }
}
