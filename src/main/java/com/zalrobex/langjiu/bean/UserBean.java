/*
 * Keeps the current user's data from the login reply: organization and dealer ids, profile fields,
 * several flag strings and the access token, each a String with a plain getter and setter. Two
 * helper methods turn the isPtfx and isYyfx strings into booleans by exact comparison with "1", so
 * null, "0", "true" or "1 " all give false. The other flag-like fields have no such helper and are
 * read only as raw strings.
 */
package com.zalrobex.langjiu.bean;

/**
 * The logged-in user as the login answers it; UserInfoStore keeps the String fields.
 * The is* flags are "1"/"0" strings; isPtfx() and isYyfx() read them as booleans.
 */
public class UserBean {
    /**
     * Ids and type codes kept as text; nothing here converts them to numbers.
     */
    private String orgType;
    private String orgid;
    private String dealerid;
    private String name;
    private String img;
    private String address;
    private String linkman;
    private String phone;
    private String gender;
    private String qq;
    private String email;
    /**
     * initialInStatus and pdaTipDisplay have no boolean helper; callers compare their text
     * themselves.
     */
    private String initialInStatus;
    private String pdaTipDisplay;
    /**
     * isFx, isDs and isZyBak are read only as raw strings through their getters; unlike isPtfx and
     * isYyfx, they have no boolean form.
     */
    private String isFx;
    private String isDs;
    private String isZyBak;
    /**
     * The field and the method isPtfx() share a name, which Java allows because fields and methods
     * live in separate namespaces; getIsPtfx() returns the raw string and isPtfx() the boolean.
     */
    private String isPtfx;
    private String isYyfx;
    /**
     * Also a String, so a missing value is null rather than false.
     */
    private String firstLogin;
    /**
     * The name keeps its underscore, and the accessors follow it as getAccess_token and
     * setAccess_token.
     */
    private String access_token;

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getDealerid() {
        return dealerid;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInitialInStatus() {
        return initialInStatus;
    }

    public void setInitialInStatus(String initialInStatus) {
        this.initialInStatus = initialInStatus;
    }

    public String getPdaTipDisplay() {
        return pdaTipDisplay;
    }

    public void setPdaTipDisplay(String pdaTipDisplay) {
        this.pdaTipDisplay = pdaTipDisplay;
    }

    public String getIsFx() {
        return isFx;
    }

    public void setIsFx(String isFx) {
        this.isFx = isFx;
    }

    public String getIsDs() {
        return isDs;
    }

    public void setIsDs(String isDs) {
        this.isDs = isDs;
    }

    public String getIsZyBak() {
        return isZyBak;
    }

    public void setIsZyBak(String isZyBak) {
        this.isZyBak = isZyBak;
    }

    public String getIsPtfx() {
        return isPtfx;
    }

    public void setIsPtfx(String isPtfx) {
        this.isPtfx = isPtfx;
    }

    public String getIsYyfx() {
        return isYyfx;
    }

    public void setIsYyfx(String isYyfx) {
        this.isYyfx = isYyfx;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * True when isPtfx is "1" (platform distribution).
     */
    public boolean isPtfx() {
        // Calling equals on the literal means a null flag returns false instead of throwing
        // NullPointerException; for example "0" or "true" also gives false.
        return "1".equals(isPtfx);
    }

    /**
     * True when isYyfx is "1" (operations distribution).
     */
    public boolean isYyfx() {
        // Same rule as isPtfx(): only the exact string "1" gives true, and null gives false
        // without an exception.
        return "1".equals(isYyfx);
    }
}
