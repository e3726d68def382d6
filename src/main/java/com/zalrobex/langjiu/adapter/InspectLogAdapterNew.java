/*
 * Renders InspectLogBean scan records into item_inspect_log rows through BaseQuickAdapter. It uses
 * the same barcode-first code selection and bottle, case or generic labelling as
 * InspectLogAdapter, and it makes the product name selectable. Tapping tv_to_right opens
 * InspectCorrectResultsNewNewActivity with the row's code, using the context kept from the
 * constructor.
 */
package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectLogBean;
import com.zalrobex.langjiu.ui.main.inspect.InspectCorrectResultsNewNewActivity;
import com.zalrobex.langjiu.util.CodeValidator;

import java.util.List;

public class InspectLogAdapterNew extends BaseQuickAdapter<InspectLogBean, BaseViewHolder> {
    /**
     * Used only by the click handler to build and start the Intent.
     */
    Context context;

    @Override
    protected void convert(BaseViewHolder helper, InspectLogBean item) {
        fillLog(helper, item);
    }

    public InspectLogAdapterNew(@Nullable List<InspectLogBean> data, Context context) {
        super(R.layout.item_inspect_log, data);
        this.context = context;
    }

    protected void fillLog(BaseViewHolder holder, final InspectLogBean log) {
        // Marks this holder as not recyclable, so RecyclerView will not reuse its view for another
        // position while this flag is set.
        holder.setIsRecyclable(false);
        // The id is always bracketed and a blank name is left out: id 7 with name "Wine" gives
        // "【7】Wine".
        holder.setText(R.id.tv_inspect_name, "【" + log.getProductId() + "】" + (StringUtils.isSpace(log.getProductName()) ? "" : log.getProductName()));
        String operatorTime = TimeUtils.millis2String(log.getOperatorTime());
        holder.setText(R.id.tv_inspect_time, "查询时间：" + (StringUtils.isSpace(operatorTime) ? "" : operatorTime));
        // The box code is used only when the barcode is null or whitespace.
        String code = log.getBarcode();
        if (StringUtils.isSpace(code)) {
            code = log.getBoxcode();
        }

        // Short code is checked before 27-digit code, so a code that passes both is shown as 瓶码
        // (bottle). A null or empty code shows "数码：无".
        if (!TextUtils.isEmpty(code)) {
            if (CodeValidator.isValidShortCode(code)) {
                holder.setText(R.id.tv_inspect_qr_code, "瓶码：" + (StringUtils.isSpace(code) ? "" : code));
            } else if (CodeValidator.isValid27DigitCode(code)) {
                holder.setText(R.id.tv_inspect_qr_code, "箱码：" + (StringUtils.isSpace(code) ? "" : code));
            } else {
                holder.setText(R.id.tv_inspect_qr_code, "数码：" + (StringUtils.isSpace(code) ? "" : code));
            }
        } else {
            holder.setText(R.id.tv_inspect_qr_code, "数码：" + "无");
        }
        TextView mTvInspectName = holder.getView(R.id.tv_inspect_name);
        // Lets the user select and copy the product name text.
        mTvInspectName.setTextIsSelectable(true);

        // A new listener is set on every bind and captures this row's log, so a tap always acts on
        // the item bound last.
        holder.getView(R.id.tv_to_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the barcode-first, box-code-fallback choice made above for the label.
                String inputInspect = log.getBarcode();
                if (StringUtils.isSpace(inputInspect)) {
                    inputInspect = log.getBoxcode();
                }

                Intent intent = new Intent(context, InspectCorrectResultsNewNewActivity.class);
                // The code passes through CodeValidator.extractCode first; the extra keys must
                // match the ones the target activity reads.
                intent.putExtra("inputInspect", CodeValidator.extractCode(inputInspect));
                intent.putExtra("oldatail", true);
                context.startActivity(intent);
            }
        });
    }
}
