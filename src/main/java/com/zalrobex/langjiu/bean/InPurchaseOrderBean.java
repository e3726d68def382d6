/*
 * Holds one order record as a mutable, Serializable data holder: about a hundred fields with plain
 * getters and setters, covering parties, dates, quantities, status codes, signing states and item
 * lists. Nothing is computed from other fields. The only logic is in a handful of getters.
 * getRemark, getBuyerCode, getSellerCode, getProductId and getNcOrderNo replace a missing value
 * with an empty string, and isReplaceDelivery turns a string code into a boolean. A nested
 * RecordSignature carries a separate set of signature fields and is reached through
 * getRecordSignature. Several names (yunState, yunUrl, ossUrl, error, updateTime) exist both here
 * and in RecordSignature as independent copies.
 */
package com.zalrobex.langjiu.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every reachable field, so each object placed in the Object-typed
 * fields, the lists and recordSignature must itself be serializable at run time, or writing the
 * bean throws NotSerializableException. Setters store values unchecked, so codes stay whatever
 * strings the caller supplies.
 */
public class InPurchaseOrderBean implements Serializable {

    public String getYunState() {
        return yunState;
    }

    public void setYunState(String yunState) {
        this.yunState = yunState;
    }

    /**
     * 是否签章
     */
    private String yunState;
    /**
     * Returns the raw field, so it may be null. It is separate from RecordSignature.getError;
     * setting one never changes the other.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * 错误原因
     */
    private String error;

    /**
     * Kept as a string code with no conversion, unlike isReplaceDelivery. Callers must compare the
     * returned text themselves, and null means it was never set.
     */
    public String getQianAble() {
        return qianAble;
    }

    public void setQianAble(String qianAble) {
        this.qianAble = qianAble;
    }

    private String qianAble;

    public String getSignAble() {
        return signAble;
    }

    public void setSignAble(String signAble) {
        this.signAble = signAble;
    }

    private String signAble;

    /**
     * Holds its own value; RecordSignature has a field of the same name that is not kept in step
     * with this one.
     */
    public String getYunUrl() {
        return yunUrl;
    }

    public void setYunUrl(String yunUrl) {
        this.yunUrl = yunUrl;
    }

    private String yunUrl;

    /**
     * Like yunUrl, independent of the ossUrl stored inside RecordSignature.
     */
    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    private String ossUrl;



    /**
     * The carrier code and name are set separately; nothing here checks that they belong together.
     */
    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    private String carrierCode;
    private String carrierName;


    /**
     * 交接单的已收货 已拒单 待收货
     */
    private String jxsStatus;

    public String getJxsStatus() {
        return jxsStatus;
    }

    public void setJxsStatus(String jxsStatus) {
        this.jxsStatus = jxsStatus;
    }

    /**
     * 是否电签(未电签、已电签、已归档)
     */
    private String qianStatus;

    public String getQianStatus() {
        return qianStatus;
    }

    public void setQianStatus(String qianStatus) {
        this.qianStatus = qianStatus;
    }


    /**
     * 是否需要在移动端签收：1：是，0：否
     */
    private String needToSign;

    public String getNeedToSign() {
        return needToSign;
    }

    public void setNeedToSign(String needToSign) {
        this.needToSign = needToSign;
    }

    /**
     * Stored as text rather than a number, so any arithmetic needs a parse by the caller, which
     * fails on null or non-numeric text.
     */
    private String countProd;


    public String getCountProd() {
        return countProd;
    }

    public void setCountProd(String countProd) {
        this.countProd = countProd;
    }

    /**
     * 发货经销商名称
     */
    private String fhDealer;

    /**
     * 收货经销商
     */
    private String shDealer;

    /**
     * 发货时间
     */
    private String fhTime;

    public String getFhDealer() {
        return fhDealer;
    }

    public void setFhDealer(String fhDealer) {
        this.fhDealer = fhDealer;
    }

    public String getShDealer() {
        return shDealer;
    }

    public void setShDealer(String shDealer) {
        this.shDealer = shDealer;
    }

    /**
     * Ship and receive times are kept as strings exactly as given; no parsing or ordering between
     * them is enforced.
     */
    public String getFhTime() {
        return fhTime;
    }

    public void setFhTime(String fhTime) {
        this.fhTime = fhTime;
    }

    public String getShTime() {
        return shTime;
    }

    public void setShTime(String shTime) {
        this.shTime = shTime;
    }

    private String shTime;

    private String product;
    /**
     * A primitive, so it reads false until setIsUpData(true) is called; there is no separate unset
     * state.
     */
    private boolean isUpData;


    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Returns the field unchanged; the accessor is named getIsUpData rather than isUpData, so code
     * looking for an is-prefixed boolean getter will not find one.
     */
    public boolean getIsUpData() {
        return isUpData;
    }

    public void setIsUpData(boolean isUpData) {
        this.isUpData = isUpData;
    }

    /**
     * 是否超期，0-表示未超期，1-表示超期
     */
    private String serviceStatus;

    /**
     * Returns the code string as stored; a value outside the documented pair is passed through
     * without complaint.
     */
    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    private String uniqueCode;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Defaults to 0.0 when never set, so an unset value cannot be told apart from a real zero.
     */
    private double boxValue;

    public double getBoxValue() {
        return boxValue;
    }

    public void setBoxValue(double boxValue) {
        this.boxValue = boxValue;
    }

    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Defaults to 0, so callers cannot tell "nothing shipped" from "never filled in".
     */
    private int outNum;//已出库数量


    /**
     * May be null when no signature record is attached. Its type is a non-static inner class, so
     * each instance holds a reference to an enclosing bean.
     */
    private RecordSignature recordSignature;


    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public RecordSignature getRecordSignature() {
        return recordSignature;
    }

    public void setRecordSignature(RecordSignature recordSignature) {
        this.recordSignature = recordSignature;
    }

    private String outDateStr;//预计出库时间

    public String getOutDateStr() {
        return outDateStr;
    }

    public void setOutDateStr(String outDateStr) {
        this.outDateStr = outDateStr;
    }

    private String  ncPoNo;

    public String getNcPoNo() {
        return ncPoNo;
    }

    public void setNcPoNo(String ncPoNo) {
        this.ncPoNo = ncPoNo;
    }

    private String remark;//备注

    /**
     * Only null is replaced. For example, null gives "", while "  " or "note" is returned
     * unchanged, so whitespace-only remarks still reach the caller.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String isReplaceDelivery;//是否代配送

    /**
     * True only for exactly "1". Values such as "0", "", " 1", or null (never set) all give false.
     * Calling equals on the literal avoids a NullPointerException when the field is null. No
     * getter returns the raw string.
     */
    public boolean isReplaceDelivery() {
        return "1".equals(isReplaceDelivery);
    }

    public void setIsReplaceDelivery(String isReplaceDelivery) {
        this.isReplaceDelivery = isReplaceDelivery;
    }

    private String buyerCode;//采购商代码
    private String sellerCode;//销售商代码
    private String productId;

    /**
     * TextUtils.isEmpty is true for null or zero length, so both give "". A whitespace-only code
     * such as " " is returned as is, unlike getNcOrderNo, which also blanks that case.
     */
    public String getBuyerCode() {
        return TextUtils.isEmpty(buyerCode) ? "" : buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    /**
     * Same rule as getBuyerCode: null or "" gives "", and any other text, including spaces, passes
     * through.
     */
    public String getSellerCode() {
        return TextUtils.isEmpty(sellerCode) ? "" : sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    /**
     * Same empty-string substitution, so callers never receive null from this getter.
     */
    public String getProductId() {
        return TextUtils.isEmpty(productId) ? "" : productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Its accessors are further down the class, next to those of outAble.
     */
    private String inAble;

    private String inEndDateStr;//实际到货日期

    public String getInEndDateStr() {
        return inEndDateStr;
    }

    public void setInEndDateStr(String inEndDateStr) {
        this.inEndDateStr = inEndDateStr;
    }

    private String ydName;
    private String ydPhone;

    public String getYdName() {
        return ydName;
    }

    public void setYdName(String ydName) {
        this.ydName = ydName;
    }

    /**
     * ydCode's field is declared after these accessors; like ydName and ydPhone it is plain text
     * with no validation.
     */
    public String getYdCode() {
        return ydCode;
    }

    public void setYdCode(String ydCode) {
        this.ydCode = ydCode;
    }

    private String ydCode;

    public String getYdPhone() {
        return ydPhone;
    }

    public void setYdPhone(String ydPhone) {
        this.ydPhone = ydPhone;
    }

    private String ncOrderNo;//nc单号

    /**
     * StringUtils.isSpace treats null, "" and whitespace-only text as blank. For example, "   "
     * gives "" here, while getBuyerCode would return the spaces unchanged.
     */
    public String getNcOrderNo() {
        return StringUtils.isSpace(ncOrderNo) ? "" : ncOrderNo;
    }

    public void setNcOrderNo(String ncOrderNo) {
        this.ncOrderNo = ncOrderNo;
    }

    private String exStateStr;//审核状态 审核通过 审核不通过

    public String getExStateStr() {
        return exStateStr;
    }

    public void setExStateStr(String exStateStr) {
        this.exStateStr = exStateStr;
    }

    /**
     * id
     */
    private Long oid;
    /**
     * 订单编号
     */
    private String no;
    /**
     * 采购商ID
     */
    private String buyerOrgId;
    /**
     * 采购商名称
     */
    private String buyerOrgName;
    /**
     * 采购经销商分类，0-品牌商，1-独立经销商，2-分销商存在下级经销商
     */
    private String buyerOrgType;
    /**
     * 订单类型，1-普通订单、2-年底冲量订单...
     */
    private String orderType;

    /**
     * 经销商采购用户ID
     */
    private long buyerUserId;

    /**
     * 采购商人员姓名
     */
    private String buyerUserName;

    /**
     * 供应商ID
     */
    private String sellerOrgId;
    /**
     * 供应商名称
     */
    private String sellerOrgName;
    /**
     * 订单状态：1-未生效、2-生效（待收货、待入库）、3-已入库、4-关闭
     * 订单明细状态同出库单状态，增加一个已审核状态，1-未生效、2-已生效、3-已拦截、4-已审核、5-部分出库（待收货）、6-已出库（待收货）、7-部分入库（待入库）、8-全部入库（待审单）、9-已审单、10-已关闭、11-部分签收、12-全部签收
     */
    private String status;
    /**
     * 订单状态名称，1-待收货、2-待入库、3-已出库、4-已入库、5-已关闭
     * 状态 1-待收货 2-待入库 3-已出库 4-待审单 5-待拦截 6-已拦截 7-已审核 8-已关闭
     */
    private String statusStr;

    /**
     * 业务员手机号
     */
    private Object mobile;
    /**
     * 是否删除，1-正常、0-已删除
     */
    private String deleteStatus;
    /**
     * 删除人id
     */
    private Object deleteUserId;
    /**
     * 总产品数量
     */
    private int totalProCodeNum;
    /**
     * 总金额
     */
    private Object totalMoney;

    /**
     * 创建时间
     */
    private long createDate;
    /**
     * 创建人id
     */
    private long createUserId;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 创建时间字符串
     */
    private Object createDateYmd;
    /**
     * 产品前缀
     */
    private String productPre;

    /**
     * 是否可修改，0-不能、1-能
     */
    private String outAble;


    /**
     * A raw string code, so callers compare text, and null means the value was never set.
     */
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
     * 未收货产品数量
     */
    private Object noRecievedNum;
    /**
     * 未入库数量
     */
    private int noInNum;
    /**
     * 未出库数量
     */
    private int noOutNum;

    private String createDateStr;

    /**
     * 1 经销商采购订单 2 经销商采购出货(出库)
     */
    private String outWay;

    /**
     * 自提 1 自提 2 非自提
     */
    private String outWayStr;

    /**
     * 是否低效采购订单 0 否 1 是
     */
    private Object isM;

    /**
     * 是否正品 0 否 1 是
     */
    private String isZP;

    /**
     * 配送地址
     */
    private Object buyerAddress;

    private Object typeDetail;
    private int iscode;


    /**
     * isM is typed Object, so the caller must check the runtime type before casting; a wrong cast
     * throws ClassCastException.
     */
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

    public Object getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(Object buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public Object getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(Object typeDetail) {
        this.typeDetail = typeDetail;
    }

    /**
     * A primitive int, so it reads 0 until set.
     */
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

    /**
     * createDateYmdHMS, createDateStr, createDateYmd and createDate are four independent fields;
     * setting one does not update the others.
     */
    public String getCreateDateYmdHMS() {
        return createDateYmdHMS;
    }

    public void setCreateDateYmdHMS(String createDateYmdHMS) {
        this.createDateYmdHMS = createDateYmdHMS;
    }

    private String createDateYmdHMS;

    /**
     * The list fields are stored as given. outs and ins are wildcard lists, so their elements can
     * only be read as Object, and nothing but null can be added through those references.
     */
    private List<ProductBeanOrderList> items;
    private List<?> outs;
    private List<?> ins;

    private String driverZiState;

    private String warehouseZiState;

    private String zhangState;
    private String zhangCopywritingState;

    /**
     * The signing-state strings here and below are stored and returned without interpretation or
     * cross-checks.
     */
    public String getZhangState() {
        return zhangState;
    }

    public void setZhangState(String zhangState) {
        this.zhangState = zhangState;
    }

    public String getZhangCopywritingState() {
        return zhangCopywritingState;
    }

    public void setZhangCopywritingState(String zhangCopywritingState) {
        this.zhangCopywritingState = zhangCopywritingState;
    }

    public String getDriverZiState() {
        return driverZiState;
    }

    public void setDriverZiState(String driverZiState) {
        this.driverZiState = driverZiState;
    }

    public String getWarehouseZiState() {
        return warehouseZiState;
    }

    public void setWarehouseZiState(String warehouseZiState) {
        this.warehouseZiState = warehouseZiState;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller are seen by every
     * other holder of this bean. The result is null if setItems was never called.
     */
    public List<ProductBeanOrderList> getItems() {
        return items;
    }

    public void setItems(List<ProductBeanOrderList> items) {
        this.items = items;
    }

    /**
     * The element type is unknown, so any use of an element requires a cast checked by the caller.
     */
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
     * oid is a boxed Long and may be null. Unboxing it into a long, for example by assigning it to
     * a primitive, throws a NullPointerException.
     */
    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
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

    /**
     * Unlike oid, this is a primitive long, so it reads 0 rather than null when unset.
     */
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

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * A raw long with no conversion here; the formatted date strings are separate fields and are
     * not derived from it.
     */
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

    /**
     * Returns the stored status code string; status and statusStr are set independently, so
     * nothing keeps code and label consistent.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * mobile is typed Object, so its runtime type depends on whatever the setter received, and
     * callers must cast with care.
     */
    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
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

    /**
     * A primitive int, 0 when unset.
     */
    public int getTotalProCodeNum() {
        return totalProCodeNum;
    }

    public void setTotalProCodeNum(int totalProCodeNum) {
        this.totalProCodeNum = totalProCodeNum;
    }

    /**
     * totalMoney is typed Object rather than a number, so any arithmetic needs a type check and
     * cast by the caller.
     */
    public Object getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Object totalMoney) {
        this.totalMoney = totalMoney;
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

    public String getProductPre() {
        return productPre;
    }

    public void setProductPre(String productPre) {
        this.productPre = productPre;
    }

    public Object getCreateDateYmd() {
        return createDateYmd;
    }

    public void setCreateDateYmd(Object createDateYmd) {
        this.createDateYmd = createDateYmd;
    }

    /**
     * Unlike noInNum and noOutNum, which are int and default to 0, this count is an Object and may
     * be null.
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

    /**
     * Stored text only; it is not kept in sync with createDate.
     */
    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getOutWay() {
        return outWay;
    }

    public void setOutWay(String outWay) {
        this.outWay = outWay;
    }

    /**
     * A non-static inner class, so it can only be constructed through an enclosing instance
     * (outer.new RecordSignature()). Serializing it also writes that enclosing bean, which works
     * because the outer class is Serializable.
     */
    public class RecordSignature implements Serializable {

        /**
         * A boxed Long that may be null, with the same unboxing risk as the outer oid.
         */
        private Long id;
        /**
         * 订单号
         */
        private String ordersNo;

        /**
         * nc状态
         */
        private String ncState;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getOrdersNo() {
            return ordersNo;
        }

        public void setOrdersNo(String ordersNo) {
            this.ordersNo = ordersNo;
        }

        public String getNcState() {
            return ncState;
        }

        public void setNcState(String ncState) {
            this.ncState = ncState;
        }

        /**
         * This yunState belongs to the signature record and is separate from the outer bean's
         * field of the same name.
         */
        public String getYunState() {
            return yunState;
        }

        public void setYunState(String yunState) {
            this.yunState = yunState;
        }

        public String getQianState() {
            return qianState;
        }

        public void setQianState(String qianState) {
            this.qianState = qianState;
        }

        public String getYwyMsgState() {
            return ywyMsgState;
        }

        public void setYwyMsgState(String ywyMsgState) {
            this.ywyMsgState = ywyMsgState;
        }

        /**
         * upTime, createTime and updateTime are plain strings with no parsing, so their format is
         * whatever the setter received.
         */
        public String getUpTime() {
            return upTime;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getOssState() {
            return ossState;
        }

        public void setOssState(String ossState) {
            this.ossState = ossState;
        }

        public String getYunUrl() {
            return yunUrl;
        }

        public void setYunUrl(String yunUrl) {
            this.yunUrl = yunUrl;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public void setOssUrl(String ossUrl) {
            this.ossUrl = ossUrl;
        }

        /**
         * Independent of the outer bean's error field; both may hold different text at the same
         * time.
         */
        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        /**
         * Stored as a string; an unset value returns null.
         */
        public String getPdfId() {
            return pdfId;
        }

        public void setPdfId(String pdfId) {
            this.pdfId = pdfId;
        }

        /**
         * 云状态
         */
        private String yunState;
        /**
         * 签收
         */
        private String qianState;
        /**
         * 业务员
         */
        private String ywyMsgState;
        /**
         * Each remaining field is a plain string with no default, so every getter returns null
         * until its setter is called.
         */
        private String upTime;
        private String createTime;
        private String updateTime;
        private String ossState;
        private String yunUrl;
        private String ossUrl;
        private String error;
        private String pdfId;


    }

}
