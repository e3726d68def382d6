/*
 * Holds one product line of a to-do order: its id and name, a unit price, paired count and
 * chest-number figures for plan, waiting, OA plan and NC, a boxed bottle count and an age in
 * months. Each count is a long while its matching chest number is a float, so chest numbers can
 * hold fractions but counts cannot; every accessor stores and returns its value unchanged.
 */
package com.zalrobex.langjiu.bean;

public class ToDoListProductBean {
    private String productId;//产品ID
    private String productName;//产品名称
    /**
     * A float, so a price with many decimal digits is rounded to float precision when stored.
     */
    private float price;//单价
    private long planCount;//计划次数
    private long waitCount;//待排次数
    /**
     * Float chest numbers sit beside long counts; for example a plan of 3 with 2.5 chests is
     * representable, while a count of 2.5 is not.
     */
    private float planChestNum;//计划箱数
    private float waitChestNum;//待排箱数

    private long oaPlanCount;//OAPLAN次数
    private float oaPlanChestNum;//OAPLAN箱数
    private long ncCount;//NC次数
    private float ncChestNum;//NC箱数
    /**
     * Boxed Long, unlike the primitive counts above, so it is null when never set and a caller
     * must check before unboxing it into a long.
     */
    private  Long boxnum;//瓶数
    /**
     * Defaults to 0 when unset, which reads the same as a real age of zero.
     */
    private int months;//账龄

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getPlanCount() {
        return planCount;
    }

    public void setPlanCount(long planCount) {
        this.planCount = planCount;
    }

    public long getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(long waitCount) {
        this.waitCount = waitCount;
    }

    public float getPlanChestNum() {
        return planChestNum;
    }

    public void setPlanChestNum(float planChestNum) {
        this.planChestNum = planChestNum;
    }

    public float getWaitChestNum() {
        return waitChestNum;
    }

    public void setWaitChestNum(float waitChestNum) {
        this.waitChestNum = waitChestNum;
    }

    public long getOaPlanCount() {
        return oaPlanCount;
    }

    public void setOaPlanCount(long oaPlanCount) {
        this.oaPlanCount = oaPlanCount;
    }

    public float getOaPlanChestNum() {
        return oaPlanChestNum;
    }

    public void setOaPlanChestNum(float oaPlanChestNum) {
        this.oaPlanChestNum = oaPlanChestNum;
    }

    public long getNcCount() {
        return ncCount;
    }

    public void setNcCount(long ncCount) {
        this.ncCount = ncCount;
    }

    public float getNcChestNum() {
        return ncChestNum;
    }

    public void setNcChestNum(float ncChestNum) {
        this.ncChestNum = ncChestNum;
    }

    public Long getBoxnum() {
        return boxnum;
    }

    public void setBoxnum(Long boxnum) {
        this.boxnum = boxnum;
    }
}
