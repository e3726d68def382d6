/*
 * Shows one store's details and goods list: initViews reads the store id and type from the
 * launching intent and picks the title, initData requests the details for that id, and on success
 * showDetails fills the text views and the goods list. The loaded details stay in storeDetails,
 * which the tv_right_text click uses to place a phone call once the CALL_PHONE permission is
 * granted.
 */
package com.zalrobex.langjiu.ui.main.subordinate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.StoreGoodsAdapter;
import com.zalrobex.langjiu.bean.SubStoreDetailsBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SubordinateLookDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bus_order)
    TextView tvBusOrder;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_stock_total)
    TextView tvStockTotal;
    @BindView(R.id.lv_product)
    ListView lvProduct;

    /**
     * Boxed Long: 0 when the intent has no long storeId extra, and still null when there is no
     * intent at all.
     */
    private Long storeId;
    /**
     * Null until a successful response; onViewClicked reads the phone number from it.
     */
    private SubStoreDetailsBean storeDetails;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        String type = "";
        if (intent != null) {
            storeId = intent.getLongExtra("storeId", 0);
            type = intent.getStringExtra("subordinateLookType");
        }
        // Only the type "1" gives the dealer title; any other value, including a missing extra
        // read as null, gives the terminal title.
        if ("1".equals(type)) {
            initTitleBar("经销商详情", "");
        } else {
            initTitleBar("终端详情", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_store_details;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        loadDetails();
    }

    private void loadDetails() {
        Kalle.b("https://m.app.example/precision/baseInfo/store/details")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("storeid", storeId + "")
                .a(this)
                .a(new ResponseCallback<SubStoreDetailsBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<SubStoreDetailsBean, String> response) {
                        if (response.d()) {
                            // Kept in the field before display so the call action can use the
                            // phone later.
                            storeDetails = response.e();
                            showDetails(storeDetails);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });

    }

    @SuppressLint("SetTextI18n")
    private void showDetails(SubStoreDetailsBean details) {
        tvName.setText(details.getName());
        tvBusOrder.setText("商家编码：" + details.getCrmcode());
        String linkman = details.getLinkman();
        // Linkman and phone fall back to empty text when ObjectUtils.isEmpty reports them empty,
        // so their labels never show null; code and address are joined unchecked.
        linkman = ObjectUtils.isEmpty(linkman) ? "" : linkman;
        tvLinkman.setText("联系人：" + linkman);
        String phone = details.getPhone();
        phone = ObjectUtils.isEmpty(phone) ? "" : phone;
        tvPhone.setText("手机：" + phone);
        tvAddress.setText("地址：" + details.getAddress());
        // Appending "" turns the value into a String so setText shows it as text; an int passed
        // directly would be taken as a resource id.
        tvStockTotal.setText(details.getStocktotal() + "");
        List<SubStoreDetailsBean.GoodsBean> list = details.getGoods();
        // A new adapter replaces any earlier one each time details are shown.
        StoreGoodsAdapter adapter = new StoreGoodsAdapter(list);
        lvProduct.setAdapter(adapter);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        // details not loaded yet or loading failed
        if (storeDetails == null) {
            return;
        }
        // ACTION_CALL dials at once without a confirmation screen, and it needs the CALL_PHONE
        // permission at run time. Without it the permission is asked for, and the call waits for
        // the next tap.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            // Request code 0 identifies this request in the permission result.
            EasyPermissions.requestPermissions(this, "此应用需要以下权限，请允许", 0, Manifest.permission.CALL_PHONE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials the number in this tel: URI, taken from the loaded details as is.
        Uri data = Uri.parse("tel:" + storeDetails.getPhone());
        intent.setData(data);
        startActivity(intent);
    }
}
