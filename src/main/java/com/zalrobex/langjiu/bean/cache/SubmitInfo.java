/*
 * Upload header for one document: document numbers, direction and type codes, owner, operator and
 * counterparty, quantities, times and state flags. Every field is a plain value with a setter and
 * a getter. Nothing here validates the codes, compares realNum with num, or keeps deleteDate in
 * step with isdeleted. Only the implicit default constructor exists, so strings start null and
 * numbers start at 0.
 */
package com.zalrobex.langjiu.bean.cache;

public class SubmitInfo {
    private String serialNo;//单号
    /**
     * inOrOut, way and type are free Strings. A misspelt or differently cased code is stored as
     * given, so comparisons elsewhere must match the exact text.
     */
    private String inOrOut;//入/出库IN/OUT
    private String way;//方式enter/outer(出入库利益)
    private String type;//类型[0101:销售出库;0102:VMI出库;0103:赠送出库;0104:客户加码出库;0105:混酒出库;0106 赠送退货单/售货下的赠品和跨月赠品加码02 ;0107:卷烟套装出库]
    private String orderNo;//父级单号
    private String ownerId;//业务id
    private String ownerName;//业务名字
    /**
     * num and realNum are independent ints. A short count, for example num 10 and realNum 8, is
     * simply stored, and no difference is computed here.
     */
    private int num;//单据数量
    private int realNum;//实际数量
    private String operator;//操作人
    /**
     * createDate, endDate and timestamp are longs with no unit fixed by this class, and unset
     * values read 0.
     */
    private long createDate;//开始时间
    private long endDate;//结束时间
    private String oppositeId;//供应商id
    private String oppositeName;//供应商名字
    private String state;//状态(stockout)
    private long timestamp;//唯一标识
    private String exState;//(receipt_not)
    /**
     * iscode is an int rather than a boolean, so any value can be stored, not only two states.
     */
    private int iscode;//是否有码
    private String typeDetail;//类型详情(03)
    /**
     * priceTotal is an int held apart from priceUnit, and the unit text is never applied to the
     * number here.
     */
    private int priceTotal;//总成交金额(智能交易机)
    private String priceUnit;
    private String suyuanSerialNo ;//溯源单号
    /**
     * isdeleted is a String, not a boolean or enum, so null or unexpected text is accepted.
     */
    private String isdeleted;//YesNo枚举类
    /**
     * deleteDate is kept as text in the stated pattern and never parsed, so a value in another
     * format is stored unchanged.
     */
    private String deleteDate;//删除日期--yyyy-MM-dd HH:mm:ss
    private String buyCode;
    private String isReplaceDelivery;
    private String inRelationOutno;
    /**
     * totalBoxNum is a double, so it can hold a fraction such as 2.5, unlike the int num.
     */
    private double totalBoxNum;//入库时候箱数总和
    public String getBuyCode() {
        return buyCode;
    }

    public void setBuyCode(String buyCode) {
        this.buyCode = buyCode;
    }


    public double getTotalBoxNum() {
        return totalBoxNum;
    }

    public void setTotalBoxNum(double totalBoxNum) {
        this.totalBoxNum = totalBoxNum;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public void setInRelationOutno(String inRelationOutno) {
        this.inRelationOutno = inRelationOutno;
    }

    public String getInRelationOutno() {
        return inRelationOutno;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWay() {
        return way;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOppositeId(String oppositeId) {
        this.oppositeId = oppositeId;
    }

    public String getOppositeId() {
        return oppositeId;
    }

    public void setOppositeName(String oppositeName) {
        this.oppositeName = oppositeName;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExState(String exState) {
        this.exState = exState;
    }

    public String getExState() {
        return exState;
    }

    public void setIscode(int iscode) {
        this.iscode = iscode;
    }

    public int getIscode() {
        return iscode;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public void setPriceTotal(int priceTotal) {
        this.priceTotal = priceTotal;
    }

    public int getPriceTotal() {
        return priceTotal;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    /**
     * The parameter is named value but is stored unchanged, like every other setter here.
     */
    public void setSuyuanSerialNo(String value) {
        this.suyuanSerialNo = value;
    }

    public String getSuyuanSerialNo() {
        return suyuanSerialNo;
    }

    public void setIsdeleted(String value) {
        this.isdeleted = value;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    /**
     * isReplaceDelivery is another String flag whose accepted values are not checked.
     */
    public void setIsReplaceDelivery(String isReplaceDelivery) {
        this.isReplaceDelivery = isReplaceDelivery;
    }

    public String getIsReplaceDelivery() {
        return isReplaceDelivery;
    }
}
