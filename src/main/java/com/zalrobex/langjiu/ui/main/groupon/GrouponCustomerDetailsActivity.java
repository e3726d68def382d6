/*
 * Shows one groupon customer's record. The id from the launching intent drives a single request,
 * and its result fills a column of text views plus a list of member types. loadDetail sends trId,
 * which initViews reads, and bindInfo refills memberTypeItems, which initViews hands to the
 * adapter, so initViews has to run before initData. The request callback passes the parsed
 * GrouponCustomerInfo to bindInfo. bindInfo maps coded fields to labels, joins name parts with
 * slashes and flags each listed member type the customer holds, then redraws the list.
 */
package com.zalrobex.langjiu.ui.main.groupon;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.GrouponCustomerInfo;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Values reach the screen only through bindInfo, and setListener adds no listeners of its own.
 */
public class GrouponCustomerDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.tv_cp)
    TextView tvCp;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_ydid)
    TextView tvYdid;
    @BindView(R.id.tv_ydname)
    TextView tvYdname;
    @BindView(R.id.tv_jxs_id)
    TextView tvJxsId;
    @BindView(R.id.tv_jxs_name)
    TextView tvJxsName;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.tv_zz_ad)
    TextView tv_zz_ad;
    @BindView(R.id.tv_da)
    TextView tvDa;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    /**
     * Customer id from the "trId" intent extra. It stays 0 when the extra is absent, and that 0 is
     * still sent as the request parameter.
     */
    private int trId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_store_details_new;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        initTitleBar("团购客户详情", "");
        trId = getIntent().getIntExtra("trId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int lineHeight = getResources().getDimensionPixelSize(R.dimen.px1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.col_CCCCCC), lineHeight));
        // The adapter is built over memberTypeItems, which starts empty, so the list shows no rows
        // until bindInfo refills it.
        adapter = new BaseQuickAdapter<GrouponCustomerInfo.TgMemberTypeMap, BaseViewHolder>(R.layout.item_textview, memberTypeItems) {

            @Override
            protected void convert(BaseViewHolder helper, GrouponCustomerInfo.TgMemberTypeMap item) {
                bindMemberType(helper, item);

            }

            // Each row shows the type name with a trailing colon on the left and 是 or 否 from isHy
            // on the right. Text size, color, visibility and dp16 padding are applied on every
            // bind, not once per view.
            protected void bindMemberType(BaseViewHolder helper, GrouponCustomerInfo.TgMemberTypeMap item) {
                TextView mTvbarCode = helper.getView(R.id.tv_barCode);
                mTvbarCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTvbarCode.setTextColor(getResources().getColor(R.color.col_999999));
                mTvbarCode.setText(item.getName() + ":");
                int spaceWidth = getResources().getDimensionPixelSize(R.dimen.dp16);
                mTvbarCode.setPadding(spaceWidth, spaceWidth, spaceWidth, spaceWidth);

                TextView mTvBulkCodes = helper.getView(R.id.tv_right);
                mTvBulkCodes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTvBulkCodes.setTextColor(getResources().getColor(R.color.col_999999));
                mTvBulkCodes.setVisibility(View.VISIBLE);
                mTvBulkCodes.setText(item.isHy() ? "是" : "否");
                mTvBulkCodes.setPadding(spaceWidth, spaceWidth, spaceWidth, spaceWidth);
            }

        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    /**
     * Posts trId with the activity passed in. When response.d() is true, the body from e() goes to
     * bindInfo. Otherwise the text from f() is shown in a long toast.
     */
    private void loadDetail() {
        ((g.a) k.b("https://m.vendor.example/precision/app/groupBuying/detail")
                .a("trId", trId)
                .a(this))
                .a(new ResponseCallback<GrouponCustomerInfo>(this) {
                    @Override
                    public void onResponse(i<GrouponCustomerInfo, String> response) {
                        if (response.d()) {
                            GrouponCustomerInfo data = response.e();
                            bindInfo(data);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void bindInfo(GrouponCustomerInfo data) {
        tvBm.setText(data.getTgCode());
        tvCp.setText(data.getTgName());
        // Only the exact string "1" shows 个人. Null or any other value, including "2", falls
        // through to 企业.
        if ("1".equals(data.getTgType())) {
            tvType.setText("个人");
        } else {
            tvType.setText("企业");
        }
        tvYdid.setText(data.getYwyCode());
        tvYdname.setText(data.getYwyName());
        tvJxsId.setText(data.getDealerCode());
        tvJxsName.setText(data.getDealerName());
        tvContactName.setText(data.getContacts());
        tvContactPhone.setText(data.getPhone());
        // Each part is kept only when StringUtils.isSpace is false, and every part after the first
        // gets a leading slash. For example, sybName "A", dqName null, bscName "C" and csdyName
        // "D" give "A/C/D", while a blank sybName with dqName "B" gives "/B".
        tvZz.setText((StringUtils.isSpace(data.getSybName()) ? "" : data.getSybName()) +
                (StringUtils.isSpace(data.getDqName()) ? "" : "/" + data.getDqName()) +
                (StringUtils.isSpace(data.getBscName()) ? "" : "/" + data.getBscName()) +
                (StringUtils.isSpace(data.getCsdyName()) ? "" : "/" + data.getCsdyName()));
        // Province, city and area join the same way, so "P", blank, "R" gives "P/R".
        tv_zz_ad.setText((StringUtils.isSpace(data.getProvinceName()) ? "" : data.getProvinceName()) +
                (StringUtils.isSpace(data.getCityName()) ? "" : "/" + data.getCityName()) +
                (StringUtils.isSpace(data.getAreaName()) ? "" : "/" + data.getAreaName()));
        // Only "0" shows 启用. Null or any other value shows 停用.
        if ("0".equals(data.getIsUse()) ) {
            tvDa.setText("启用");
        }else{
            tvDa.setText("停用");
        }
        // A null createDate leaves the field empty. Otherwise the millisecond value is formatted
        // by TimeUtils in its default pattern.
        tvTime.setText(data.getCreateDate()==null?"":TimeUtils.millis2String(data.getCreateDate()));

        List<GrouponCustomerInfo.TgMemberTypes> tgMemberType = data.getTgMemberTypes();
        List<GrouponCustomerInfo.TgMemberTypeMap> memberTypeMap = data.getTgMemberTypeMap();
        // If the type map is null or empty, memberTypeItems and the rows on screen keep their
        // earlier contents. A customer with no types gets every type shown as not held.
        if (memberTypeMap!=null&&memberTypeMap.size()>0){
            // mark every member type that the customer belongs to
            for (GrouponCustomerInfo.TgMemberTypeMap map : memberTypeMap) {
                // For each type-map entry, the held types are scanned, and the first whose
                // typeCode equals the entry's code sets hy. With map codes A, B, C and held types
                // [C], only C's row later shows 是. Entries with a null code are never flagged.
                if(tgMemberType!=null&&tgMemberType.size()>0){
                    for (GrouponCustomerInfo.TgMemberTypes tgMember : tgMemberType) {
                        if(map.getCode()!=null && map.getCode().equals(tgMember.getTypeCode())){
                            map.setHy(true);
                            break;
                        }
                    }
                }
            }

            // The list is refilled in place, then notifyDataSetChanged redraws every row. The null
            // check skips the redraw if the adapter has not been built yet.
            memberTypeItems.clear();
            memberTypeItems.addAll(memberTypeMap);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Built in initViews and declared as a raw type; only the anonymous subclass fixes its item
     * type.
     */
    BaseQuickAdapter adapter;

    /**
     * Backing list for the adapter. It is created with the activity, so it exists before initViews
     * passes it in.
     */
    List<GrouponCustomerInfo.TgMemberTypeMap> memberTypeItems = new ArrayList<>();
}
