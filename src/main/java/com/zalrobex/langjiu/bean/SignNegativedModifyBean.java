/*
 * Groups two ints with a list of nested Diff rows. All members are plain fields behind accessors,
 * and a Diff's numeric amounts start at -1 instead of 0.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * @Description: 修改后的瓶数+差异明细列表
 */
public class SignNegativedModifyBean {
    private int productCode;
    private int afterModifyBarNum;
    /**
     * Public as well as having accessors, so other code can read or replace the list directly; it
     * is null until assigned.
     */
    public List<Diff> itemDiffList;

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public int getAfterModifyBarNum() {
        return afterModifyBarNum;
    }

    public void setAfterModifyBarNum(int afterModifyBarNum) {
        this.afterModifyBarNum = afterModifyBarNum;
    }

    public List<Diff> getItemDiffList() {
        return itemDiffList;
    }

    public void setItemDiffList(List<Diff> itemDiffList) {
        this.itemDiffList = itemDiffList;
    }

    public static class Diff {
        private String diffCode;
        private String diffDescr;
        /**
         * Starts at -1 rather than Java's default 0, so a Diff never given a bottle amount reads
         * -1 and an explicit 0 stays distinguishable.
         */
        private int diffBot = -1;
        /**
         * Has the same -1 starting value as diffBot, but is held as a double so box amounts can be
         * fractional.
         */
        private double diffBox = -1.0d;

        public String getDiffCode() {
            return diffCode;
        }

        public void setDiffCode(String diffCode) {
            this.diffCode = diffCode;
        }

        public String getDiffDescr() {
            return diffDescr;
        }

        public void setDiffDescr(String diffDescr) {
            this.diffDescr = diffDescr;
        }

        public int getDiffBot() {
            return diffBot;
        }

        public void setDiffBot(int diffBot) {
            this.diffBot = diffBot;
        }

        public double getDiffBox() {
            return diffBox;
        }

        public void setDiffBox(double diffBox) {
            this.diffBox = diffBox;
        }
    }
}
