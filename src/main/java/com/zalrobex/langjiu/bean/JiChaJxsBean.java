/*
 * Holds one page of dealer store records: a PageBean with paging numbers and two lists, list and
 * dealer, that share the JxsBean element type. Each nested class is a plain holder whose setters
 * store values as given and whose getters return them, with no parsing, range checks or links
 * between fields. Lists are kept by reference, so changes a caller makes to a list after passing
 * it in show through the getters, and both lists stay null until set.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class JiChaJxsBean {

    /**
     * Null until setPageBean is called; nothing in this class fills in paging data.
     */
    private PageBean pageBean;
    /**
     * Both lists hold JxsBean, and setting one never changes the other, so an empty or null list
     * here says nothing about dealer.
     */
    private List<JxsBean> list;
    private List<JxsBean> dealer;

    public List<JxsBean> getDealer() {
        return dealer;
    }

    /**
     * Stores the given list itself rather than a copy; passing null clears it.
     */
    public void setDealer(List<JxsBean> dealer) {
        this.dealer = dealer;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean's contents.
     */
    public List<JxsBean> getList() {
        return list;
    }

    public void setList(List<JxsBean> list) {
        this.list = list;
    }



    /**
     * One dealer store record. Apart from id (long), dealerstoreType (int) and isOut (boolean),
     * every field is a String, including dates, codes and state flags, so an unset field reads as
     * null while the three primitives read as 0, 0 and false.
     */
    public static class JxsBean {

        /**
         * A long, so ids above 2147483647 are kept without overflow; it defaults to 0 when unset.
         */
        private long id;
        private String dealerstoreName;
        /**
         * The only numeric code among the store fields; it reads 0 rather than null when unset, so
         * a stored 0 cannot be told apart from a missing value.
         */
        private int dealerstoreType;
        private String dealerstoreLevel;
        /**
         * Region codes are kept as strings, which preserves any leading zeros; no check ties the
         * province, city and county codes together.
         */
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String detailAddress;
        /**
         * crmCode and crmName are stored independently; setting one does not update the other.
         */
        private String crmCode;
        private String customCoverage;
        /**
         * Dates and times in this class are raw strings with no parsing or format check, so
         * comparing or sorting them needs parsing first unless every value shares one fixed-width
         * format.
         */
        private String openingDate;
        private String responsibleArea;
        private String corporation;
        private String corporationTel;
        private String businessLicence;
        /**
         * storeAcreage is text, so area values need parsing before sums or comparisons.
         */
        private String storeAcreage;
        private String storeType;
        private String linkType;
        /**
         * Status fields such as state, isDeleted, the audit fields, activeState and synchroState
         * are strings, so any test on them is a string comparison rather than a boolean or numeric
         * one, and null is a possible value.
         */
        private String state;
        private String isDeleted;
        private String createTime;
        private String createId;
        private String updateTime;
        private String updateId;
        private String storeAuditState;
        private String storeAuditTime;
        private String storeAuditId;
        private String activeState;
        private String synchroState;
        /**
         * longitude and atitude are text, so they must be parsed before numeric use; a non-numeric
         * value is stored unchanged.
         */
        private String longitude;
        private String atitude;
        private String crmName;
        private String channelSystem;
        /**
         * nfCapacity is text like the other measures, so its value needs parsing before
         * arithmetic.
         */
        private String nfCapacity;
        /**
         * orgId, orgCode, pk and dealerOwnerOrg are all strings and none is checked for presence,
         * so any of them can be null on a record.
         */
        private String orgId;
        private String orgCode;
        private String pk;
        private String shortName;
        private String registrationType;
        private String creditCode;
        private String createFlag;
        private String inventoryState;
        /**
         * dataVersion is a string, so comparing two versions needs parsing first; in string order
         * "10" sorts before "9".
         */
        private String dataVersion;
        private String dsFlag;
        private String dealerTypeName;
        private String dealerOwnerOrg;
        /**
         * False until setOut(true) runs; it is read through getIsOut and written through setOut,
         * so the getter and setter names do not share one stem.
         */
        private boolean isOut;

        public boolean getIsOut() {
            return isOut;
        }

        public void setOut(boolean out) {
            isOut = out;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setDealerstoreName(String dealerstoreName) {
            this.dealerstoreName = dealerstoreName;
        }

        public String getDealerstoreName() {
            return dealerstoreName;
        }

        public void setDealerstoreType(int dealerstoreType) {
            this.dealerstoreType = dealerstoreType;
        }

        public int getDealerstoreType() {
            return dealerstoreType;
        }

        public void setDealerstoreLevel(String dealerstoreLevel) {
            this.dealerstoreLevel = dealerstoreLevel;
        }

        public String getDealerstoreLevel() {
            return dealerstoreLevel;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setCrmCode(String crmCode) {
            this.crmCode = crmCode;
        }

        public String getCrmCode() {
            return crmCode;
        }

        public void setCustomCoverage(String customCoverage) {
            this.customCoverage = customCoverage;
        }

        public String getCustomCoverage() {
            return customCoverage;
        }

        public void setOpeningDate(String openingDate) {
            this.openingDate = openingDate;
        }

        public String getOpeningDate() {
            return openingDate;
        }

        public void setResponsibleArea(String responsibleArea) {
            this.responsibleArea = responsibleArea;
        }

        public String getResponsibleArea() {
            return responsibleArea;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public String getCorporation() {
            return corporation;
        }

        public void setCorporationTel(String corporationTel) {
            this.corporationTel = corporationTel;
        }

        public String getCorporationTel() {
            return corporationTel;
        }

        public void setBusinessLicence(String businessLicence) {
            this.businessLicence = businessLicence;
        }

        public String getBusinessLicence() {
            return businessLicence;
        }

        public void setStoreAcreage(String storeAcreage) {
            this.storeAcreage = storeAcreage;
        }

        public String getStoreAcreage() {
            return storeAcreage;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getCreateId() {
            return createId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }

        public String getUpdateId() {
            return updateId;
        }

        public void setStoreAuditState(String storeAuditState) {
            this.storeAuditState = storeAuditState;
        }

        public String getStoreAuditState() {
            return storeAuditState;
        }

        public void setStoreAuditTime(String storeAuditTime) {
            this.storeAuditTime = storeAuditTime;
        }

        public String getStoreAuditTime() {
            return storeAuditTime;
        }

        public void setStoreAuditId(String storeAuditId) {
            this.storeAuditId = storeAuditId;
        }

        public String getStoreAuditId() {
            return storeAuditId;
        }

        public void setActiveState(String activeState) {
            this.activeState = activeState;
        }

        public String getActiveState() {
            return activeState;
        }

        public void setSynchroState(String synchroState) {
            this.synchroState = synchroState;
        }

        public String getSynchroState() {
            return synchroState;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAtitude(String atitude) {
            this.atitude = atitude;
        }

        public String getAtitude() {
            return atitude;
        }

        public void setCrmName(String crmName) {
            this.crmName = crmName;
        }

        public String getCrmName() {
            return crmName;
        }

        public void setChannelSystem(String channelSystem) {
            this.channelSystem = channelSystem;
        }

        public String getChannelSystem() {
            return channelSystem;
        }

        public void setNfCapacity(String nfCapacity) {
            this.nfCapacity = nfCapacity;
        }

        public String getNfCapacity() {
            return nfCapacity;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getPk() {
            return pk;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setRegistrationType(String registrationType) {
            this.registrationType = registrationType;
        }

        public String getRegistrationType() {
            return registrationType;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreateFlag(String createFlag) {
            this.createFlag = createFlag;
        }

        public String getCreateFlag() {
            return createFlag;
        }

        public void setInventoryState(String inventoryState) {
            this.inventoryState = inventoryState;
        }

        public String getInventoryState() {
            return inventoryState;
        }

        public void setDataVersion(String dataVersion) {
            this.dataVersion = dataVersion;
        }

        public String getDataVersion() {
            return dataVersion;
        }

        public void setDsFlag(String dsFlag) {
            this.dsFlag = dsFlag;
        }

        public String getDsFlag() {
            return dsFlag;
        }

        public void setDealerTypeName(String dealerTypeName) {
            this.dealerTypeName = dealerTypeName;
        }

        public String getDealerTypeName() {
            return dealerTypeName;
        }

        public void setDealerOwnerOrg(String dealerOwnerOrg) {
            this.dealerOwnerOrg = dealerOwnerOrg;
        }

        public String getDealerOwnerOrg() {
            return dealerOwnerOrg;
        }
    }

    /**
     * Paging numbers for the record lists. All nine fields are independent and none is computed
     * from another: setting count to 25 and pageSize to 10 leaves pages at 0 (or its last set
     * value) rather than 3, and startNo, endNo, prePageNo and nextPageNo likewise hold only what
     * was set.
     */
    public static class PageBean {

        private int page;
        private int pageSize;
        /**
         * count is a long while pages and the page numbers are ints, so a total beyond the int
         * range can be stored here, but a page count derived from it needs a cast before it fits
         * setPages.
         */
        private long count;
        /**
         * actionType accepts any int, including its default of 0; this class defines no set of
         * allowed values.
         */
        private int actionType;
        private int pages;
        private int startNo;
        private int endNo;
        /**
         * Nothing here keeps prePageNo or nextPageNo within 1 and pages, so they can point outside
         * the available pages.
         */
        private int prePageNo;
        private int nextPageNo;

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public long getCount() {
            return count;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getActionType() {
            return actionType;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

        public void setStartNo(int startNo) {
            this.startNo = startNo;
        }

        public int getStartNo() {
            return startNo;
        }

        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        public int getEndNo() {
            return endNo;
        }

        public void setPrePageNo(int prePageNo) {
            this.prePageNo = prePageNo;
        }

        public int getPrePageNo() {
            return prePageNo;
        }

        public void setNextPageNo(int nextPageNo) {
            this.nextPageNo = nextPageNo;
        }

        public int getNextPageNo() {
            return nextPageNo;
        }
    }
}
