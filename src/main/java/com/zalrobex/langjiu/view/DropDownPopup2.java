package com.zalrobex.langjiu.view;

import android.content.Context;

import java.util.List;

/**
 * The drop-down list used on the outbound scan screen; same behaviour as DropDownPopup.
 */
public class DropDownPopup2 extends DropDownPopup {

    public DropDownPopup2(Context context, List<String> items) {
        super(context, items);
    }
}
