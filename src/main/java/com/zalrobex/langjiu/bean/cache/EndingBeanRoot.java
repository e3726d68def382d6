/*
 * Serializable page of results: a PageBean and a list of EndingItem rows, each row a flat set of
 * upper-case fields with plain accessors.
 */
package com.zalrobex.langjiu.bean.cache;

import com.zalrobex.langjiu.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes pageInfo and every list element. PageBean and the list implementation
 * must therefore also be serializable, or writeObject throws NotSerializableException.
 */
public class EndingBeanRoot implements Serializable {

    private PageBean pageInfo;
    private List<EndingItem> list;

    public List<EndingItem> getList() {
        return list;
    }

    public void setList(List<EndingItem> list) {
        this.list = list;
    }

    public PageBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Static nested, so an item needs no EndingBeanRoot instance and can be created and serialized
     * on its own.
     */
    public static class EndingItem implements Serializable {
        private String TIME;
        /**
         * PROID is a boxed Long and may be null, while MONEY is an int that reads 0 when unset.
         */
        private Long PROID;
        private String PRONAME;
        private int MONEY;
        private String BARCODE;
        private String TYPE;

        public String getTIME() {
            return TIME;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        public Long getPROID() {
            return PROID;
        }

        public void setPROID(Long PROID) {
            this.PROID = PROID;
        }

        public String getPRONAME() {
            return PRONAME;
        }

        public void setPRONAME(String PRONAME) {
            this.PRONAME = PRONAME;
        }

        public int getMONEY() {
            return MONEY;
        }

        public void setMONEY(int MONEY) {
            this.MONEY = MONEY;
        }

        public String getBARCODE() {
            return BARCODE;
        }

        public void setBARCODE(String BARCODE) {
            this.BARCODE = BARCODE;
        }


        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
