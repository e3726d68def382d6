package com.zalrobex.langjiu.bean;

import java.util.List;

public class ToDoListBean  {
    private String orderNum;//单号

    private String oaOrderNum;//oa单号
    private String buyerOrgId;//买方编号
    private String buyerOrgName;//买方名称
    private String buyerOrgCode;//买方CRM编号
    private String sellerOrgId;//卖方编号
    private String sellerOrgName;//卖方名称
    private String remark;//采购单号
    /**
     * Kept as raw text like createDate; no format is imposed or parsed here.
     */
    private String oaOrderDate;
    private String createDate;//提交时间
    /**
     * A primitive boolean, so an order reads false until setIsUpdata(true) is called; the getter
     * is named getIsUpdata, so the property name derived from it is isUpdata rather than updata.
     */
    private boolean isUpdata;//是否提交
    /**
     * Null until setProductItems is called; no empty list is created by default.
     */
    private List<ToDoListProductBean> productItems;//产品信息
    public String getBuyerOrgCode() {
        return buyerOrgCode;
    }

    public void setBuyerOrgCode(String buyerOrgCode) {
        this.buyerOrgCode = buyerOrgCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOaOrderNum() {
        return oaOrderNum;
    }

    public void setOaOrderNum(String oaOrderNum) {
        this.oaOrderNum = oaOrderNum;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOaOrderDate() {
        return oaOrderDate;
    }

    public void setOaOrderDate(String oaOrderDate) {
        this.oaOrderDate = oaOrderDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public boolean getIsUpdata() {
        return isUpdata;
    }

    public void setIsUpdata(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }
    public List<ToDoListProductBean> getProductItems() {
        // Returns the held list itself, so edits through it change this order's product lines.
        return productItems;
    }

    public void setProductItems(List<ToDoListProductBean> productItems) {
        this.productItems = productItems;
    }
}
