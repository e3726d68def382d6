/*
 * Holds one warehouse order record as a plain mutable holder. Every field is private and is read
 * and written through its own getter and setter, and no method depends on another or on call
 * order. The only accessor that does more than pass a value through is getProductId, which turns a
 * null or empty value into an empty string. Many fields are typed Object, so they take any value
 * and callers must check the runtime type before using one as text or a number. The item, out and
 * in lists are stored and returned as the same references the caller supplied.
 */
package com.zalrobex.langjiu.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. A new instance starts
 * with every object field null and every number field zero until its setters run.
 */
public class InitializeInWarehouseInfo {
    private String productId;
    private String productPre;
    /**
     * Typed Object rather than String, so whatever is set here comes back unchanged and its type
     * is up to the caller. The same holds for the other Object fields below.
     */
    private Object buyerAddress;
    private String buyerOrgId;
    private String buyerOrgName;
    private String buyerOrgType;
    private String orderType;
    private Object buyerUserId;
    private Object buyerUserName;
    private Object mobile;
    private String no;

    /**
     * Primitive int and long fields like this one read 0 until set, so an unset value cannot be
     * told apart from a real zero.
     */
    private int id;
    /**
     * Stored as a raw long. The string date fields further down (createDateYmd, createDateStr,
     * createDateYmdHMS) are set separately, and nothing in this class converts between them or
     * keeps them consistent.
     */
    private long createDate;
    private String sellerOrgId;
    private String sellerOrgName;
    private String status;
    private String deleteStatus;
    private Object deleteUserId;
    private long createUserId;
    private String createUserName;
    private int totalProCodeNum;

    /**
     * Kept beside outWayStr, which is an independent String field; setting one never changes the
     * other.
     */
    private Object outWay; //运输方式
    private String outWayStr;
    private Object integralScore; //积分
    private Object integralMoney; //积分金额
    private Object payMoney; //支付金额
    /**
     * Set independently of status; the class neither fills nor checks it, and exState and
     * exStateStr below follow the same rule.
     */
    private String statusStr;

    /**
     * An int, so unlike payMoney and integralMoney it cannot hold null or a fractional part.
     */
    private int totalMoney;
    private int iscode; //是否码单
    private String typeDetail;

    /**
     * A separate int from iscode above, even though both carry the same label. Each has its own
     * accessor pair, and neither is derived from the other.
     */
    private int iscodeIn; //是否码单
    private Object updateUserId;
    private Object updateTime;
    private Object updateUserName;
    private int boxValue;
    private long outDate;
    private Object sellerOrgType;
    private long inEndDate;
    private Object remark;
    private String ncOrderNo;

    /**
     * Boxed Long, so getOid returns null until setOid runs. Unboxing that null into a long without
     * a check throws NullPointerException.
     */
    private Long oid;
    private Object inOrOut;
    private String createDateYmd;

    /**
     * Held as a plain String and null until set. Nothing in this class limits it to the two values
     * listed, and outAble works the same way.
     */
    private String inAble;//是否可入库（Y-可入库；N-不可入库）
    private String outAble;// 是否可出库（Y-可出库；N-不可出库）
    private Object noRecievedNum;//未验收存码数
    private String isZP;
    private Object keyword;

    /**
     * Both counters are ints that default to 0, so a record that never received them looks the
     * same as one whose counts are really zero.
     */
    private int noOutNum;
    private int noInNum;
    private String createDateStr;
    private Object isM;

    private String exState;
    private String exStateStr;

    // 附加属性
    private List<ProductBeanOrderList> items;
    /**
     * The wildcard type lets a list of any element type be stored. Callers reading through getOuts
     * or getIns see elements only as Object and can add nothing but null through that type.
     */
    private List<?> outs;
    private List<?> ins;

    private String createDateYmdHMS;//正常的日期格式

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Object getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(Object buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public Object getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(Object buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Object getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(Object deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getTotalProCodeNum() {
        return totalProCodeNum;
    }

    public void setTotalProCodeNum(int totalProCodeNum) {
        this.totalProCodeNum = totalProCodeNum;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getProductPre() {
        return productPre;
    }

    public void setProductPre(String productPre) {
        this.productPre = productPre;
    }

    /**
     * Returns an empty string when productId is null or has length zero, so callers can compare or
     * concatenate it without a null check. Any other value, including one made only of spaces, is
     * returned as is.
     */
    public String getProductId() {
        return TextUtils.isEmpty(productId)?"":productId;
    }

    /**
     * Stores the value exactly as given, null included; the empty-string substitution happens only
     * when it is read.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Object getOutWay() {
        return outWay;
    }

    public void setOutWay(Object outWay) {
        this.outWay = outWay;
    }

    public Object getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(Object buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public Object getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(Object integralScore) {
        this.integralScore = integralScore;
    }

    public Object getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(Object integralMoney) {
        this.integralMoney = integralMoney;
    }

    public Object getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Object payMoney) {
        this.payMoney = payMoney;
    }

    public int getIscode() {
        return iscode;
    }

    public void setIscode(int iscode) {
        this.iscode = iscode;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public int getIscodeIn() {
        return iscodeIn;
    }

    public void setIscodeIn(int iscodeIn) {
        this.iscodeIn = iscodeIn;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(Object updateUserName) {
        this.updateUserName = updateUserName;
    }

    public int getBoxValue() {
        return boxValue;
    }

    public void setBoxValue(int boxValue) {
        this.boxValue = boxValue;
    }

    public long getOutDate() {
        return outDate;
    }

    public void setOutDate(long outDate) {
        this.outDate = outDate;
    }

    public Object getSellerOrgType() {
        return sellerOrgType;
    }

    public void setSellerOrgType(Object sellerOrgType) {
        this.sellerOrgType = sellerOrgType;
    }

    public long getInEndDate() {
        return inEndDate;
    }

    public void setInEndDate(long inEndDate) {
        this.inEndDate = inEndDate;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getNcOrderNo() {
        return ncOrderNo;
    }

    public void setNcOrderNo(String ncOrderNo) {
        this.ncOrderNo = ncOrderNo;
    }

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Object getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(Object inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getCreateDateYmd() {
        return createDateYmd;
    }

    public void setCreateDateYmd(String createDateYmd) {
        this.createDateYmd = createDateYmd;
    }

    public String getInAble() {
        return inAble;
    }

    public void setInAble(String inAble) {
        this.inAble = inAble;
    }

    public String getOutAble() {
        return outAble;
    }

    public void setOutAble(String outAble) {
        this.outAble = outAble;
    }

    public Object getNoRecievedNum() {
        return noRecievedNum;
    }

    public void setNoRecievedNum(Object noRecievedNum) {
        this.noRecievedNum = noRecievedNum;
    }

    public int getNoInNum() {
        return noInNum;
    }

    public void setNoInNum(int noInNum) {
        this.noInNum = noInNum;
    }

    public int getNoOutNum() {
        return noOutNum;
    }

    public void setNoOutNum(int noOutNum) {
        this.noOutNum = noOutNum;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public Object getIsM() {
        return isM;
    }

    public void setIsM(Object isM) {
        this.isM = isM;
    }

    public String getIsZP() {
        return isZP;
    }

    public void setIsZP(String isZP) {
        this.isZP = isZP;
    }

    public Object getKeyword() {
        return keyword;
    }

    public void setKeyword(Object keyword) {
        this.keyword = keyword;
    }

    public String getExState() {
        return exState;
    }

    public void setExState(String exState) {
        this.exState = exState;
    }

    public String getExStateStr() {
        return exStateStr;
    }

    public void setExStateStr(String exStateStr) {
        this.exStateStr = exStateStr;
    }

    public String getOutWayStr() {
        return outWayStr;
    }

    public void setOutWayStr(String outWayStr) {
        this.outWayStr = outWayStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreateDateYmdHMS() {
        return createDateYmdHMS;
    }
    public void setCreateDateYmdHMS(String createDateYmdHMS) {
        this.createDateYmdHMS = createDateYmdHMS;
    }

    /*item 附加属性*/
    public List<ProductBeanOrderList> getItems() {
        // Returns the stored list itself, not a copy, so edits made through it show in this
        // object. It is null until setItems runs.
        return items;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here too.
     */
    public void setItems(List<ProductBeanOrderList> items) {
        this.items = items;
    }

    public List<?> getOuts() {
        return outs;
    }

    public void setOuts(List<?> outs) {
        this.outs = outs;
    }

    public List<?> getIns() {
        return ins;
    }

    public void setIns(List<?> ins) {
        this.ins = ins;
    }


}
