/*
 * Groups the data kept for one order and dealer: header text such as date, operator and order id,
 * a text status code, entered and counted quantities, error products, per-code records and a
 * SubmitInfo upload header. Every member is a plain field behind a getter and setter pair, and no
 * method validates or derives anything. Keeping related fields consistent, such as dealerInfo with
 * epMap or boxCount with inputBoxCount, is left to the code that fills the object.
 */
package com.zalrobex.langjiu.bean.cache;

import com.zalrobex.langjiu.bean.CheckCodeInfo;

import java.util.List;
import java.util.Map;

public class CodeAndDealerInfo {
    private String date;
    private String dealer;
    private String goodscount;
    private String operator;
    private String orderid;
    /**
     * status is a String, so the listed codes are compared as text. "-1" and "1" are different
     * values, and a null status matches none of them.
     */
    private String status;//0有错码；1未录入；2未交码；-1校验成功；3在库未交码状态
    private String tubiaokey;
    private String errorinfo;
    private boolean isOuted;//是否出库 true 已经出库
    /**
     * inputBoxCount is a double while boxCount is an int, so an entered value such as 2.5 cannot
     * be held by boxCount. Convert explicitly when comparing the two.
     */
    private double inputBoxCount = 0;//录入时输入的整件数量
    private int inputBarCount = 0;//录入时输入的散条数量
    /**
     * dealerInfo and epMap both hold ErrorProduct objects but are separate references, and
     * updating one never updates the other.
     */
    private List<ErrorProduct> dealerInfo;//错码商品
    /**
     * The collection fields have no initializer, so they are null rather than empty until set.
     * Callers must check for null before iterating or looking up.
     */
    private Map<String, ErrorProduct> epMap;
    private List<CodeInfo> codesInfo;//条码等信息
    private String productCode;
    private String productName;
    private String sybName;//塑膜包
    private String sybCode;
    private int addJpg;

    private int boxCount = 0;//整件数量
    private int barCount = 0;//散条数量
    private SubmitInfo submitInfo;//上传条码列表信息

    private int boxNum;//商品类型编码
    private int ordersVersion;//版本

    private String resultInfo;

    public int getAddJpg() {
        return addJpg;
    }

    public void setAddJpg(int addJpg) {
        this.addJpg = addJpg;
    }

    /**
     * checkCodeInfos is declared after the addJpg accessors but is an ordinary field, null until
     * setCheckCodeInfos is called.
     */
    private List<CheckCodeInfo> checkCodeInfos;//订单条码

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTubiaokey() {
        return tubiaokey;
    }

    public void setTubiaokey(String tubiaokey) {
        this.tubiaokey = tubiaokey;
    }

    public String getErrorinfo() {
        return errorinfo;
    }

    public void setErrorinfo(String errorinfo) {
        this.errorinfo = errorinfo;
    }

    /**
     * The collection getters return the stored reference itself. A caller that adds to the
     * returned list or map changes this object's state directly.
     */
    public List<CheckCodeInfo> getCheckCodeInfos() {
        return checkCodeInfos;
    }

    public void setCheckCodeInfos(List<CheckCodeInfo> checkCodeInfos) {
        this.checkCodeInfos = checkCodeInfos;
    }

    /**
     * The accessors are named isOuted and setOuted, so bean-convention tools see a property called
     * outed, even though the field is named isOuted.
     */
    public boolean isOuted() {
        return isOuted;
    }

    public void setOuted(boolean outed) {
        isOuted = outed;
    }

    public double getInputBoxCount() {
        return inputBoxCount;
    }

    public void setInputBoxCount(double inputBoxCount) {
        this.inputBoxCount = inputBoxCount;
    }

    public int getInputBarCount() {
        return inputBarCount;
    }

    public void setInputBarCount(int inputBarCount) {
        this.inputBarCount = inputBarCount;
    }

    public List<ErrorProduct> getDealerInfo() {
        return dealerInfo;
    }

    public void setDealerInfo(List<ErrorProduct> dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getBarCount() {
        return barCount;
    }

    public void setBarCount(int barCount) {
        this.barCount = barCount;
    }

    public SubmitInfo getSubmitInfo() {
        return submitInfo;
    }

    public void setSubmitInfo(SubmitInfo submitInfo) {
        this.submitInfo = submitInfo;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public int getOrdersVersion() {
        return ordersVersion;
    }

    public void setOrdersVersion(int ordersVersion) {
        this.ordersVersion = ordersVersion;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public Map<String, ErrorProduct> getEpMap() {
        return epMap;
    }

    public void setEpMap(Map<String, ErrorProduct> epMap) {
        this.epMap = epMap;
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

    public String getSybName() {
        return sybName;
    }

    public void setSybName(String sybName) {
        this.sybName = sybName;
    }

    public String getSybCode() {
        return sybCode;
    }

    public void setSybCode(String sybCode) {
        this.sybCode = sybCode;
    }

    public List<CodeInfo> getCodesInfo() {
        return codesInfo;
    }

    public void setCodesInfo(List<CodeInfo> codesInfo) {
        this.codesInfo = codesInfo;
    }
}
