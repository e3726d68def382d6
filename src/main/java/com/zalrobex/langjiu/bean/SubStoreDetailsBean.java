/*
 * Holds the details of one store as a mutable bean: text fields, int counters, two long values and
 * a list of nested GoodsBean name and count pairs, each filled through a setter and read back
 * through its getter. Every accessor reads or writes its field directly, with no conversion,
 * validation or defaulting, so a field that was never set stays at the Java default of null, 0 or
 * 0L. Nothing here links one field to another, so the sales counters, the stock figure and the
 * goods list are never checked against each other.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

public class SubStoreDetailsBean {
    private String crmcode;
    private long createdTime;
    private String creator;
    /**
     * Stored as an int rather than a boolean, so any int value is accepted and kept as given; no
     * value is checked or mapped here.
     */
    private int iseffective;
    private int memberId;
    private String memberaddress;
    private String membermobile;
    private String membernam;
    private String modifier;
    /**
     * The three sales counters are independent ints; none is derived from another, so keeping them
     * consistent is up to whoever sets them.
     */
    private int salesCumulative;
    private int salesLastMonth;
    private int salesThisMonth;
    /**
     * The getter and setter keep this exact spelling, updateTimen, so callers and any mapping that
     * matches names must use it as written.
     */
    private long updateTimen;
    private String phone;
    /**
     * Integral figures like this one are held as String while nearby counters such as lmonthng and
     * tmonthng are int, so a caller has to parse these strings itself before doing any arithmetic
     * with them.
     */
    private String nglifelongintegral;
    private int lmonthng;
    private int tmonthng;
    private String img;
    private String tmonthintegral;
    private String tmonthngintegral;
    /**
     * cummember is an int while the related cumintegral is a String, so the two need different
     * handling when read.
     */
    private int cummember;
    private String cumintegral;
    private String tmonthretailintegral;
    private String tmonthactivityintegral;
    private String address;
    private String name;
    private String lmonthintegral;
    private String linkman;
    /**
     * Stored on its own; nothing here adds up the GoodsBean counts into it, so it can differ from
     * the sum of the goods list.
     */
    private int stocktotal;
    private String linktype;
    /**
     * Null until setGoods is called; no empty list is created by default, so callers must check
     * for null before iterating.
     */
    private List<GoodsBean> goods;

    public String getCrmcode() {
        return crmcode;
    }

    public void setCrmcode(String crmcode) {
        this.crmcode = crmcode;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }


    public int getIseffective() {
        return iseffective;
    }

    public void setIseffective(int iseffective) {
        this.iseffective = iseffective;
    }


    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }


    public String getMemberaddress() {
        return memberaddress;
    }

    public void setMemberaddress(String memberaddress) {
        this.memberaddress = memberaddress;
    }


    public String getMembermobile() {
        return membermobile;
    }

    public void setMembermobile(String membermobile) {
        this.membermobile = membermobile;
    }


    public String getMembernam() {
        return membernam;
    }

    public void setMembernam(String membernam) {
        this.membernam = membernam;
    }


    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }


    public int getSalesCumulative() {
        return salesCumulative;
    }

    public void setSalesCumulative(int salesCumulative) {
        this.salesCumulative = salesCumulative;
    }


    public int getSalesLastMonth() {
        return salesLastMonth;
    }

    public void setSalesLastMonth(int salesLastMonth) {
        this.salesLastMonth = salesLastMonth;
    }


    public int getSalesThisMonth() {
        return salesThisMonth;
    }

    public void setSalesThisMonth(int salesThisMonth) {
        this.salesThisMonth = salesThisMonth;
    }


    public long getUpdateTimen() {
        return updateTimen;
    }

    public void setUpdateTimen(long updateTimen) {
        this.updateTimen = updateTimen;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getNglifelongintegral() {
        return nglifelongintegral;
    }

    public void setNglifelongintegral(String nglifelongintegral) {
        this.nglifelongintegral = nglifelongintegral;
    }


    public int getLmonthng() {
        return lmonthng;
    }

    public void setLmonthng(int lmonthng) {
        this.lmonthng = lmonthng;
    }


    public int getTmonthng() {
        return tmonthng;
    }

    public void setTmonthng(int tmonthng) {
        this.tmonthng = tmonthng;
    }


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public String getTmonthintegral() {
        return tmonthintegral;
    }

    public void setTmonthintegral(String tmonthintegral) {
        this.tmonthintegral = tmonthintegral;
    }


    public String getTmonthngintegral() {
        return tmonthngintegral;
    }

    public void setTmonthngintegral(String tmonthngintegral) {
        this.tmonthngintegral = tmonthngintegral;
    }


    public int getCummember() {
        return cummember;
    }

    public void setCummember(int cummember) {
        this.cummember = cummember;
    }


    public String getCumintegral() {
        return cumintegral;
    }

    public void setCumintegral(String cumintegral) {
        this.cumintegral = cumintegral;
    }


    public String getTmonthretailintegral() {
        return tmonthretailintegral;
    }

    public void setTmonthretailintegral(String tmonthretailintegral) {
        this.tmonthretailintegral = tmonthretailintegral;
    }


    public String getTmonthactivityintegral() {
        return tmonthactivityintegral;
    }

    public void setTmonthactivityintegral(String tmonthactivityintegral) {
        this.tmonthactivityintegral = tmonthactivityintegral;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getLmonthintegral() {
        return lmonthintegral;
    }

    public void setLmonthintegral(String lmonthintegral) {
        this.lmonthintegral = lmonthintegral;
    }


    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }


    public int getStocktotal() {
        return stocktotal;
    }

    public void setStocktotal(int stocktotal) {
        this.stocktotal = stocktotal;
    }


    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }


    public List<GoodsBean> getGoods() {
        // Returns the stored list reference itself, not a copy, so changes a caller makes through
        // it are seen by this bean and by anyone else holding the same list.
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        // Keeps the given list as is, including null, without copying it.
        this.goods = goods;
    }

    /**
     * A static nested class, so a GoodsBean can be created without an enclosing
     * SubStoreDetailsBean; each one pairs a name with an int count that reads 0 until set.
     */
    public static class GoodsBean {
        private String name;
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
