/*
 * Screen that, when its data is initialised, requests a BackMoneyTip through the kalle builder
 * chain. When response.d() is true, it loads the image addressed by the config's remark URL into
 * its one bound ImageView. Otherwise it logs the response's f() value and shows it in a long
 * toast. BaseActivity drives the initViews, initData and getLayoutId hooks.
 */
package com.zalrobex.langjiu.ui.main;

import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.BackMoneyTip;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.ImageLoader;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

public class BackMoneyTipActivity extends BaseActivity {

    /**
     * Set by BackMoneyTipActivity_ViewBinding from R.id.image and cleared again on unbind; the
     * response callback loads the image into it.
     */
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void initViews() {
        initTitleBar(R.string.back_money_tip);
    }

    @Override
    protected void initData() {
        // Fetch the rebate explanation and show its image
        ((g.a) com.yanzhenjie.kalle.k.b("https://m.shop.example/precision/app/rebate/explain").a(this))
                .a(new ResponseCallback<BackMoneyTip>(this) {
                    @Override
                    public void onResponse(i<BackMoneyTip, String> response) {
                        if (response.d()) {
                            BackMoneyTip backMoneyTip = response.e();
                            BackMoneyTip.Config config = backMoneyTip.getConfig();
                            // Plain concatenation with no separator added, so any slash between
                            // the base and the remark path must already be in one of the two
                            // strings.
                            String url = ObsConfig.getBaseUrl() + config.getRemarkurl();
                            ImageLoader.loadImage(BackMoneyTipActivity.this, image, url);
                        } else {
                            AppLogger.logError(response.f());
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_money_tip;
    }
}
