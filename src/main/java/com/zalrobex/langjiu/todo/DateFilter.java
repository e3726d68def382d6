package com.zalrobex.langjiu.todo;

/**
 * Sticky EventBus event carrying the inbound-order date range. cleared marks a reset, posted with
 * both dates null.
 */
public class DateFilter {

    private final String beginDate;
    private final String endDate;
    private final boolean cleared;

    public DateFilter(String beginDate, String endDate, boolean cleared) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.cleared = cleared;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isCleared() {
        return cleared;
    }
}
