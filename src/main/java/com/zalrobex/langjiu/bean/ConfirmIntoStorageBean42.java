/*
 * A Serializable holder with three lists: result dictionary entries, serial-number strings and
 * ItemsBean rows with their own nested Diff list. Its ItemsBean identifies a row by a long oid and
 * has an int inputBar next to the double inputBox, both starting at -1. Its Diff declares only a
 * one-argument constructor, so every Diff is built with an item id. The outer class and all nested
 * types implement Serializable, and the List objects stored in the fields must be serializable for
 * the whole graph to serialize.
 */
package com.zalrobex.langjiu.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmIntoStorageBean42 implements Serializable {

    public List<OrdersInResultDicts> getOrdersInResultDicts() {
        return ordersInResultDicts;
    }

    public void setOrdersInResultDicts(List<OrdersInResultDicts> ordersInResultDicts) {
        this.ordersInResultDicts = ordersInResultDicts;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * All three lists stay null until their setters are called.
     */
    private List<OrdersInResultDicts> ordersInResultDicts;
    /**
     * Only a getter and setter exist; nothing here links a serial number to an item.
     */
    private List<String> serialnos;

    private List<ItemsBean> items;

    public List<String> getSerialnos() {
        return serialnos;
    }

    public void setSerialnos(List<String> serialnos) {
        this.serialnos = serialnos;
    }



    /**
     * Each entry has a code and a name plus two int fields. The sample comment shows code 00 with
     * remarkRequired and status both 0.
     */
    public static class OrdersInResultDicts implements  Serializable{

        /**
         * name : 正常
         * code : 00
         * remarkRequired : 0
         * status : 0
         */
        private String code;
        private String name;
        /**
         * remarkRequired is an int rather than a boolean, so any number can be stored.
         */
        private int remarkRequired;
        private int status;
        public void setCode(String code) {
            this.code = code;
        }
        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setRemarkRequired(int remarkRequired) {
            this.remarkRequired = remarkRequired;
        }
        public int getRemarkRequired() {
            return remarkRequired;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

    }

    /**
     * Shares its name with ConfirmIntoStorageBean40.ItemsBean but is a separate type with fewer
     * fields, so a list of one cannot be assigned to a list of the other.
     */
    public static class ItemsBean implements Serializable{


        /**
         * A long, unlike the String id in ConfirmIntoStorageBean40, so values beyond the int range
         * fit.
         */
        private long oid;

        private String no;

        private String sku;

        private String productName;




        private String unit;

        private int boxCodeNum;

        private String buyerOrgId;

        private String sellerOrgId;



        private int outNum;

        private String cyNumStr;

        private int proCodeNum;

        private double boxValue;

        private  double proBoxNum;

        /**
         * Starts at -1, not 0, so an untouched row can be told apart from one given an explicit 0.
         */
        private double inputBox = -1;


        public int getInputBar() {
            return inputBar;
        }

        public void setInputBar(int inputBar) {
            this.inputBar = inputBar;
        }

        /**
         * The int counterpart of inputBox, with the same -1 starting value.
         */
        private int inputBar = -1;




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
            return inputBox;
        }

        public void setInputBox(double inputBox) {
            this.inputBox = inputBox;
        }

        /**
         * orderId and productId are declared after most accessors and stay 0 until set.
         */
        private int orderId;

        private int productId;



        /**
         * A separate type from ConfirmIntoStorageBean40.ItemsBean.Diff despite the same name and
         * fields.
         */
        public static class Diff implements Serializable{

            /**
             * diffBot and diffBox both start at -1, so an untouched entry shows neither quantity
             * as set.
             */
            private int diffBot = -1;


            public double getDiffBox() {
                return diffBox;
            }

            public void setDiffBox(double diffBox) {
                this.diffBox = diffBox;
            }

            private double diffBox = -1;

            public int getDiffBot() {
                return diffBot;
            }

            public void setDiffBot(int diffBot) {
                this.diffBot = diffBot;
            }

            /**
             * The argument is stored in itemId, not id, so id stays null until setId is called.
             * Declaring this constructor removes Java's implicit no-argument one, so new Diff()
             * does not compile.
             */
            public Diff(String id) {
                this.itemId = id;
            }

            private String id;
            private String itemId;
            private String diffDescr;
            private String diffCode;
            private String diffName;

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

        public List<Diff> getListDiff() {
            return listDiff;
        }

        public void setListDiff(List<Diff> listDiff) {
            this.listDiff = listDiff;
        }

        /**
         * Stays null until setListDiff is called; no empty list is created here.
         */
        private List<Diff> listDiff;





        public long getOid() {
            return oid;
        }

        public void setOid(long oid) {
            this.oid = oid;
        }


        public int getProCodeNum() {
            return proCodeNum;
        }

        public void setProCodeNum(int proCodeNum) {
            this.proCodeNum = proCodeNum;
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




    }
}
