/*
 * Holds one redemption or write-off record as read from a payload. A write-off nests terminal
 * entries of this same type in terList, so the structure can be more than one level deep.
 * Serializable lets the whole tree travel as an extra, as long as every list placed in terList is
 * itself serializable.
 */
package com.zalrobex.langjiu.ui.main.rebate.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A redemption (兑付) entry, or a write-off (核销) with its terminal entries in terList.
 * status 0 waits for the dealer, 1 for the factory, 2 rejected, 99 done. check is the local selection.
 * Passed as a Serializable extra.
 */
public class EndingBean implements Serializable {
    /**
     * Long rather than long, so an entry without an id keeps null instead of reading as 0.
     */
    private Long id;
    /**
     * A new instance starts at 0, so a status that is never set reads as the dealer-pending state.
     */
    private int status;
    private String dfNo;
    /**
     * The primitive amounts start at 0.0, so an unset amount reads as zero and never as null.
     */
    private double dfMoney;
    private String terCode;
    private String terName;
    private String categoryName;
    private String createDate;
    private String updateDate;
    private String mainDfNo;
    private double mainDfMoney;
    private double mainReturnMoney;
    private double thawingMoney;
    private String oaTime;
    private String dealerCode;
    private String dealerName;
    /**
     * May stay null when no terminal entries are set; nothing here puts an empty list in its
     * place.
     */
    private List<EndingBean> terList;
    /**
     * Serialized with the other fields, so a selection made before the bean is passed as an extra
     * arrives with it.
     */
    private boolean check;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDfNo() {
        return dfNo;
    }

    public void setDfNo(String dfNo) {
        this.dfNo = dfNo;
    }

    public double getDfMoney() {
        return dfMoney;
    }

    public void setDfMoney(double dfMoney) {
        this.dfMoney = dfMoney;
    }

    public String getTerCode() {
        return terCode;
    }

    public void setTerCode(String terCode) {
        this.terCode = terCode;
    }

    public String getTerName() {
        return terName;
    }

    public void setTerName(String terName) {
        this.terName = terName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getMainDfNo() {
        return mainDfNo;
    }

    public void setMainDfNo(String mainDfNo) {
        this.mainDfNo = mainDfNo;
    }

    public double getMainDfMoney() {
        return mainDfMoney;
    }

    public void setMainDfMoney(double mainDfMoney) {
        this.mainDfMoney = mainDfMoney;
    }

    public double getMainReturnMoney() {
        return mainReturnMoney;
    }

    public void setMainReturnMoney(double mainReturnMoney) {
        this.mainReturnMoney = mainReturnMoney;
    }

    public double getThawingMoney() {
        return thawingMoney;
    }

    public void setThawingMoney(double thawingMoney) {
        this.thawingMoney = thawingMoney;
    }

    public String getOaTime() {
        return oaTime;
    }

    public void setOaTime(String oaTime) {
        this.oaTime = oaTime;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * Returns the held list itself, so adding to or removing from it changes this bean.
     */
    public List<EndingBean> getTerList() {
        return terList;
    }

    public void setTerList(List<EndingBean> terList) {
        this.terList = terList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
