package com.zalrobex.langjiu.bean;

import java.io.Serializable;

/**
 * Paging block of list payloads (the same int paging shape as the nested PageBeans).
 * The last page is marked by a nextPageNo not beyond the page just asked for.
 */
public class PageBean implements Serializable {
    private int count;
    private int nextPageNo;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }
}
