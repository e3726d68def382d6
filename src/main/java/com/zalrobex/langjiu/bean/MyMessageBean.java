/*
 * Holds one user message: a name, its text and the creation time, with plain getters and setters.
 */
package com.zalrobex.langjiu.bean;

/**
 * A message to the user. createDate is epoch milliseconds.
 */
public class MyMessageBean {
    private String name;
    private String content;
    /**
     * Primitive long in milliseconds, so it reads 0 when never set; new Date(createDate) turns it
     * into a date for display.
     */
    private long createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
