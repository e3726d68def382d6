/*
 * Holds one groupon customer: its identity and contact fields, the dealer and salesman it is tied
 * to, the names of its regions, a usage flag, a creation time and two member-type lists. Every
 * field has a plain getter and setter, and nothing is validated. The two member-type lists are
 * independent: tgMemberTypes holds only type codes, while tgMemberTypeMap holds code, name and a
 * local hy flag. Nothing in this class links a TgMemberTypes code to a TgMemberTypeMap entry, so
 * the flags stay false until some caller sets them.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * A groupon (团购) customer. createDate is epoch milliseconds and may be null.
 */
public class GrouponCustomerInfo {
    private String tgCode;
    private String tgName;
    private String tgType;
    private String contacts;
    private String phone;
    private String dealerCode;
    private String dealerName;
    private String ywyCode;
    private String ywyName;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long ywyUserId;
    private String sybName;
    private String dqName;
    private String bscName;
    private String csdyName;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * A string, not a boolean, so tests on it must compare text with equals.
     */
    private String isUse;
    /**
     * Boxed Long so that null is possible; for example, long t = info.getCreateDate() throws
     * NullPointerException when it is null.
     */
    private Long createDate;
    /**
     * Primitive int that reads 0 when never set.
     */
    private int trId;
    /**
     * Null until set; holds codes only, with no names.
     */
    private List<TgMemberTypes> tgMemberTypes;
    private List<TgMemberTypeMap> tgMemberTypeMap;

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }

    public String getTgName() {
        return tgName;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public String getTgType() {
        return tgType;
    }

    public void setTgType(String tgType) {
        this.tgType = tgType;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getYwyCode() {
        return ywyCode;
    }

    public void setYwyCode(String ywyCode) {
        this.ywyCode = ywyCode;
    }

    public String getYwyName() {
        return ywyName;
    }

    public void setYwyName(String ywyName) {
        this.ywyName = ywyName;
    }

    public long getYwyUserId() {
        return ywyUserId;
    }

    public void setYwyUserId(long ywyUserId) {
        this.ywyUserId = ywyUserId;
    }

    public String getSybName() {
        return sybName;
    }

    public void setSybName(String sybName) {
        this.sybName = sybName;
    }

    public String getDqName() {
        return dqName;
    }

    public void setDqName(String dqName) {
        this.dqName = dqName;
    }

    public String getBscName() {
        return bscName;
    }

    public void setBscName(String bscName) {
        this.bscName = bscName;
    }

    public String getCsdyName() {
        return csdyName;
    }

    public void setCsdyName(String csdyName) {
        this.csdyName = csdyName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    /**
     * Returns the boxed value as is, so a null check must come before any unboxing or date
     * formatting.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public int getTrId() {
        return trId;
    }

    public void setTrId(int trId) {
        this.trId = trId;
    }

    public List<TgMemberTypes> getTgMemberTypes() {
        return tgMemberTypes;
    }

    public void setTgMemberTypes(List<TgMemberTypes> tgMemberTypes) {
        this.tgMemberTypes = tgMemberTypes;
    }

    public List<TgMemberTypeMap> getTgMemberTypeMap() {
        return tgMemberTypeMap;
    }

    public void setTgMemberTypeMap(List<TgMemberTypeMap> tgMemberTypeMap) {
        this.tgMemberTypeMap = tgMemberTypeMap;
    }

    /**
     * One member type on offer; hy is set locally when the customer has it.
     */
    public static class TgMemberTypeMap {
        private String code;
        private String name;
        /**
         * Defaults to false, so every entry starts unmarked until setHy(true) is called on it.
         */
        private boolean hy;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isHy() {
            return hy;
        }

        /**
         * Only flips the flag; it does not add or remove anything in tgMemberTypes.
         */
        public void setHy(boolean hy) {
            this.hy = hy;
        }
    }

    /**
     * A member type the customer belongs to.
     */
    public static class TgMemberTypes {
        /**
         * The only field of this type, so a member type's display name has to come from the
         * TgMemberTypeMap entries.
         */
        private String typeCode;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
