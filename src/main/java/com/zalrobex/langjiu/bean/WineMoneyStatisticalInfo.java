/*
 * Serializable monthly summary of money figures, held as int fields with plain accessors and no
 * calculation between them.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and copies serialized earlier then fail
 * to read.
 */
public class WineMoneyStatisticalInfo implements Serializable {

    private int yearMonth;
    private int available;
    /**
     * The amount fields are independent ints, so, for example, available is never checked against
     * totalMoney minus usedMoney.
     */
    private int totalMoney;
    private int usedMoney;
    private int realMoney;
    private int monthMonty;

    public int getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(int yearMonth) {
        this.yearMonth = yearMonth;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getUsedMoney() {
        return usedMoney;
    }

    public void setUsedMoney(int usedMoney) {
        this.usedMoney = usedMoney;
    }

    public int getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(int realMoney) {
        this.realMoney = realMoney;
    }

    public int getMonthMonty() {
        return monthMonty;
    }

    public void setMonthMonty(int monthMonty) {
        this.monthMonty = monthMonty;
    }
}
