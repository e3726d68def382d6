/*
 * Holds the consignee block (name, phone, address) and the invoice block (info, title, tax number,
 * phone-and-address, bank-and-account) of one to-do order, all plain strings set and read without
 * checks or copying.
 */
package com.zalrobex.langjiu.bean;

/**
 * Consignee and invoice data of a to-do order.
 */
public class ToDoListMoreDetailBean {
    private String shName;
    /**
     * Phone and address are single free-text strings; nothing here splits or validates them.
     */
    private String shPhoneNum;
    private String shAddress;
    private String invoiceInfo;
    private String invoiceTitle;
    private String invoiceTaxNum;
    /**
     * This field and invoiceBankAndAccount each carry two values in one string as the sender
     * combined them; this class never splits them, so a caller that needs the parts must do it.
     */
    private String invoicePhoneNumAndAddress;
    private String invoiceBankAndAccount;

    public String getShName() {
        return shName;
    }

    public void setShName(String shName) {
        this.shName = shName;
    }

    public String getShPhoneNum() {
        return shPhoneNum;
    }

    public void setShPhoneNum(String shPhoneNum) {
        this.shPhoneNum = shPhoneNum;
    }

    public String getShAddress() {
        return shAddress;
    }

    public void setShAddress(String shAddress) {
        this.shAddress = shAddress;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTaxNum() {
        return invoiceTaxNum;
    }

    public void setInvoiceTaxNum(String invoiceTaxNum) {
        this.invoiceTaxNum = invoiceTaxNum;
    }

    public String getInvoicePhoneNumAndAddress() {
        return invoicePhoneNumAndAddress;
    }

    public void setInvoicePhoneNumAndAddress(String invoicePhoneNumAndAddress) {
        this.invoicePhoneNumAndAddress = invoicePhoneNumAndAddress;
    }

    public String getInvoiceBankAndAccount() {
        return invoiceBankAndAccount;
    }

    public void setInvoiceBankAndAccount(String invoiceBankAndAccount) {
        this.invoiceBankAndAccount = invoiceBankAndAccount;
    }
}
