/*
 * Shows the activity_inspect_results layout and nothing more, since initViews and initData are
 * both left empty.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.ui.BaseActivity;

public class InspectErrorResultsActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_results;
    }

    @Override
    protected void initData() {

    }
}
