/*
 * Carries the values for a storage submission as a mutable bean: several identifier strings, a
 * codes string, two nullable Long source fields and a list of NoCodeVo entries that give
 * per-product box and bar quantities as text. Each accessor stores or returns its field directly,
 * with no checks.
 */
package com.zalrobex.langjiu.bean;

import java.util.List;

/**
 * 提交所需要的数据参数
 */

public class SubmitInStorageParam {
    /**
     * InventoryNo, InventoryType and OutNo start with a capital letter, while their accessors
     * follow the usual getInventoryNo pattern, so mapping by field name and mapping by property
     * name see different spellings.
     */
    private String InventoryNo;
    private String InventoryType;
    private String codeState;//0 正常 1 异常

    private List<NoCodeVo> prolist;
    private String codes;
    private String serialNos;//出库单
    private String OutNo;
    /**
     * Boxed Long, so these stay null when never set, whereas a primitive long would read 0.
     */
    private  Long sourceId;
    private  Long sourceType;

    public String getInventoryNo() {
        return InventoryNo;
    }

    public void setInventoryNo(String inventoryNo) {
        InventoryNo = inventoryNo;
    }

    public String getOutNo() {
        return OutNo;
    }

    public void setOutNo(String outNo) {
        OutNo = outNo;
    }

    public String getInventoryType() {
        return InventoryType;
    }

    public void setInventoryType(String inventoryType) {
        InventoryType = inventoryType;
    }

    public String getCodeState() {
        return codeState;
    }

    /**
     * The parameter is named isOk, but the method only stores the string in codeState; the 0 or 1
     * meaning is not checked.
     */
    public void setCodeState(String isOk) {
        this.codeState = isOk;
    }

    public List<NoCodeVo> getProlist() {
        return prolist;
    }

    public void setProlist(List<NoCodeVo> prolist) {
        this.prolist = prolist;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getSerialNos() {
        return serialNos;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSourceType() {
        return sourceType;
    }

    public void setSourceType(Long sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Box and bar counts are Strings, so a caller must format a number as text before setting it
     * and parse it after reading.
     */
    public static class NoCodeVo{
        private String productId ;//产品id
        private String  box;//箱数
        private String bar;//条数

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBox() {
            return box;
        }

        public void setBox(String box) {
            this.box = box;
        }

        public String getBar() {
            return bar;
        }

        public void setBar(String bar) {
            this.bar = bar;
        }
    }
}
