package com.zalrobex.langjiu.ui.main.out;

/**
 * Listener type of the scanListener field in DiaoOutWarehouseHaveQrCodeNewNewActivity. Nothing
 * calls through it, so it declares no callback.
 */
public interface ScanListener {
}
