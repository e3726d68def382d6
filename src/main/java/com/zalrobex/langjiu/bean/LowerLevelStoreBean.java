/*
 * Holds one subordinate dealer or store, with an id, name, contact person, phone, address and link
 * type, each behind a plain getter and setter.
 */
package com.zalrobex.langjiu.bean;

/**
 * A subordinate dealer or store.
 */
public class LowerLevelStoreBean {
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long id;
    private String name;
    private String linkman;
    private String phone;
    private String address;
    /**
     * Text value; compare it with equals.
     */
    private String linktype;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }
}
