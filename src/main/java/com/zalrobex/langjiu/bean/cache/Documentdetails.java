/*
 * Holds one locally stored bill as a flat row: key, bill code, type, status and version, owner,
 * salesman, dates, buyer and seller organizations, one product, transceiver type and name, the
 * opeationSellJson string, two status strings and four picture URL slots. Each field is a single
 * column value, and no field is a list. Instances are made either empty with the no-argument
 * constructor and filled by setters, or all at once with the full constructor. The full
 * constructor takes the fields in their declared order, so adding or moving a column means
 * changing the field list, the parameter list and the assignments together.
 */
package com.zalrobex.langjiu.bean.cache;

/**
 * Local copy of one in/out bill (greenDAO entity of table DOCUMENTDETAILS, see DocumentdetailsDao),
 * kept so unsaved scan work survives until the bill is submitted.
 */
public class Documentdetails {
    /**
     * Boxed Long, so it is null after the no-argument constructor; getId() then returns null, and
     * unboxing that to long throws NullPointerException.
     */
    private Long id;
    private String billCode;//单号
    /**
     * Free text; nothing here limits it to a set of values.
     */
    private String billType;
    private String billStatus;// "0" 本地草稿, "1" 已提交
    /**
     * A primitive int, so it reads 0 when the empty constructor is used.
     */
    private int billVersion;
    private String ownerId;//登录用户名
    private String remark;
    private String ydName;//业代
    /**
     * Boxed like id and may be null; nothing here keeps ydId and ydName in step.
     */
    private Long ydId;
    /**
     * inDate and OutDate are strings stored as given; this class does no parsing or format check.
     */
    private String inDate;
    /**
     * Starts with a capital letter while its accessors are getOutDate and setOutDate; the field
     * keeps its own spelling in the constructor and setter.
     */
    private String OutDate;
    /**
     * A primitive int rather than a Boolean, so it is 0 unless set, and its range is not checked.
     */
    private int isCode;
    /**
     * Buyer and seller form two parallel groups of four strings each; they are set independently,
     * and a partly filled group is accepted.
     */
    private String buyerOrgId;
    private String buyerOrgName;
    private String buyerOrgType;
    private String buyerCode;
    private String sellerOrgId;
    private String sellerOrgName;
    private String sellerOrgType;
    private String sellerCode;
    /**
     * Only one productCode and productName pair fits in a row, so each bill records a single
     * product here.
     */
    private String productCode;
    private String productName;
    /**
     * A boxed Boolean with three states (true, false and null); a test such as if (getIsUpdata())
     * throws NullPointerException when it is null.
     */
    private Boolean isUpdata;//是否有修改
    /**
     * Stored side by side; nothing here derives transceiverName from transceiverType.
     */
    private String transceiverType;
    private String transceiverName;
    /**
     * A whole structure kept as one String column; this class neither builds nor parses it, so its
     * content depends on whoever sets it.
     */
    private String opeationSellJson;
    /**
     * xljTerSalePrize, htHbStatus and kaiPiaoStatus have same-named String fields in
     * SalesOutDocumentInfo and its OrderBean, so they can be copied across without conversion.
     */
    private String xljTerSalePrize;
    private String htHbStatus;
    private String kaiPiaoStatus;
    /**
     * Four fixed picture slots with no column for a fifth; SalesOutDocumentInfo keeps its pictures
     * in a map instead.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;

    /**
     * Leaves the object fields null and billVersion and isCode at 0 until setters fill them.
     */
    public Documentdetails() {
    }

    /**
     * Sets all 33 fields at once in declared order; many neighbouring parameters share a type, so
     * swapped arguments such as buyerOrgName and buyerOrgType still compile and are stored in the
     * wrong fields.
     */
    public Documentdetails(Long id, String billCode, String billType, String billStatus,
            int billVersion, String ownerId, String remark, String ydName, Long ydId, String inDate,
            String OutDate, int isCode, String buyerOrgId, String buyerOrgName, String buyerOrgType,
            String buyerCode, String sellerOrgId, String sellerOrgName, String sellerOrgType,
            String sellerCode, String productCode, String productName, Boolean isUpdata,
            String transceiverType, String transceiverName, String opeationSellJson,
            String xljTerSalePrize, String htHbStatus, String kaiPiaoStatus, String picUrl1,
            String picUrl2, String picUrl3, String picUrl4) {
        // Every parameter shares its field's name, so each assignment needs this; without it the
        // parameter would be assigned to itself and the field would keep its default.
        this.id = id;
        this.billCode = billCode;
        this.billType = billType;
        this.billStatus = billStatus;
        this.billVersion = billVersion;
        this.ownerId = ownerId;
        this.remark = remark;
        this.ydName = ydName;
        this.ydId = ydId;
        this.inDate = inDate;
        this.OutDate = OutDate;
        this.isCode = isCode;
        this.buyerOrgId = buyerOrgId;
        this.buyerOrgName = buyerOrgName;
        this.buyerOrgType = buyerOrgType;
        this.buyerCode = buyerCode;
        this.sellerOrgId = sellerOrgId;
        this.sellerOrgName = sellerOrgName;
        this.sellerOrgType = sellerOrgType;
        this.sellerCode = sellerCode;
        this.productCode = productCode;
        this.productName = productName;
        this.isUpdata = isUpdata;
        this.transceiverType = transceiverType;
        this.transceiverName = transceiverName;
        this.opeationSellJson = opeationSellJson;
        this.xljTerSalePrize = xljTerSalePrize;
        this.htHbStatus = htHbStatus;
        this.kaiPiaoStatus = kaiPiaoStatus;
        this.picUrl1 = picUrl1;
        this.picUrl2 = picUrl2;
        this.picUrl3 = picUrl3;
        this.picUrl4 = picUrl4;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public int getBillVersion() {
        return billVersion;
    }

    public void setBillVersion(int billVersion) {
        this.billVersion = billVersion;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getYdName() {
        return ydName;
    }

    public void setYdName(String ydName) {
        this.ydName = ydName;
    }

    public Long getYdId() {
        return ydId;
    }

    public void setYdId(Long ydId) {
        this.ydId = ydId;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getOutDate() {
        return OutDate;
    }

    public void setOutDate(String OutDate) {
        this.OutDate = OutDate;
    }

    public int getIsCode() {
        return isCode;
    }

    public void setIsCode(int isCode) {
        this.isCode = isCode;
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

    public String getSellerOrgType() {
        return sellerOrgType;
    }

    public void setSellerOrgType(String sellerOrgType) {
        this.sellerOrgType = sellerOrgType;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the boxed value, which may be null; Boolean.TRUE.equals(getIsUpdata()) treats null
     * as false.
     */
    public Boolean getIsUpdata() {
        return isUpdata;
    }

    public void setIsUpdata(Boolean isUpdata) {
        this.isUpdata = isUpdata;
    }

    public String getTransceiverType() {
        return transceiverType;
    }

    public void setTransceiverType(String transceiverType) {
        this.transceiverType = transceiverType;
    }

    public String getTransceiverName() {
        return transceiverName;
    }

    public void setTransceiverName(String transceiverName) {
        this.transceiverName = transceiverName;
    }

    public String getOpeationSellJson() {
        return opeationSellJson;
    }

    public void setOpeationSellJson(String opeationSellJson) {
        this.opeationSellJson = opeationSellJson;
    }

    public String getXljTerSalePrize() {
        return xljTerSalePrize;
    }

    public void setXljTerSalePrize(String xljTerSalePrize) {
        this.xljTerSalePrize = xljTerSalePrize;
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

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    public String getPicUrl3() {
        return picUrl3;
    }

    public void setPicUrl3(String picUrl3) {
        this.picUrl3 = picUrl3;
    }

    public String getPicUrl4() {
        return picUrl4;
    }

    public void setPicUrl4(String picUrl4) {
        this.picUrl4 = picUrl4;
    }
}
