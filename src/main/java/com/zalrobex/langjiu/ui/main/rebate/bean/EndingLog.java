/*
 * Holds one log entry as plain fields with getters and setters, plus one UI-side flag. Ids and
 * type codes stay ints that default to 0. Texts and the creation date stay Strings with no
 * parsing, so createDate comes back exactly as it was set. Unlike EndingBeanDetail, this class
 * does not implement Serializable.
 */
package com.zalrobex.langjiu.ui.main.rebate.bean;

/**
 * 兑付日志
 */
public class EndingLog {

    private int id;
    private int dfId;
    private String dfNo;
    private int dfType;
    private int logUserId;
    private int logUserType;
    private String logUserName;
    private String comments;
    private String createDate;

    /**
     * Flag with no counterpart among the other fields; its accessors are isOpen() and setOpen(),
     * it starts false, and nothing here changes it except setOpen.
     */
    private boolean isOpen;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDfId() {
        return dfId;
    }

    public void setDfId(int dfId) {
        this.dfId = dfId;
    }

    public String getDfNo() {
        return dfNo;
    }

    public void setDfNo(String dfNo) {
        this.dfNo = dfNo;
    }

    public int getDfType() {
        return dfType;
    }

    public void setDfType(int dfType) {
        this.dfType = dfType;
    }

    public int getLogUserId() {
        return logUserId;
    }

    public void setLogUserId(int logUserId) {
        this.logUserId = logUserId;
    }

    public int getLogUserType() {
        return logUserType;
    }

    public void setLogUserType(int logUserType) {
        this.logUserType = logUserType;
    }

    public String getLogUserName() {
        return logUserName;
    }

    public void setLogUserName(String logUserName) {
        this.logUserName = logUserName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
