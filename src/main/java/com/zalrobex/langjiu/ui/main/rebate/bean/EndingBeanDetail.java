/*
 * Carries one record of nine plain fields, each read and written through a matching getter and
 * setter with no checks or conversion. Three fields are ints and the rest are Strings, so an unset
 * String reads as null and an unset int reads as 0.
 */
package com.zalrobex.langjiu.ui.main.rebate.bean;

import java.io.Serializable;

/**
 * Java serialization of this class works because every field is an int or a String; adding a field
 * of a non-serializable type would make writing an instance fail at runtime.
 */
public class EndingBeanDetail implements Serializable {

    private int DJMONEY;
    private String SQTIME;
    private String DEALERNAME;
    private String DFTIME;
    private String CRMCODE;
    private int STATUS;
    private String PXNAME;
    private String DFNO;
    private int DFMONEY;

    public String getSQTIME() {
        return SQTIME;
    }

    public void setSQTIME(String SQTIME) {
        this.SQTIME = SQTIME;
    }

    public int getDJMONEY() {
        return DJMONEY;
    }

    public void setDJMONEY(int DJMONEY) {
        this.DJMONEY = DJMONEY;
    }

    public String getDEALERNAME() {
        return DEALERNAME;
    }

    public void setDEALERNAME(String DEALERNAME) {
        this.DEALERNAME = DEALERNAME;
    }

    public String getDFTIME() {
        return DFTIME;
    }

    public void setDFTIME(String DFTIME) {
        this.DFTIME = DFTIME;
    }

    public String getCRMCODE() {
        return CRMCODE;
    }

    public void setCRMCODE(String CRMCODE) {
        this.CRMCODE = CRMCODE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getPXNAME() {
        return PXNAME;
    }

    public void setPXNAME(String PXNAME) {
        this.PXNAME = PXNAME;
    }

    public String getDFNO() {
        return DFNO;
    }

    public void setDFNO(String DFNO) {
        this.DFNO = DFNO;
    }

    public int getDFMONEY() {
        return DFMONEY;
    }

    public void setDFMONEY(int DFMONEY) {
        this.DFMONEY = DFMONEY;
    }
}
