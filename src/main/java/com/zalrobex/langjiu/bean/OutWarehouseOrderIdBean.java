/*
 * Wraps a single outgoing order id string; the only constructor takes that id, so an instance
 * cannot be built without passing a value, though that value may be null.
 */
package com.zalrobex.langjiu.bean;

/*
* 出库通知单
* */
public class OutWarehouseOrderIdBean {
    private String outWarehouseOrderId;

    public OutWarehouseOrderIdBean(String outWarehouseOrderId) {
        this.outWarehouseOrderId = outWarehouseOrderId;
    }

    public String getOutWarehouseOrderId() {
        return outWarehouseOrderId;
    }

    public void setOutWarehouseOrderId(String outWarehouseOrderId) {
        this.outWarehouseOrderId = outWarehouseOrderId;
    }
}
