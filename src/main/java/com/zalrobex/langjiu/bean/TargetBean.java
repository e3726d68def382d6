/*
 * Mutable bean for one target entry, with dealer, user and store fields; every accessor returns or
 * stores its field directly except getACTIVATE, which never returns null.
 */
package com.zalrobex.langjiu.bean;

public class TargetBean {
    /**
     * The only String field here whose getter substitutes a default; every other field is returned
     * exactly as stored.
     */
    private String ACTIVATE;
    private int DIANJIAHUI;
    private String PARENTDEALERNAME;
    private String DEALERADDRESS;
    private String name;//名称
    private long userId;//指标人id
    private String TYPE; //终端类型（SD:示范店，JMD:聚名店，DJH:点杰汇，FT:非团）
    private int STOREID;//门店Id
    private String STORENAME;//门店名称

    /**
     * Explicit no-argument constructor; the fields keep their defaults, null for the strings and 0
     * for DIANJIAHUI, userId and STOREID.
     */
    public TargetBean() {

    }

    public String getPARENTDEALERNAME() {
        return PARENTDEALERNAME;
    }

    public void setPARENTDEALERNAME(String PARENTDEALERNAME) {
        this.PARENTDEALERNAME = PARENTDEALERNAME;
    }

    public String getDEALERADDRESS() {
        return DEALERADDRESS;
    }

    public void setDEALERADDRESS(String DEALERADDRESS) {
        this.DEALERADDRESS = DEALERADDRESS;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public int getSTOREID() {
        return STOREID;
    }

    public void setSTOREID(int STOREID) {
        this.STOREID = STOREID;
    }

    public String getSTORENAME() {
        return STORENAME;
    }

    public void setSTORENAME(String STORENAME) {
        this.STORENAME = STORENAME;
    }

    public String getACTIVATE() {
        // Maps a stored null to an empty string, so callers can use string methods without a null
        // check; after setACTIVATE(null) this returns "" while the field itself stays null.
        return ACTIVATE==null?"":ACTIVATE;
    }

    public void setACTIVATE(String ACTIVATE) {
        this.ACTIVATE = ACTIVATE;
    }

    public int getDIANJIAHUI() {
        return DIANJIAHUI;
    }

    public void setDIANJIAHUI(int DIANJIAHUI) {
        this.DIANJIAHUI = DIANJIAHUI;
    }
}
