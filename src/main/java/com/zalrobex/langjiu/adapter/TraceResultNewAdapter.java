/*
 * Binds each logistics trace node into the item_logistics_info row. BaseQuickAdapter calls
 * convert, which casts the item and hands it to bindDetail. Nodes whose type is "拆箱" (unboxing)
 * show the unboxing block, whose child codes are listed in a nested RecyclerView driven by
 * TraceResultNewChaiXiangAdapter. All other nodes show labelled fields, and the badge and labels
 * depend on whether the type contains 入 (entry) or 出 (exit). Rows are recycled, so every view's
 * visibility and text is reset on each bind rather than left from an earlier item.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.CustumBgTextView;

import java.util.List;

public class TraceResultNewAdapter extends BaseQuickAdapter {

    /**
     * Used to read colours from resources and to build the nested adapter and its layout manager
     * in the unboxing branch.
     */
    private Context context;

    public TraceResultNewAdapter(Context context, @Nullable List<InspectResultsBeanNew.InspectorDetailVoList> data) {
        super(R.layout.item_logistics_info, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast holds only while the data list contains InspectorDetailVoList items, which is
        // the element type the constructor accepts.
        bindDetail(helper, (InspectResultsBeanNew.InspectorDetailVoList) item); // 绑定日志详情内容
    }

    protected void bindDetail(BaseViewHolder helper, InspectResultsBeanNew.InspectorDetailVoList item) {
        CustumBgTextView cl_oval_type = helper.getView(R.id.cl_oval_type);
        TextView tv_lydw = helper.getView(R.id.tv_lydw);
        TextView hint_click = helper.getView(R.id.hint_click);
        CustumBgTextView hint_cx = helper.getView(R.id.hint_cx);
        CustumBgTextView cl_rec_type = helper.getView(R.id.cl_rec_type);
        CustumBgTextView cl_oval_type_c = helper.getView(R.id.cl_oval_type_c);
        TextView tv_out_library_no = helper.getView(R.id.tv_out_library_no);
        TextView tv_out_library_type = helper.getView(R.id.tv_out_library_type);
        TextView tv_out_library_time = helper.getView(R.id.tv_out_library_time);
        TextView tv_out_library_unit = helper.getView(R.id.tv_out_library_unit);
        TextView tv_out_library_unit_2 = helper.getView(R.id.tv_out_library_unit_2);
        TextView tv_out_library_people = helper.getView(R.id.tv_out_library_people);
        CustumBgLayout cl_layout = helper.getView(R.id.cl_layout);
        CustumBgLayout cl_chaixiang_layout = helper.getView(R.id.cl_chaixiang_layout);
        TextView tv_boxcode = helper.getView(R.id.tv_boxcode);
        RecyclerView rv_trace_result_bar = helper.getView(R.id.rv_trace_result_bar);

        // These four views are reset first because a recycled row may last have shown an unboxing
        // node, which swaps the badges and shows hint_click.
        cl_oval_type.setVisibility(View.VISIBLE);
        cl_oval_type_c.setVisibility(View.INVISIBLE);
        hint_click.setVisibility(View.GONE);
        hint_cx.setVisibility(View.GONE);

        // Calling equals on the literal means a null type does not throw; it falls into the
        // labelled-field branch.
        if (!"拆箱".equals(item.getType())) {
            cl_layout.setVisibility(View.VISIBLE);
            cl_chaixiang_layout.setVisibility(View.GONE);
            // 设置物流节点
            tv_lydw.setText(item.getTypeName());
            tv_lydw.setTextColor(context.getResources().getColor(R.color.black));
            // hint_cx was hidden just above, so it shows only while the current node carries the
            // flag.
            if (item.getIsBarCodeChaiXiangNo()) {
                hint_cx.setVisibility(View.VISIBLE);
            }
            // 其他类型没有对应的标签
            String ruku = "";
            String ruku2 = "";
            String ruku3 = "";
            String ruku4 = "";
            String ruku5 = "";
            // The entry test runs first, so a type containing both 入 and 出 gets entry labels.
            // isSpace guards contains() against a null type. Example: the type "调拨入库" contains 入,
            // so it gets the blue "收" badge. If neither test matches, all five labels stay empty
            // and the values print without labels.
            if ("入库".equals(item.getType()) || (!StringUtils.isSpace(item.getType()) && item.getType().contains("入"))) {
                cl_oval_type.setText("收");
                cl_oval_type.setColorBg(context.getResources().getColor(R.color.col_4B9EE7));
                tv_lydw.setTextColor(context.getResources().getColor(R.color.col_4B9EE7));
                ruku = "入库单号：";
                ruku2 = "入库类型：";
                ruku3 = "入库时间：";
                ruku4 = "收货单位：";
                ruku5 = "发货单位：";
            } else if ("出库".equals(item.getType()) || (!StringUtils.isSpace(item.getType()) && item.getType().contains("出"))) {
                cl_oval_type.setText("发");
                cl_oval_type.setColorBg(context.getResources().getColor(R.color.black));
                tv_lydw.setTextColor(context.getResources().getColor(R.color.black));
                ruku = "出库单号：";
                ruku2 = "出库类型：";
                ruku3 = "出库时间：";
                ruku4 = "发货单位：";
                ruku5 = "收货单位：";
            }
            // This row stays hidden in every case, although its text is still filled in below.
            tv_out_library_type.setVisibility(View.GONE);
            // Status "7" shows every value struck through and in italics. Each span starts at the
            // label's length, so only the value is styled. Example: the label "入库单号：" has length 5
            // and the number "A1" makes a length-7 string, so the spans cover indices 5 to 7.
            if ("7".equals(item.getStatus())) {
                SpannableString ssRuku = new SpannableString(String.format("%s%s", ruku, TextUtils.isEmpty(item.getNo()) ? "无" : item.getNo()));
                ssRuku.setSpan(new StrikethroughSpan(), ruku.length(), ssRuku.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssRuku.setSpan(new StyleSpan(Typeface.ITALIC), ruku.length(), ssRuku.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_out_library_no.setText(ssRuku);

                SpannableString ssRuku2 = new SpannableString(String.format("%s%s", ruku2, TextUtils.isEmpty(item.getTypeName()) ? "无" : item.getTypeName()));
                ssRuku2.setSpan(new StrikethroughSpan(), ruku2.length(), ssRuku2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssRuku2.setSpan(new StyleSpan(Typeface.ITALIC), ruku2.length(), ssRuku2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_out_library_type.setText(ssRuku2);

                SpannableString ssRuku3 = new SpannableString(String.format("%s%s", ruku3, TextUtils.isEmpty(item.getOutDateString()) ? "无" : item.getOutDateString()));
                ssRuku3.setSpan(new StrikethroughSpan(), ruku3.length(), ssRuku3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssRuku3.setSpan(new StyleSpan(Typeface.ITALIC), ruku3.length(), ssRuku3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_out_library_time.setText(ssRuku3);

                // Unit text is the label, then the code in brackets followed by a space if the
                // code is non-empty, then the name, or "无" if the name is blank. Example: code
                // "S01" and name "X" give "[S01] X" after the label. The name uses isSpace but the
                // code uses isEmpty, so a whitespace-only code is still bracketed.
                SpannableString ssRuku4 = new SpannableString(String.format("%s%s%s", ruku4, TextUtils.isEmpty(item.getLydwCode()) ? "" : "[" + item.getLydwCode() + "] ", StringUtils.isSpace(item.getLydw()) ? "无" : item.getLydw()));
                ssRuku4.setSpan(new StrikethroughSpan(), ruku4.length(), ssRuku4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssRuku4.setSpan(new StyleSpan(Typeface.ITALIC), ruku4.length(), ssRuku4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString ssRuku5 = new SpannableString(String.format("%s%s%s", ruku5, TextUtils.isEmpty(item.getCompanyCode()) ? "" : "[" + item.getCompanyCode() + "] ", StringUtils.isSpace(item.getCompany()) ? "无" : item.getCompany()));
                ssRuku5.setSpan(new StrikethroughSpan(), ruku5.length(), ssRuku5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssRuku5.setSpan(new StyleSpan(Typeface.ITALIC), ruku5.length(), ssRuku5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For entry, ruku5 is the shipping label and for exit, ruku4 is; either way the
                // first unit row shows the shipping unit and the second the receiving unit.
                if ("入库".equals(item.getType()) || (!StringUtils.isSpace(item.getType()) && item.getType().contains("入"))) {
                    tv_out_library_unit.setText(ssRuku5);
                    tv_out_library_unit_2.setText(ssRuku4);
                } else {
                    tv_out_library_unit.setText(ssRuku4);
                    tv_out_library_unit_2.setText(ssRuku5);
                }
                // An empty remark leaves nothing after the label, not "无", so both spans cover
                // zero characters.
                SpannableString ssRuku6 = new SpannableString(String.format("%s%s", "备注：", TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark()));
                ssRuku6.setSpan(new StrikethroughSpan(), "备注：".length(), ssRuku6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssRuku6.setSpan(new StyleSpan(Typeface.ITALIC), "备注：".length(), ssRuku6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_out_library_people.setText(ssRuku6);
            } else {
                // Setting plain strings here also removes any spans left on a recycled view from
                // an earlier status-"7" bind.
                tv_out_library_no.setText(String.format("%s%s", ruku, TextUtils.isEmpty(item.getNo()) ? "无" : item.getNo()));
                tv_out_library_type.setText(String.format("%s%s", ruku2, TextUtils.isEmpty(item.getTypeName()) ? "无" : item.getTypeName()));
                tv_out_library_time.setText(String.format("%s%s", ruku3, TextUtils.isEmpty(item.getOutDateString()) ? "无" : item.getOutDateString()));
                tv_out_library_people.setText(String.format("%s%s", "备注：", TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark()));
                if ("入库".equals(item.getType()) || (!StringUtils.isSpace(item.getType()) && item.getType().contains("入"))) {
                    tv_out_library_unit_2.setText(String.format("%s%s%s", ruku4, TextUtils.isEmpty(item.getLydwCode()) ? "" : "[" + item.getLydwCode() + "] ", StringUtils.isSpace(item.getLydw()) ? "无" : item.getLydw()));
                    tv_out_library_unit.setText(String.format("%s%s%s", ruku5, TextUtils.isEmpty(item.getCompanyCode()) ? "" : "[" + item.getCompanyCode() + "] ", StringUtils.isSpace(item.getCompany()) ? "无" : item.getCompany()));
                } else {
                    tv_out_library_unit.setText(String.format("%s%s%s", ruku4, TextUtils.isEmpty(item.getLydwCode()) ? "" : "[" + item.getLydwCode() + "] ", StringUtils.isSpace(item.getLydw()) ? "无" : item.getLydw()));
                    tv_out_library_unit_2.setText(String.format("%s%s%s", ruku5, TextUtils.isEmpty(item.getCompanyCode()) ? "" : "[" + item.getCompanyCode() + "] ", StringUtils.isSpace(item.getCompany()) ? "无" : item.getCompany()));
                }
            }
            // These views are registered for BaseQuickAdapter's item-child click dispatch, which
            // reaches whatever child-click listener the host sets. tv_out_library_unit_2 is not
            // among them.
            helper.addOnClickListener(R.id.tv_out_library_no);
            helper.addOnClickListener(R.id.tv_out_library_type);
            helper.addOnClickListener(R.id.tv_out_library_time);
            helper.addOnClickListener(R.id.tv_out_library_unit);
            helper.addOnClickListener(R.id.tv_out_library_people);
        } else {
            cl_layout.setVisibility(View.GONE);
            cl_chaixiang_layout.setVisibility(View.VISIBLE);
            // The unboxing branch swaps badges: the round badge becomes INVISIBLE, so it still
            // keeps its space, and the "拆箱" badge takes its place.
            cl_oval_type.setVisibility(View.INVISIBLE);
            cl_oval_type_c.setVisibility(View.VISIBLE);
            cl_oval_type_c.setText("拆箱");
            tv_lydw.setText("已拆箱");
            tv_lydw.setTextColor(context.getResources().getColor(R.color.black));
            hint_click.setVisibility(View.VISIBLE);
            // A blank box code shows "无".
            tv_boxcode.setText(String.format("箱码：%s", StringUtils.isSpace(item.get_boxCode()) ? "无" : item.get_boxCode()));
            // A new nested adapter is built on every bind. It works on the item's own child-code
            // list, so the selection flags it sets stay with the item data and survive rebinding.
            TraceResultNewChaiXiangAdapter traceResultNewChaiXiangAdapter = new TraceResultNewChaiXiangAdapter(context, item.get_childrenCode());
            rv_trace_result_bar.setLayoutManager(new LinearLayoutManager(context));
            rv_trace_result_bar.setAdapter(traceResultNewChaiXiangAdapter);
        }
    }
}
