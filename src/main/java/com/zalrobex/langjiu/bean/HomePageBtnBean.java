package com.zalrobex.langjiu.bean;

/**
 * A home grid button: label and drawable resource, plus the badge counters the adapter
 * shows for some buttons. The counters start at 0, so no badge shows until one is set.
 */
public class HomePageBtnBean {
    private String name;
    private int img;
    private Integer purchaseNotificationCount = 0;
    private Integer allotNotificationCount = 0;
    private int cashAndCheck;
    private int platformSellCount;

    public HomePageBtnBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public Integer getPurchaseNotificationCount() {
        return purchaseNotificationCount;
    }

    public void setPurchaseNotificationCount(Integer purchaseNotificationCount) {
        this.purchaseNotificationCount = purchaseNotificationCount;
    }

    public Integer getAllotNotificationCount() {
        return allotNotificationCount;
    }

    public void setAllotNotificationCount(Integer allotNotificationCount) {
        this.allotNotificationCount = allotNotificationCount;
    }

    public int getCashAndCheck() {
        return cashAndCheck;
    }

    public void setCashAndCheck(int cashAndCheck) {
        this.cashAndCheck = cashAndCheck;
    }

    public int getPlatformSellCount() {
        return platformSellCount;
    }

    public void setPlatformSellCount(int platformSellCount) {
        this.platformSellCount = platformSellCount;
    }
}
