/*
 * Renders InspectLogBean scan records into item_inspect_log rows. Each row shows the product id
 * and name, the formatted query time, and a code labelled bottle, case or generic according to
 * CodeValidator. The GenericListAdapter hooks cast their arguments and delegate to typed protected
 * methods, and fillLogInfo builds all of the text.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectLogBean;
import com.zalrobex.langjiu.util.CodeValidator;

public class InspectLogAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        return buildViewHolder(view);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        InspectLogBean inspectLog = (InspectLogBean) item;
        fillLogInfo(viewHolder, inspectLog);
    }

    /**
     * Protected, so only subclasses and classes in this package can create it, and it passes a
     * null list to the superclass.
     */
    protected InspectLogAdapter() {
        super(null);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_inspect_log;
    }

    protected ViewHolder buildViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * No position-specific setup; an override can add some, since prepareViewHolder routes here.
     */
    protected void bindPosition(ViewHolder viewHolder,int position) {
        // empty implementation
    }

    @SuppressLint("SetTextI18n")
    protected void fillLogInfo(final ViewHolder holder, final InspectLogBean log) {
        // The product id is always bracketed, and a blank name is left out: id 7 with name "Wine"
        // gives "【7】Wine".
        holder.tvInspectName.setText("【"+log.getProductId()+"】"+(StringUtils.isSpace(log.getProductName())?"":log.getProductName()));
        // Formats the millisecond time with TimeUtils' default pattern; a blank result leaves the
        // time empty.
        String operatorTime = TimeUtils.millis2String(log.getOperatorTime());
        holder.tvInspectTime.setText("查询时间："+(StringUtils.isSpace(operatorTime)?"":operatorTime));
        // The barcode takes precedence; the box code is used only when the barcode is null or
        // whitespace.
        String code = log.getBarcode();
        if(StringUtils.isSpace(code)){
            code = log.getBoxcode();
        }

        // The checks run in order: short code gives 瓶码 (bottle), 27-digit code gives 箱码 (case),
        // and anything else gives 数码. A code that passes both validators is labelled as a bottle.
        if (!TextUtils.isEmpty(code)) {
            if (CodeValidator.isValidShortCode(code)) {
                holder.tvInspectQrCode.setText("瓶码："+(StringUtils.isSpace(code)?"":code));
            } else if(CodeValidator.isValid27DigitCode(code)) {
                holder.tvInspectQrCode.setText("箱码："+(StringUtils.isSpace(code)?"":code));
            } else{
                holder.tvInspectQrCode.setText("数码："+(StringUtils.isSpace(code)?"":code));
            }
        } else {
            // A null or empty code shows "数码：无", that is, none.
            holder.tvInspectQrCode.setText("数码："+"无");
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter; its fields are filled by the
     * matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_inspect_name)
        TextView tvInspectName;
        @BindView(R.id.tv_inspect_time)
        TextView tvInspectTime;
        @BindView(R.id.tv_inspect_qr_code)
        TextView tvInspectQrCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
