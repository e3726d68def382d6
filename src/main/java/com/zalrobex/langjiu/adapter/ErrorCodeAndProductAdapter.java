/*
 * Renders scanned codes grouped by product. Each outer row shows the product title and its total
 * in boxes and bottles. It can also show a grid of product-level errors, followed by a nested list
 * of the product's codes, and each code can carry its own grid of errors. The nested adapters are
 * rebuilt from the CodeAndDealerInfo on every bind. Deleting a code goes through a dialog. The
 * callback then removes the code, lowers the bottle or box count, rebinds the outer row and posts
 * the removed CodeInfo on EventBus.
 */
package com.zalrobex.langjiu.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorCodeAndProductAdapter extends BaseQuickAdapter<CodeAndDealerInfo, BaseViewHolder> {
    public ErrorCodeAndProductAdapter(@Nullable List<CodeAndDealerInfo> data) {
        super(R.layout.item_recyclerview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeAndDealerInfo item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder holder, CodeAndDealerInfo dealInfo) {
        // A null row returns early, so its recycled views keep whatever the previous bind set.
        if (dealInfo == null) return;
        TextView tvProductName = holder.getView(R.id.tv_product_name);
        TextView tvCodeNum = holder.getView(R.id.code_num);
        tvProductName.setText("[" + dealInfo.getProductCode() + "] " + dealInfo.getProductName());
        RecyclerView recyclerViewErrorProduct = (RecyclerView) holder.getView(R.id.rv_error_product);
        // The error grid is hidden first, so a recycled row from a product that had errors does
        // not keep showing them.
        recyclerViewErrorProduct.setVisibility(View.GONE);
        if (dealInfo.getEpMap() != null && dealInfo.getEpMap().size() > 0) {
            recyclerViewErrorProduct.setVisibility(View.VISIBLE);
            // The map values are copied into a list for the inner adapter; their order follows the
            // map's key iteration.
            List<ErrorProduct> epList = new ArrayList<>();
            for (String key : dealInfo.getEpMap().keySet()) {
                epList.add(dealInfo.getEpMap().get(key));
            }
            recyclerViewErrorProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Product errors appear as underlined tags in a three-column grid. Tapping a tag opens
            // an option dialog with the tag and its error info.
            recyclerViewErrorProduct.setAdapter(new BaseQuickAdapter<ErrorProduct, BaseViewHolder>(R.layout.item_img_textview, epList) {
                @Override
                protected void convert(BaseViewHolder helper, ErrorProduct item) {
                    bindErrorProduct(helper, item);
                }

                protected void bindErrorProduct(BaseViewHolder holder, ErrorProduct errorProduct) {
                    TextView tvError = holder.getView(R.id.tv_barCode);
                    tvError.setText(errorProduct.getTubiaokey());
                    tvError.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                    tvError.getPaint().setAntiAlias(true);//抗锯齿
                    tvError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.showOptionDialog(mContext, errorProduct.getTubiaokey(), errorProduct.getErrorinfo(), "确定", true);
                        }
                    });
                }
            });
        }
        // Total bottles are boxes times bottles per box plus loose bottles. For example, 2 boxes
        // of 6 plus 3 bottles gives 15. That shows as 15/6 = 2.5 boxes through formatTwoDecimals,
        // with 15 bottles in brackets.
        double code_num = dealInfo.getBoxCount() * dealInfo.getBoxNum() + dealInfo.getBarCount();
        tvCodeNum.setText("总数：" + NumberFormatUtils.formatTwoDecimals((code_num / dealInfo.getBoxNum()), true) + "件 (" + (int) code_num + "瓶)");
        RecyclerView recyclerViewCode = holder.getView(R.id.rv_code);
        recyclerViewCode.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The tag marks a RecyclerView that already has the divider, so a recycled row does not
        // stack another decoration on each bind.
        if (recyclerViewCode.getTag(R.id.rv_code) == null) {
            recyclerViewCode.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
            recyclerViewCode.setTag(R.id.rv_code, Boolean.TRUE);
        }

        // More than 60 codes caps the list at the dp500 height. Otherwise a list that was capped
        // at exactly that height goes back to wrap content, so recycled rows shrink again.
        if (dealInfo.getCodesInfo().size() > 60) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerViewCode.getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp500);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerViewCode.getLayoutParams();
            int height = mContext.getResources().getDimensionPixelSize(R.dimen.dp500);
            if (params.height == height) {
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                recyclerViewCode.invalidate();
            }
        }

        BaseQuickAdapter<CodeInfo, BaseViewHolder> codeAdapter = new BaseQuickAdapter<CodeInfo, BaseViewHolder>(R.layout.item_code_product_new, dealInfo.getCodesInfo()) {
            @Override
            protected void convert(BaseViewHolder holder, CodeInfo item) {
                bindCodeInfo(holder, item);
            }

            protected void bindCodeInfo(BaseViewHolder holder, CodeInfo codeInfo) {
                TextView tvCode = holder.getView(R.id.tv_code);
                tvCode.setText(codeInfo.getCodeIndex() + " " + codeInfo.getCodeType() + "：" + codeInfo.getCode());

                // When the device manufacturer string contains the checked value, dp11 of vertical
                // padding is added to the code text.
                if (!TextUtils.isEmpty(Build.MANUFACTURER)
                        && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))){
                    int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp11);
                    holder.getView(R.id.tv_code).setPadding(0,padding,0,padding);
                }

                RecyclerView recyclerViewErrorCode = holder.getView(R.id.rv_error_code);
                // The error grid is hidden and the grey colour reset on each bind, so recycled
                // code rows do not inherit red text or a stale grid.
                recyclerViewErrorCode.setVisibility(View.GONE);
                // Registers the delete button so its taps reach the child-click listener set on
                // this nested adapter after it is created.
                holder.addOnClickListener(R.id.tv_delete);
                tvCode.setTextColor(mContext.getResources().getColor(R.color.color666666));

                // A code with errors turns red and lists them in a three-column grid of underlined
                // tags, each opening a dialog with its error info.
                if (codeInfo.getErrorCode() != null && !codeInfo.getErrorCode().isEmpty()) {
                    tvCode.setTextColor(mContext.getResources().getColor(R.color.red));
                    recyclerViewErrorCode.setVisibility(View.VISIBLE);
                    recyclerViewErrorCode.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recyclerViewErrorCode.setAdapter(new BaseQuickAdapter<ErrorCode, BaseViewHolder>(R.layout.item_img_textview, codeInfo.getErrorCode()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ErrorCode item) {
                            bindErrorCode(helper, item);
                        }

                        protected void bindErrorCode(BaseViewHolder holder, ErrorCode errorCode) {
                            TextView tvError = holder.getView(R.id.tv_barCode);
                            tvError.setText(errorCode.getTubiaokey());
                            tvError.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                            tvError.getPaint().setAntiAlias(true);//抗锯齿
                            tvError.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.showOptionDialog(mContext, errorCode.getTubiaokey(), errorCode.getErrorinfo(), "确定", true);
                                }
                            });
                        }
                    });
                }
            }
        };
        recyclerViewCode.setAdapter(codeAdapter);
        // The lambda captures this row's dealInfo and holder, so a delete can change this
        // product's counts and rebind its row.
        codeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildClick(dealInfo, holder, adapter, view, position);
        });
    }

    /**
     * Handles taps on child views of a code row, and only the delete button is acted on.
     * Exceptions from the item lookup or the dialog are caught and printed.
     */
    private void onChildClick(final CodeAndDealerInfo dealInfo,
                              final BaseViewHolder holder,
                              final BaseQuickAdapter<CodeInfo, BaseViewHolder> adapter,
                              View view, final int position) {
        try {
            final CodeInfo codeInfo = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    if (codeInfo == null) return;
                    // The removal runs inside the dialog callback rather than at tap time. It uses
                    // the position captured when the button was tapped.
                    DialogUtils.showEditDialog(mContext, false, "删除条码", "删除", codeInfo.getCode(), (dialog1, input) -> {
                        try {
                            // After the removal the count drops by one: loose bottles for a bottle
                            // code, otherwise boxes. For example, 2 boxes and 3 bottles with a box
                            // code removed become 1 box and 3 bottles.
                            adapter.remove(position);
                            if ("瓶码".equals(codeInfo.getCodeType())) {
                                dealInfo.setBarCount(dealInfo.getBarCount() - 1);
                            } else {
                                dealInfo.setBoxCount(dealInfo.getBoxCount() - 1);
                            }
                            // Rebinding the outer row recomputes its total and rebuilds the nested
                            // adapters. The removed CodeInfo is then posted on EventBus for any
                            // subscriber to that event type.
                            notifyItemChanged(holder.getLayoutPosition());
                            //发送删除扫码信息的通知
                            EventBus.getDefault().post(codeInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
