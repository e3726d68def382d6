/*
 * Shows one verification document passed in the intent as a serialized EndingBean. The header
 * fields come straight from that bean, while the terminal rows of the list are fetched from the
 * server by the bean's id and appended to a BaseQuickAdapter. The response callback adds rows only
 * when initViews has already created that adapter. Tapping the direct-return row or a list row
 * opens a further detail screen with data taken from this one.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBean;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

/**
 * 我的核销详情
 *
 */
public class MineHeXiaoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_out_warehouse_document_number)
    TextView tvOutWarehouseDocumentNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zf_money)
    TextView tv_zf_money;
    @BindView(R.id.rl_to_zhifan)
    RelativeLayout rl_to_zhifan;
    /**
     * Stays null when the intent carries no EndingBean, because initViews returns before creating
     * it; the load callback then drops any rows it receives.
     */
    BaseQuickAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hexiao_detail;
    }

    @Override
    protected void initViews() {
        initTitleBar("核销单详情");
        // The same "EndingBean" extra key is used by the list-row click below, which forwards a
        // row bean under it.
        final EndingBean endingBean = (EndingBean) getIntent().getSerializableExtra("EndingBean");
        if (endingBean == null) return;

        // Hidden by default so that only the status 99 branch shows the verification time.
        tv05.setVisibility(View.GONE);
        // Status 0 shows a blue submitted label and 99 a green verified label; any other value
        // leaves the label text and background as the layout defines them.
        if (endingBean.getStatus() == 0) {
            tvStatus.setText("已提交");
            tvStatus.setBackgroundColor(Color.parseColor("#3399FF"));
        } else if (99 == endingBean.getStatus()) {
            tvStatus.setText("已核销");
            tvStatus.setBackgroundColor(Color.parseColor("#33CC66"));
            tv05.setVisibility(View.VISIBLE);
            tv05.setText("核销时间：" + endingBean.getOaTime());
        }

        tvOutWarehouseDocumentNumber.setText(endingBean.getMainDfNo());
        tv01.setText("[" + endingBean.getDealerCode() + "]" + endingBean.getDealerName());
        tv02.setText("核销金额：" + NumberFormatUtils.formatTwoDecimals(endingBean.getMainDfMoney(), false) + "元");
        tv03.setText("直返金额：" + NumberFormatUtils.formatTwoDecimals(endingBean.getMainReturnMoney(), false) + "元");
        // The direct-return amount is filled in here but hidden; tv_zf_money below shows it
        // instead.
        tv03.setVisibility(View.GONE);
        tv04.setText("提交时间：" + endingBean.getCreateDate());
        // Built as HTML so only the amount renders in black; this markup string, not the rendered
        // text, is what the click handler passes on.
        String zfMoney="直返金额：<font color=black>￥" + NumberFormatUtils.formatTwoDecimals(endingBean.getMainReturnMoney(), false) + "</font>";
        tv_zf_money.setText(Html.fromHtml(zfMoney));

        rl_to_zhifan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineHeXiaoDetailActivity.this, ZhiFanDetailsActivity.class);
                intent.putExtra("zf_money", zfMoney);
                // Passes the header document's id along with the raw HTML amount string.
                intent.putExtra("id", endingBean.getId());
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The R.dimen.dp1 size converted to pixels, used with a grey colour as the row divider.
        int space = getResources().getDimensionPixelSize(R.dimen.dp1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#999999"), space));
        adapter = new BaseQuickAdapter<EndingBean, BaseViewHolder>(R.layout.item_hexiao_detail) {
            @Override
            protected void convert(BaseViewHolder helper, EndingBean item) {
                bindItem(helper, item);
            }

            // Fills one row from a terminal entry of the response: its own document number,
            // terminal code and name, category, payout and unfrozen amounts with two decimals, and
            // payout time.
            protected void bindItem(BaseViewHolder helper, EndingBean item) {
                TextView tv_out_warehouse_document_number = helper.getView(R.id.tv_out_warehouse_document_number);
                tv_out_warehouse_document_number.setText(item.getDfNo());
                TextView tv_01 = helper.getView(R.id.tv_01);
                TextView tv_02 = helper.getView(R.id.tv_02);
                TextView tv_03 = helper.getView(R.id.tv_03);
                TextView tv_04 = helper.getView(R.id.tv_04);
                TextView tv_05 = helper.getView(R.id.tv_05);
                tv_01.setText("[" + item.getTerCode() + "]" +  item.getTerName());
                tv_02.setText("品项：" + item.getCategoryName());
                tv_03.setText("终端兑付金额：" + NumberFormatUtils.formatTwoDecimals(item.getDfMoney(), false) + "元");
                tv_04.setText("经销商解冻金额：" + NumberFormatUtils.formatTwoDecimals(item.getThawingMoney(), false) + "元");
                tv_05.setText("兑付时间：" + item.getUpdateDate());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineHeXiaoDetailActivity.this, EndingRedemptionDetailsActivity.class);
                // Forwards the tapped row's bean under the same "EndingBean" key this screen
                // reads, so the next screen receives a terminal entry rather than the header
                // document.
                intent.putExtra("EndingBean", (EndingBean) adapter.getItem(position));
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        // Starts the only request this screen makes; list rows appear only after it answers.
        loadTerList();
    }

    //加载终端数据
    private void loadTerList() {

        // Reads the intent again because the bean is not kept in a field; if it is missing, ids
        // stays null and the request is still sent with a null id.
        EndingBean endingBean = (EndingBean) getIntent().getSerializableExtra("EndingBean");
        Long ids=null;

        if (endingBean != null) {
            try {
                ids= endingBean.getId();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The detail request for one verification document; the id parameter below selects which
        // document.
        String url = "https://m.example/precision/app/df/hxDetail";
        ((g.a) k.b(url)// 设置网络请求参数。
                .a("id", ids)
                .a(this))
                .a(new ResponseCallback<EndingBean>(this) {
                    @Override
                    public void onResponse(i<EndingBean, String> response) {
                        // On the d() branch, an empty body or empty terminal list leaves the list
                        // blank; otherwise the text from f() is shown in a long toast.
                        if (response.d()) {
                            if (response.e() == null) {
                                return;
                            }
                            if (response.e().getTerList() != null && response.e().getTerList().size() > 0) {
                                if (adapter != null) {
                                    // addData appends to what the adapter already holds rather
                                    // than replacing it, so each call of loadTerList adds its rows
                                    // again.
                                    adapter.addData(response.e().getTerList());
                                }
                            }
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }
}
