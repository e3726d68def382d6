/*
 * Holds one sales out-of-warehouse order as a plain data object, with nested types for its related
 * inbound records, outbound records and product line items, and each line item can carry a list of
 * differences. Nearly every accessor passes its field through unchanged. A few getters replace
 * null or empty text with "", and the total amount can be read either as text or as a number.
 * Equality and hashing depend only on the order number field no. Collections such as HashSet, and
 * calls such as List.contains, therefore treat two instances with the same number as one order,
 * even if all other fields differ.
 */
package com.zalrobex.langjiu.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so the implicit no-argument one is used. Until a setter runs, every
 * reference field is null and every primitive field is zero. That includes the lists, the map and
 * the boxed numbers, so callers must handle null unless they go through one of the normalising
 * getters.
 */
public class SalesOutWarehouseOrderBean {

    /**
     * 开票状态
     */
    private String kaiPiaoStatus;
    /**
     * Kept as raw text with no normalisation; the getter can return null.
     */
    private String htHbStatus;


    /**
     * 箱酒价
     */
    private String xljTerSalePrize;
    /**
     * 整箱数量
     */
    private String totalBoxNum;
    /**
     * 订单类型的详细情况
     */
    private String typeDetail;
    /**
     * 出库时间
     */
    private String outDateStr;
    /**
     * 入库数量 出库数量
     */
    private int inNum, noOutNum, outNum;
    /**
     * 入库金额 出库金额
     */
    private int inMoney, outMoney;
    /**
     * 备注
     */
    private String remark;
    /**
     * Both codes are stored as given, but their getters return "" when the value is null or has
     * length zero. Callers can safely call string methods on the result.
     */
    private String buyerCode, sellerCode;
    /**
     * Stored as a String here, while ItemsBean keeps its own productId as an int. The two are
     * never converted or compared inside this class.
     */
    private String productId;
    /**
     * The getter for this field trims the null case and also the whitespace-only case, which makes
     * it stricter than the other normalising getters.
     */
    private String ncOrderNo;
    private String serialNo, exStateStr;
    /**
     * Boxed Long so that an unset amount stays null and can be told apart from zero. The two
     * getters turn that null into "" and 0 respectively.
     */
    private Long totalMoney;
    /**
     * Primitive long, so an unset buyer id reads as 0 rather than null.
     */
    private long buyerUserId;
    private String buyerUserName;
    private String mobile; // 联系人电话
    /**
     * Plain int flag with no checks on its range; it reads as 0 until set.
     */
    private int iscode;
    /**
     * 订单状态文案
     */
    private String statusStr, outWayStr;
    /**
     * These three strings have no normalisation, and status is separate from the display text held
     * in statusStr. Nothing in this class keeps the two in step.
     */
    private String buyerOrgId, sellerOrgName, status;
    private String createDateYmdHMS, inEndDateStr;
    private long createUserId;
    /**
     * This epoch-style long sits beside createDateStr and createDateYmdHMS. Each of the three is
     * set on its own and none is derived from another here, so updating one does not change the
     * others.
     */
    private long createDate;
    private String outAble;
    /**
     * 订单号，用于判断两个订单是否相同
     */
    private String no;
    private String outWay;
    private String buyerOrgType;
    private String createUserName;
    private String inAble;
    /**
     * Boxed Long and returned as stored, so unboxing the result into a long throws
     * NullPointerException while the field is unset.
     */
    private Long oid;
    private String deleteStatus;
    private String buyerOrgName;
    private String createDateStr;
    private String orderType;
    private String isZP;

    private String productPre, sellerOrgId;
    private int totalProCodeNum;

    /**
     * Nullable Double. The getter returns it as is, so assigning it to a primitive double before a
     * value is set throws NullPointerException.
     */
    private Double boxValue;
    /**
     * 相关联的入库列表信息
     */
    private List<InsBean> ins;
    /**
     * 相关联的出库列表信息
     */
    private List<OutsBean> outs;

    // 品牌列表
    private List<ItemsBean> items;

    /**
     * Returns the stored map reference itself, with no copy, so changes made through the result
     * are seen by this bean. The result is null until a map is set.
     */
    public Map<Integer, String> getQhlOutJpgMap() {
        return qhlOutJpgMap;
    }

    public void setQhlOutJpgMap(Map<Integer, String> qhlOutJpgMap) {
        this.qhlOutJpgMap = qhlOutJpgMap;
    }

    /**
     * Declared below its accessors; field order has no effect in Java, so this placement changes
     * nothing at runtime.
     */
    private Map<Integer, String> qhlOutJpgMap;

    public String getKaiPiaoStatus() {
        return kaiPiaoStatus;
    }

    public void setKaiPiaoStatus(String kaiPiaoStatus) {
        this.kaiPiaoStatus = kaiPiaoStatus;
    }

    public Double getBoxValue() {
        return boxValue;
    }

    public void setBoxValue(Double boxValue) {
        this.boxValue = boxValue;
    }

    public String getHtHbStatus() {
        return htHbStatus;
    }

    public void setHtHbStatus(String htHbStatus) {
        this.htHbStatus = htHbStatus;
    }

    public String getXljTerSalePrize() {
        return xljTerSalePrize;
    }

    public void setXljTerSalePrize(String xljTerSalePrize) {
        this.xljTerSalePrize = xljTerSalePrize;
    }

    public String getTotalBoxNum() {
        return totalBoxNum;
    }

    public void setTotalBoxNum(String totalBoxNum) {
        this.totalBoxNum = totalBoxNum;
    }


    public String getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public String getOutDateStr() {
        return outDateStr;
    }

    public void setOutDateStr(String outDateStr) {
        this.outDateStr = outDateStr;
    }

    public int getInNum() {
        return inNum;
    }

    public void setInNum(int inNum) {
        this.inNum = inNum;
    }

    public int getInMoney() {
        return inMoney;
    }

    public void setInMoney(int inMoney) {
        this.inMoney = inMoney;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public int getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(int outMoney) {
        this.outMoney = outMoney;
    }

    /**
     * Only null is replaced with "". An empty or whitespace-only remark is returned unchanged.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero. For example, both null and "" come
     * back as "", while " " is returned unchanged because it has length one.
     */
    public String getBuyerCode() {
        return TextUtils.isEmpty(buyerCode) ? "" : buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getSellerCode() {
        return TextUtils.isEmpty(sellerCode) ? "" : sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getProductId() {
        return TextUtils.isEmpty(productId) ? "" : productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * StringUtils.isSpace is true for null and for strings made only of whitespace. For example, "
     * " returns "", and " A1 " is returned unchanged, spaces included.
     */
    public String getNcOrderNo() {
        return StringUtils.isSpace(ncOrderNo) ? "" : ncOrderNo;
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

    public String getYdPhone() {
        return ydPhone;
    }

    public void setYdPhone(String ydPhone) {
        this.ydPhone = ydPhone;
    }

    /**
     * Declared after their accessors. Their getters apply no normalisation, so each may return
     * null.
     */
    private String ydName,
            ydCode,
            ydPhone;

    public void setNcOrderNo(String ncOrderNo) {
        this.ncOrderNo = ncOrderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getExStateStr() {
        return exStateStr;
    }

    public void setExStateStr(String exStateStr) {
        this.exStateStr = exStateStr;
    }

    /**
     * Converts the boxed amount with String.valueOf. For example, 1500L returns "1500", and an
     * unset amount returns "" instead of the text "null".
     */
    public String getTotalMoney() {
        return totalMoney == null ? "" : String.valueOf(totalMoney);
    }

    /**
     * The ternary mixes an int literal with a Long, so a set value is unboxed to long and the
     * result is boxed again. For example, null returns 0L and 1500L returns 1500L, and no
     * NullPointerException occurs because null is checked before any unboxing.
     */
    public Long getTotalMoneyToLong() {
        return totalMoney == null ? 0 : totalMoney;
    }

    public void setTotalMoney(Long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public long getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(long buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIscode() {
        return iscode;
    }

    public void setIscode(int iscode) {
        this.iscode = iscode;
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

    public String getBuyerOrgId() {
        return buyerOrgId;
    }

    public void setBuyerOrgId(String buyerOrgId) {
        this.buyerOrgId = buyerOrgId;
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

    public String getCreateDateYmdHMS() {
        return createDateYmdHMS;
    }

    public void setCreateDateYmdHMS(String createDateYmdHMS) {
        this.createDateYmdHMS = createDateYmdHMS;
    }

    public String getInEndDateStr() {
        return inEndDateStr;
    }

    public void setInEndDateStr(String inEndDateStr) {
        this.inEndDateStr = inEndDateStr;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Plain int counter; it is not checked against inNum or outNum, and no relation between them
     * is enforced here.
     */
    public int getNoOutNum() {
        return noOutNum;
    }

    public void setNoOutNum(int noOutNum) {
        this.noOutNum = noOutNum;
    }

    public int getNoInNum() {
        return noInNum;
    }

    public void setNoInNum(int noInNum) {
        this.noInNum = noInNum;
    }

    /**
     * Declared apart from the other count fields, after its accessors. Like them, it starts at 0
     * and is only changed through its setter.
     */
    private int noInNum;

    public int getTotalProCodeNum() {
        return totalProCodeNum;
    }

    public void setTotalProCodeNum(int totalProCodeNum) {
        this.totalProCodeNum = totalProCodeNum;
    }

    public String getIsZP() {
        return isZP;
    }

    public void setIsZP(String isZP) {
        this.isZP = isZP;
    }

    public String getSellerOrgId() {
        return sellerOrgId;
    }

    public void setSellerOrgId(String sellerOrgId) {
        this.sellerOrgId = sellerOrgId;
    }


    /**
     * Returns "" for a null or zero-length prefix, so callers can append to it without a null
     * check.
     */
    public String getProductPre() {
        return TextUtils.isEmpty(productPre) ? "" : productPre;
    }

    public void setProductPre(String productPre) {
        this.productPre = productPre;
    }


    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getOutAble() {
        return outAble;
    }

    public void setOutAble(String outAble) {
        this.outAble = outAble;
    }


    /**
     * Returns "" when the number is null or empty. equals and hashCode read the raw field instead,
     * so this default does not protect them.
     */
    public String getNo() {
        return TextUtils.isEmpty(no) ? "" : no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getOutWay() {
        return outWay;
    }

    public void setOutWay(String outWay) {
        this.outWay = outWay;
    }

    public String getBuyerOrgType() {
        return buyerOrgType;
    }

    public void setBuyerOrgType(String buyerOrgType) {
        this.buyerOrgType = buyerOrgType;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getInAble() {
        return inAble;
    }

    public void setInAble(String inAble) {
        this.inAble = inAble;
    }

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getBuyerOrgName() {
        return TextUtils.isEmpty(buyerOrgName) ? "" : buyerOrgName;
    }

    public void setBuyerOrgName(String buyerOrgName) {
        this.buyerOrgName = buyerOrgName;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the stored list itself, which is null until setIns is called. Changes to the
     * returned list change this bean's contents.
     */
    public List<InsBean> getIns() {
        return ins;
    }

    public void setIns(List<InsBean> ins) {
        this.ins = ins;
    }

    public List<OutsBean> getOuts() {
        return outs;
    }

    public void setOuts(List<OutsBean> outs) {
        this.outs = outs;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }


    /**
     * Compares only the order number and ignores every other field. The precondition is that this
     * object's no is non-null, because it is dereferenced directly. A null no on the other object
     * simply gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even with the same number.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SalesOutWarehouseOrderBean outBean = (SalesOutWarehouseOrderBean) o;

        //比对订单号
        return no.equals(outBean.no);
    }

    /**
     * Hashes the same single field as equals, which keeps the equals and hashCode contract: equal
     * orders get equal hashes. Like equals, it needs no to be non-null.
     */
    @Override
    public int hashCode() {

        return (no.hashCode());
    }

    /**
     * Describes one inbound record linked to the order. Every field has a plain getter and setter
     * with no checks, conversion or defaults other than Java's zero and null.
     */
    public static class InsBean {

        private long createDate;
        /**
         * The only field InsBean has that OutsBean lacks. It is stored as text and nothing in this
         * class links it to an OutsBean.
         */
        private String inRelationOutno;
        private String oppositeId;
        private String serialNo;
        private String state;
        private long timestamp;
        private String inOrOut;
        private String orderNo;
        private String way;
        private String operator;
        private String oppositeName;
        private String ownerName;
        /**
         * realNum and num are independent ints; this class computes neither from the other and
         * never compares them.
         */
        private int realNum;
        private String exState;
        private int num;
        private String ownerId;
        /**
         * This long and createDate are kept as raw numbers with no formatting here; each is 0
         * until set.
         */
        private long endDate;
        private String type;

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getInRelationOutno() {
            return inRelationOutno;
        }

        public void setInRelationOutno(String inRelationOutno) {
            this.inRelationOutno = inRelationOutno;
        }

        public String getOppositeId() {
            return oppositeId;
        }

        public void setOppositeId(String oppositeId) {
            this.oppositeId = oppositeId;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getInOrOut() {
            return inOrOut;
        }

        public void setInOrOut(String inOrOut) {
            this.inOrOut = inOrOut;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOppositeName() {
            return oppositeName;
        }

        public void setOppositeName(String oppositeName) {
            this.oppositeName = oppositeName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public int getRealNum() {
            return realNum;
        }

        public void setRealNum(int realNum) {
            this.realNum = realNum;
        }

        public String getExState() {
            return exState;
        }

        public void setExState(String exState) {
            this.exState = exState;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Describes one outbound record linked to the order. It has the same fields as InsBean except
     * inRelationOutno, but the two classes share no supertype, so code handling both must treat
     * them separately.
     */
    public static class OutsBean {

        private long createDate;
        private String oppositeId;
        private String serialNo;
        private String state;
        private long timestamp;
        private String inOrOut;
        private String orderNo;
        private String way;
        private String operator;
        private String oppositeName;
        private String ownerName;
        private int realNum;
        private String exState;
        /**
         * As in InsBean, num and realNum are separate values with no rule tying them together in
         * this class.
         */
        private int num;
        private String ownerId;
        private long endDate;
        private String type;

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getOppositeId() {
            return oppositeId;
        }

        public void setOppositeId(String oppositeId) {
            this.oppositeId = oppositeId;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getInOrOut() {
            return inOrOut;
        }

        public void setInOrOut(String inOrOut) {
            this.inOrOut = inOrOut;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOppositeName() {
            return oppositeName;
        }

        public void setOppositeName(String oppositeName) {
            this.oppositeName = oppositeName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public int getRealNum() {
            return realNum;
        }

        public void setRealNum(int realNum) {
            this.realNum = realNum;
        }

        public String getExState() {
            return exState;
        }

        public void setExState(String exState) {
            this.exState = exState;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One product line of the order. Pricing and box count are kept as text, identifiers as
     * numbers, and an optional list of Diff entries is attached.
     */
    public static class ItemsBean {
        /**
         * 订单瓶码展示数量
         */
        private int proCodeNum;

        public List<Diff> getListDiff() {
            return listDiff;
        }

        public void setListDiff(List<Diff> listDiff) {
            this.listDiff = listDiff;
        }

        /**
         * Null until setListDiff is called. The getter hands back the same list instance that was
         * stored.
         */
        private List<Diff> listDiff;


        public String getBoxNum() {
            return boxNum;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        /**
         * Stored as text like the outer totalBoxNum, so no numeric rounding or parsing happens in
         * this class.
         */
        private String boxNum;

        public Long getOid() {
            return oid;
        }

        public void setOid(Long oid) {
            this.oid = oid;
        }

        /**
         * The item's own boxed id, separate from the outer order's oid; it is null when unset.
         */
        private Long oid;

        public int getProCodeNum() {
            return proCodeNum;
        }

        public void setProCodeNum(int proCodeNum) {
            this.proCodeNum = proCodeNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String price;

        private String no;
        private String sku;
        private String productName;
        /**
         * Primitive ints, so an unset product or order id reads as 0 and cannot be told apart from
         * a real id of 0.
         */
        private int productId;
        private int orderId;
        private int boxCodeNum;
        private String unit;
        private String buyerOrgId;
        private String sellerOrgId;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getBoxCodeNum() {
            return boxCodeNum;
        }

        public void setBoxCodeNum(int boxCodeNum) {
            this.boxCodeNum = boxCodeNum;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBuyerOrgId() {
            return buyerOrgId;
        }

        public void setBuyerOrgId(String buyerOrgId) {
            this.buyerOrgId = buyerOrgId;
        }

        public String getSellerOrgId() {
            return sellerOrgId;
        }

        public void setSellerOrgId(String sellerOrgId) {
            this.sellerOrgId = sellerOrgId;
        }

        /**
         * Implements Serializable while its enclosing classes do not, so a Diff can be written
         * with Java serialization on its own. All of its fields are ints, doubles and Strings, so
         * they serialize without extra work.
         */
        public static class Diff implements Serializable{
            public int getDiffBot() {
                return diffBot;
            }

            public void setDiffBot(int diffBot) {
                this.diffBot = diffBot;
            }

            private int diffBot = - 1;// -1 表示尚未赋值

            public double getDiffBox() {
                return diffBox;
            }

            public void setDiffBox(double diffBox) {
                this.diffBox = diffBox;
            }

            /**
             * Like diffBot, it starts at -1 to mark a value not yet assigned. A caller can check
             * for exactly -1 to tell "unset" from a real 0, as long as -1 is never a real
             * difference.
             */
            private double diffBox = - 1;
            /**
             * These text fields have no defaults or checks and stay null until their setters are
             * called.
             */
            private String diffCode;
            private String diffDescr;
            private String diffName;
            private String id;
            private String itemId;

            public String getDiffCode() {
                return diffCode;
            }

            public void setDiffCode(String diffCode) {
                this.diffCode = diffCode;
            }

            public String getDiffDescr() {
                return diffDescr;
            }

            public void setDiffDescr(String diffDescr) {
                this.diffDescr = diffDescr;
            }

            public String getDiffName() {
                return diffName;
            }

            public void setDiffName(String diffName) {
                this.diffName = diffName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }
}
