/*
 * Models a four-level trace tree in which each level keeps a list named voList of the next level
 * down: boxes (VoListBeanXX), then bottle entries (VoListBeanX), then the in/out records
 * (VoListBean). Reaching one record takes three steps, as in
 * getVoList().get(0).getVoList().get(0).getVoList().get(0), and any level's list is null until
 * set, so each step needs a null and size check. All values are strings, with plain getters and
 * setters and no logic.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * Trace result of an inspection: product, then boxes, then bottles, then each bottle's
 * in/out records.
 */
public class InspectResultsBean {
    private String productName;
    /**
     * Top level of the tree; null until set.
     */
    private List<VoListBeanXX> voList;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<VoListBeanXX> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListBeanXX> voList) {
        this.voList = voList;
    }

    /**
     * A box of the product, with its box and bottle codes.
     */
    public static class VoListBeanXX {
        /**
         * Box code and bottle code of this level are separate strings, and either may be null.
         */
        private String boxcode;
        private String barcode;
        /**
         * Next level down; the same name voList is reused at every level, so the declared type is
         * what tells the levels apart.
         */
        private List<VoListBeanX> voList;

        public String getBoxcode() {
            return boxcode;
        }

        public void setBoxcode(String boxcode) {
            this.boxcode = boxcode;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public List<VoListBeanX> getVoList() {
            return voList;
        }

        public void setVoList(List<VoListBeanX> voList) {
            this.voList = voList;
        }

        /**
         * A bottle level entry.
         */
        public static class VoListBeanX {
            /**
             * This level holds only the list of records and has no code of its own.
             */
            private List<VoListBean> voList;

            public List<VoListBean> getVoList() {
                return voList;
            }

            public void setVoList(List<VoListBean> voList) {
                this.voList = voList;
            }

            /**
             * One in/out record of a code.
             */
            public static class VoListBean {
                /**
                 * Type and direction are free text, not enums, so they are compared as strings.
                 */
                private String type;
                private String inOrOut;
                private String serialNo;
                /**
                 * Already-formatted text; sorting on it sorts by string order, not by time.
                 */
                private String createDateStr;
                /**
                 * Together with sourceTargetName and targetName below, these are display names for
                 * the parties of the movement.
                 */
                private String sourceName;
                private String sourceTargetName;
                private String targetName;
                /**
                 * Plain text, shown as given.
                 */
                private String operator;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getInOrOut() {
                    return inOrOut;
                }

                public void setInOrOut(String inOrOut) {
                    this.inOrOut = inOrOut;
                }

                public String getSerialNo() {
                    return serialNo;
                }

                public void setSerialNo(String serialNo) {
                    this.serialNo = serialNo;
                }

                public String getCreateDateStr() {
                    return createDateStr;
                }

                public void setCreateDateStr(String createDateStr) {
                    this.createDateStr = createDateStr;
                }

                public String getSourceName() {
                    return sourceName;
                }

                public void setSourceName(String sourceName) {
                    this.sourceName = sourceName;
                }

                public String getSourceTargetName() {
                    return sourceTargetName;
                }

                public void setSourceTargetName(String sourceTargetName) {
                    this.sourceTargetName = sourceTargetName;
                }

                public String getTargetName() {
                    return targetName;
                }

                public void setTargetName(String targetName) {
                    this.targetName = targetName;
                }

                public String getOperator() {
                    return operator;
                }

                public void setOperator(String operator) {
                    this.operator = operator;
                }
            }
        }
    }
}
