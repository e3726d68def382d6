/*
 * Holds one order record: its number, buyer and seller organisations, creator, counts, amounts, an
 * item list and two untyped lists. Every member is a private field behind a getter and setter, and
 * no method touches more than one field. Most accessors store and return values unchanged. Three
 * getters differ: the buyer and seller organisation name getters put the literal "无" in place of a
 * null or empty name, and isReplaceDelivery turns a stored string into a boolean. Several values
 * have a separate ...Str twin, and nothing derives one from the other, so each holds whatever was
 * last set.
 */
package com.zalrobex.langjiu.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so any value placed in the Object-typed
 * fields or the three lists must itself be serializable at runtime, or writing fails with
 * NotSerializableException. With no declared serialVersionUID, the JVM computes one from the
 * class's shape, so adding or removing a member changes it and previously serialized instances no
 * longer read back.
 */
public class SalesOutWarehouseOrderInfo implements Serializable {

    /**
     * id, totalProCodeNum, totalMoney, iscode, boxValue, noOutNum and noInNum are primitive ints
     * that read 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int id;
    private String no;
    private String orderType;
    private String status;
    private String uniqueCode;
    private String typeDetail;
    /**
     * sellerOrgType is typed Object while buyerOrgType is a String, so comparing the two with
     * equals returns false whenever this one holds a non-String value such as a number.
     */
    private Object sellerOrgType;
    private String sellerOrgId;
    private String sellerOrgName;
    /**
     * createDate is a raw long, and createDateYmd, createDateStr and createDateYmdHMS are separate
     * strings; setting any one of them never updates the others, so they can disagree.
     */
    private long createDate;
    private String createDateYmd;
    private int totalProCodeNum;
    private int totalMoney;
    private String productPre;
    /**
     * Object-typed fields like this hold whatever value was set and come back as Object, so
     * callers must check the type or convert it; String.valueOf on an unset field yields the text
     * "null", not an empty string.
     */
    private Object mobile;
    private Object keyword;
    private long createUserId;
    private String createUserName;
    private String deleteStatus;
    private Object deleteUserId;
    private Object updateTime;
    private Object updateUserId;
    private Object updateUserName;
    private Object outWay;
    private Object buyerAddress;
    private Object integralScore;
    private Object integralMoney;
    private Object payMoney;
    private Object outDate;
    private Object inEndDate;
    private String buyerOrgId;
    private String buyerOrgName;
    private String buyerOrgType;
    private Object buyerUserId;
    private Object buyerUserName;
    private int iscode;
    /**
     * A primitive boolean, so it is false until set; it is reached through getIsUpData and
     * setIsUpData, so bean introspection sees a property named isUpData.
     */
    private boolean isUpData;
    private Object iscodeIn;
    private int boxValue;
    private Object serialNo;
    private Object remark;
    private Object ncOrderNo;
    private Object noRecievedNum;
    private String inAble;
    private String outAble;
    private int noOutNum;
    private int noInNum;
    /**
     * Boxed Long, unlike the primitive id and createUserId, so it stays null until set, and
     * assigning getOid() to a long then throws NullPointerException during unboxing.
     */
    private Long oid;
    private Object inOrOut;
    private Object isM;
    private String isZP;
    /**
     * Stored as text but only read through isReplaceDelivery, which returns a boolean; no getter
     * returns the raw string.
     */
    private String isReplaceDelivery;//是否是代发
    private String exState;
    private String exStateStr;
    private String productId;
    private String buyerCode;
    private String sellerCode;
    private String createDateStr;
    private String createDateYmdHMS;
    private String xljTerSalePrize;
    private String inEndDateStr;
    private String fenCunOaNum;

    /**
     * statusStr, outWayStr and outDateStr are kept apart from status, outWay and outDate, as
     * inEndDateStr and exStateStr are from their counterparts; no code here converts between a raw
     * value and its string form.
     */
    private String statusStr;
    private String outWayStr;
    private String outDateStr;
    private String ydName;
    private String ydCode;
    private String serviceStatus;
    private String transceiverType;

    public String getFenCunOaNum() {
        return fenCunOaNum;
    }

    public void setFenCunOaNum(String fenCunOaNum) {
        this.fenCunOaNum = fenCunOaNum;
    }

    public String getTransceiverType() {
        return transceiverType;
    }

    public void setTransceiverType(String transceiverType) {
        this.transceiverType = transceiverType;
    }

    /**
     * Returns false for an instance whose flag was never set, since the backing field is
     * primitive.
     */
    public boolean getIsUpData() {
        return isUpData;
    }

    public void setIsUpData(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * True only for the exact string "1"; null, "0", "true" and " 1" all give false. Calling
     * equals on the literal returns false rather than throwing when the field is null.
     */
    public boolean isReplaceDelivery() {
        return "1".equals(isReplaceDelivery);
    }

    public void setIsReplaceDelivery(String isReplaceDelivery) {
        this.isReplaceDelivery = isReplaceDelivery;
    }

    public String getYdName() {
        return ydName;
    }

    public void setYdName(String ydName) {
        this.ydName = ydName;
    }

    public String getYdCode() {
        return ydCode;
    }

    public void setYdCode(String ydCode) {
        this.ydCode = ydCode;
    }
    private String ydPhone;

    public String getYdPhone() {
        return ydPhone;
    }

    public void setYdPhone(String ydPhone) {
        this.ydPhone = ydPhone;
    }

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

    /**
     * TextUtils.isEmpty is true for both null and "", so either case returns "无". The getter
     * therefore never returns null or "", and a stored literal "无" looks the same as a missing
     * name. A name made only of spaces is not empty and comes back unchanged.
     */
    public String getBuyerOrgName() {
        return TextUtils.isEmpty(buyerOrgName) ? "无" : buyerOrgName;
    }

    /**
     * Stores the value exactly as given, including null; only the getter applies the "无"
     * substitution.
     */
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

    public String getOutDateStr() {
        return outDateStr;
    }

    public void setOutDateStr(String outDateStr) {
        this.outDateStr = outDateStr;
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

    /**
     * Same substitution as the buyer name: after setSellerOrgName(null) or setSellerOrgName(""),
     * this returns "无".
     */
    public String getSellerOrgName() {
        return TextUtils.isEmpty(sellerOrgName) ? "无" : sellerOrgName;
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

    /**
     * Held as an int, so it can only hold whole values up to 2,147,483,647; a caller that casts a
     * fractional amount into it loses the fraction, e.g. 12.9 becomes 12.
     */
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

    /**
     * iscode is a primitive int that defaults to 0, while this is an Object that defaults to null,
     * so the two need different checks for "unset".
     */
    public Object getIscodeIn() {
        return iscodeIn;
    }

    public void setIscodeIn(Object iscodeIn) {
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

    public Object getOutDate() {
        return outDate;
    }

    public void setOutDate(Object outDate) {
        this.outDate = outDate;
    }

    public Object getSellerOrgType() {
        return sellerOrgType;
    }

    public void setSellerOrgType(Object sellerOrgType) {
        this.sellerOrgType = sellerOrgType;
    }

    public Object getInEndDate() {
        return inEndDate;
    }

    public void setInEndDate(Object inEndDate) {
        this.inEndDate = inEndDate;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getNcOrderNo() {
        return ncOrderNo;
    }

    public void setNcOrderNo(Object ncOrderNo) {
        this.ncOrderNo = ncOrderNo;
    }

    /**
     * Returns the boxed value, possibly null. Comparing two oids with == compares references and
     * can be false for equal values outside the cached range -128 to 127, whereas equals compares
     * the numbers.
     */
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

    /**
     * Typed Object, unlike the int counts noInNum and noOutNum, so it is null rather than 0 when
     * unset.
     */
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

    public String getInEndDateStr() {
        return inEndDateStr;
    }

    public void setInEndDateStr(String inEndDateStr) {
        this.inEndDateStr = inEndDateStr;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public Object getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Object serialNo) {
        this.serialNo = serialNo;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getOutWayStr() {
        return outWayStr;
    }

    public void setOutWayStr(String outWayStr) {
        this.outWayStr = outWayStr;
    }

    public String getCreateDateYmdHMS() {
        return createDateYmdHMS;
    }

    public void setCreateDateYmdHMS(String createDateYmdHMS) {
        this.createDateYmdHMS = createDateYmdHMS;
    }

    /**
     * The three lists are kept by reference: getters return the stored list and setters keep the
     * caller's list, so changes made through either side show up here, and each getter returns
     * null until its setter runs.
     */
    private List<ProductBeanOrderList> items;
    /**
     * outs and ins are wildcard lists, so their elements come back as Object and nothing except
     * null can be added through a List<?> reference; callers must cast to the element type they
     * expect.
     */
    private List<?> outs;
    private List<?> ins;

    public List<ProductBeanOrderList> getItems() {
        return items;
    }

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

    /**
     * Kept as a String, so arithmetic needs parsing first, and parsing a null or non-numeric value
     * throws.
     */
    public String getXljTerSalePrize() {
        return xljTerSalePrize;
    }

    public void setXljTerSalePrize(String xljTerSalePrize) {
        this.xljTerSalePrize = xljTerSalePrize;
    }
}
