/*
 * Pairs a dictionary entry's dataCode with its dataName as two plain strings, stored and returned
 * unchanged; no lookup or matching happens in this class.
 */
package com.zalrobex.langjiu.bean;

/**
 * A dictionary entry: code and display name.
 */
public class TransceiverTypeBean {
    private String dataCode;
    private String dataName;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
