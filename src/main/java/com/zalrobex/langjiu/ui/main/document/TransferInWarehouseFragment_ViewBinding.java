/*
 * Connects the transfer-in fragment's recyclerView field to the view with that id, after the base
 * binding has handled the inherited fields. unbind clears the field again.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

/**
 * Description : 调拨入库页面的ViewBinding实现类
 */
public class TransferInWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
    private TransferInWarehouseFragment target;

    @UiThread
    public TransferInWarehouseFragment_ViewBinding(TransferInWarehouseFragment target, View source) {
        super(target, source);
        // The target is kept so that unbind can clear it. Null here means the binding is already
        // undone.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TransferInWarehouseFragment target = this.target;
        // A second unbind throws rather than clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // This class's field is cleared first, and then the base binding clears the inherited
        // fields.
        super.unbind();
    }
}
