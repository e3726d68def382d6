package com.zalrobex.langjiu.bean;

/**
 * One row of an in/out stock statement. The screens only hold and count these rows.
 */
public class InventoryInBean {
}
