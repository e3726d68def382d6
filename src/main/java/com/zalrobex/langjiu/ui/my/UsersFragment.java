/*
 * Shows the account menu: the user's name from UserInfoStore, the saved username in the phone
 * slot, and rows that open the profile, messages, password change and about screens. initViews
 * hides the modify-data row, but its click case stays and opens ModifyDataActivity with goType 2
 * through ActivityNavigator. The exit button goes through loadIfVisible. When the reply's d() is
 * true, it opens LoginActivity, passes "cookie" to k.a().e().a, removes the saved password and
 * cookie preferences, and finishes the host activity.
 */
package com.zalrobex.langjiu.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.LoginActivity;
import com.zalrobex.langjiu.util.ActivityNavigator;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

public class UsersFragment extends BaseFragment {
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rl_revise_password)
    RelativeLayout rlRevisePassword;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_my_message)
    RelativeLayout rlMyMessage;
    @BindView(R.id.rl_modifydata)
    RelativeLayout rlModifydata;


    @Override
    protected void initViews() {
        /**隐藏完善资料**/
        rlModifydata.setVisibility(View.GONE);

        // The name comes from the stored UserBean; when it changes in the store, it shows here
        // only after initViews runs again.
        tvUsername.setText(UserInfoStore.loadUserInfo().getName());

        // Shows the "username" preference, the same key SetPasswordActivity sends as userName.
        tvUserPhone.setText(SPUtils.getInstance().getString("username"));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_user_info, R.id.rl_modifydata, R.id.rl_my_message, R.id.rl_revise_password, R.id.rl_about, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info: // 用户跳转到用户信息Activity
                ActivityUtils.startActivity(activity, UserInfoActivity.class);
                break;
            case R.id.rl_modifydata: // 完善资料
                Bundle bundle = new Bundle();
                // This row is GONE after initViews, so the user can reach this case only if the
                // row is made visible again.
                bundle.putInt("goType", 2);
                ActivityNavigator.startActivity(activity, ModifyDataActivity.class, bundle);
                break;
            case R.id.rl_my_message: // 我的消息
                ActivityUtils.startActivity(activity, MyMessageActivity.class);
                break;
            case R.id.rl_revise_password: // 修改密码
                ActivityUtils.startActivity(activity, RevisePasswordActivity.class);
                break;
            case R.id.rl_about: // 关于我们
                ActivityUtils.startActivity(activity, AboutUsActivity.class);
                break;
            case R.id.btn_exit: // 退出登录
                // Despite its name, loadIfVisible is the logout request.
                loadIfVisible();
                break;
        }
    }

    /**
     * 注销登陆
     */
    private void loadIfVisible() {
        k.b("https://m.app.example/precision/mbLogin/logout")
                .a(new ResponseCallback<String>(activity,false) {
                    @Override
                    public void onResponse(i<String, String> response) {
                        // LoginActivity is started before the stored values are cleared, and
                        // finish comes last, so the activity reference is still in use while the
                        // other steps run. A failed reply leaves every saved value in place.
                        if (response.d()) {
                            ActivityUtils.startActivity(UsersFragment.this.activity, LoginActivity.class);
                            k.a().e().a("cookie");
                            SPUtils.getInstance().remove("password");
                            SPUtils.getInstance().remove("cookie");
                            UsersFragment.this.activity.finish();
                        }else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseFragment inflates for this fragment.
        return R.layout.fragment_users;
    }
}
