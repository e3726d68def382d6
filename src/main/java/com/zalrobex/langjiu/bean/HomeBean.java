/*
 * Holds eight summary figures: counts, money totals, rebate amounts and a finish rate. Each is
 * kept as a String whose name matches a key in the sample comment. Nothing here parses or formats
 * them, so a caller doing arithmetic has to parse the text and handle null.
 */
package com.zalrobex.langjiu.bean;

public class HomeBean {

    /**
     * notSignNum : 0
     * yearNum : 0
     * totalMoney : 0
     * dayRebateMoney : 0
     * allTotal : 0
     * dayMoney : 0
     * totalRebateMoney : 0
     * finishRate : 0
     */
    private String notSignNum;
    private String yearNum;
    /**
     * Money values stay Strings, so any decimal places that arrive are kept as text; the sample
     * shows 0 for each.
     */
    private String totalMoney;
    private String dayRebateMoney;
    private String allTotal;
    private String dayMoney;
    private String totalRebateMoney;
    /**
     * No unit or format is enforced on the rate; it comes back exactly as stored.
     */
    private String finishRate;

    /**
     * The accessors are ordered differently from the fields; getters and setters pair with fields
     * by name, not by position.
     */
    public String getTotalRebateMoney() {
        return totalRebateMoney;
    }

    public void setTotalRebateMoney(String totalRebateMoney) {
        this.totalRebateMoney = totalRebateMoney;
    }

    public String getFinishRate() {
        return finishRate;
    }

    public void setFinishRate(String finishRate) {
        this.finishRate = finishRate;
    }

    public String getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }

    public String getDayMoney() {
        return dayMoney;
    }

    public void setDayMoney(String dayMoney) {
        this.dayMoney = dayMoney;
    }

    public String getNotSignNum() {
        return notSignNum;
    }

    public void setNotSignNum(String notSignNum) {
        this.notSignNum = notSignNum;
    }

    public String getYearNum() {
        return yearNum;
    }

    public void setYearNum(String yearNum) {
        this.yearNum = yearNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDayRebateMoney() {
        return dayRebateMoney;
    }

    public void setDayRebateMoney(String dayRebateMoney) {
        this.dayRebateMoney = dayRebateMoney;
    }
}
