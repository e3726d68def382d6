package com.zalrobex.langjiu.bean;

/**
 * A home data tile: label and value.
 */
public class TestBean {
    private String name;
    private String num;

    public TestBean(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
