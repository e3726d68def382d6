/*
 * A Serializable holder for a list of ItemsBean rows. Each row holds order and product
 * identifiers, organisation ids, money fields, quantities and a nested list of Diff entries. The
 * outer class, ItemsBean and Diff all implement Serializable, which Java serialization of the
 * whole graph needs; the List objects stored in the fields must be serializable too. Several
 * quantity fields start at -1 instead of 0, so a reader can tell a never-set value from an
 * explicit zero. Nothing here computes or checks values.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmIntoStorageBean40 implements Serializable {

    /**
     * Stays null until setItems is called; no empty list is created here.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {

        private String id;
        /**
         * orderId and productId are ints while id and the organisation ids are Strings. Compare
         * the ints with == and the Strings with equals.
         */
        private int orderId;
        private String no;
        private int productId;
        private String sku;
        private String productName;
        private int categoryId;
        private String unit;
        private int boxCodeNum;
        private String buyerOrgId;
        private String buyerUserId;
        private String sellerOrgId;
        private String photoUrl;
        /**
         * Price and both money fields are ints, so they hold whole numbers only.
         */
        private int price;
        /**
         * isdeleted is an int flag rather than a boolean, and deleteDate beside it is a raw
         * String.
         */
        private int isdeleted;
        private String deleteDate;
        private int outMoney;
        private int inMoney;
        private String ncPoNo;
        private int poTcNum;
        private String diffName;
        /**
         * The item-level field is diffDesc while Diff uses diffDescr, so any mapping by field name
         * treats them as different keys.
         */
        private String diffCode;
        private String diffDesc;
        /**
         * Starts at -1, not Java's default 0, so code reading it can tell a count that was never
         * entered from an explicit 0.
         */
        private int inNum = -1;
        private int outNum;
        private String cyNumStr;
        private int proCodeNum;
        /**
         * boxValue and proBoxNum are doubles, so these quantities may be fractional, unlike the
         * int counts.
         */
        private double boxValue;
        private double proBoxNum;
        /**
         * Uses the same -1 starting value as inNum, held as a double; compare against -1 to detect
         * the unset case.
         */
        private double inputBox = -1;

        public List<ItemsBean.Diff> getListDiff() {
            return listDiff;
        }

        public void setListDiff(List<ItemsBean.Diff> listDiff) {
            this.listDiff = listDiff;
        }

        /**
         * Declared after its accessors, this list stays null until setListDiff is called.
         */
        private List<Diff> listDiff;

        public int getInNum() {
            return inNum;
        }

        /**
         * There is no range check, so passing -1 returns the field to its unset state.
         */
        public void setInNum(int inNum) {
            this.inNum = inNum;
        }

        public String getDiffCode() {
            return diffCode;
        }

        public void setDiffCode(String diffCode) {
            this.diffCode = diffCode;
        }

        public String getDiffDesc() {
            return diffDesc;
        }

        public void setDiffDesc(String diffDesc) {
            this.diffDesc = diffDesc;
        }

        public double getBoxValue() {
            return boxValue;
        }

        public void setBoxValue(double boxValue) {
            this.boxValue = boxValue;
        }

        public int getOutNum() {
            return outNum;
        }

        public void setOutNum(int outNum) {
            this.outNum = outNum;
        }

        public double getProBoxNum() {
            return proBoxNum;
        }

        public void setProBoxNum(double proBoxNum) {
            this.proBoxNum = proBoxNum;
        }

        public String getCyNumStr() {
            return cyNumStr;
        }

        public void setCyNumStr(String cyNumStr) {
            this.cyNumStr = cyNumStr;
        }

        public double getInputBox() {
            // Returns -1 until setInputBox has been called.
            return inputBox;
        }

        public void setInputBox(double inputBox) {
            this.inputBox = inputBox;
        }

        public int getProCodeNum() {
            return proCodeNum;
        }

        public void setProCodeNum(int proCodeNum) {
            this.proCodeNum = proCodeNum;
        }

        /**
         * One entry of an item's listDiff. It is a static nested class, so it can be created
         * without an ItemsBean instance.
         */
        public static class Diff implements Serializable {

            private String id;
            private String itemId;
            private String diffDescr;
            private String diffCode;
            private String diffName;

            public int getDiffBot() {
                return diffBot;
            }

            public void setDiffBot(int diffBot) {
                this.diffBot = diffBot;
            }

            /**
             * Starts at -1 like diffBox below, so an untouched Diff reports -1 for both quantities
             * rather than 0.
             */
            private int diffBot = -1;

            public double getDiffBox() {
                return diffBox;
            }

            public void setDiffBox(double diffBox) {
                this.diffBox = diffBox;
            }

             /**
              * The double counterpart of diffBot, with the same -1 starting value.
              */
             private double diffBox = -1;




            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getDiffDescr() {
                return diffDescr;
            }

            public void setDiffDescr(String diffDescr) {
                this.diffDescr = diffDescr;
            }

            public String getDiffCode() {
                return diffCode;
            }

            public void setDiffCode(String diffCode) {
                this.diffCode = diffCode;
            }

            public String getDiffName() {
                return diffName;
            }

            public void setDiffName(String diffName) {
                this.diffName = diffName;
            }
        }


        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getBoxCodeNum() {
            return boxCodeNum;
        }

        public void setBoxCodeNum(int boxCodeNum) {
            this.boxCodeNum = boxCodeNum;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBuyerOrgId() {
            return buyerOrgId;
        }

        public void setBuyerOrgId(String buyerOrgId) {
            this.buyerOrgId = buyerOrgId;
        }

        public String getSellerOrgId() {
            return sellerOrgId;
        }

        public void setSellerOrgId(String sellerOrgId) {
            this.sellerOrgId = sellerOrgId;
        }


        public String getDiffName() {
            return diffName;
        }

        public void setDiffName(String diffName) {
            this.diffName = diffName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getBuyerUserId() {
            return buyerUserId;
        }

        public void setBuyerUserId(String buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }


        public int getIsdeleted() {
            return isdeleted;
        }

        public void setIsdeleted(int isdeleted) {
            this.isdeleted = isdeleted;
        }

        public String getDeleteDate() {
            return deleteDate;
        }

        public void setDeleteDate(String deleteDate) {
            this.deleteDate = deleteDate;
        }

        public int getOutMoney() {
            return outMoney;
        }

        public void setOutMoney(int outMoney) {
            this.outMoney = outMoney;
        }

        public int getInMoney() {
            return inMoney;
        }

        public void setInMoney(int inMoney) {
            this.inMoney = inMoney;
        }

        public String getNcPoNo() {
            return ncPoNo;
        }

        public void setNcPoNo(String ncPoNo) {
            this.ncPoNo = ncPoNo;
        }

        public int getPoTcNum() {
            return poTcNum;
        }

        public void setPoTcNum(int poTcNum) {
            this.poTcNum = poTcNum;
        }

    }
}
