/*
 * Lists pending products for a distribution that is done without scanning codes. For each product
 * the user edits the quantity either in whole boxes or in loose bottles, and the two fields are
 * kept in step through the box size from getBoxnum. Each field gets a text watcher only when it
 * gains focus. When focus leaves, the field is locked and handed to clearWatchers. Accepted edits
 * report a bottle quantity and the row position to the QuantityChangeListener.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListProductBean;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.view.ExtendedEditText;

import java.util.List;

public class DistributionEditCodeAdapter extends BaseQuickAdapter<ToDoListProductBean, BaseViewHolder> {
    /**
     * Called from both watchers without a null check, so it must be set through
     * setQuantityListener before the user edits any field.
     */
    private QuantityChangeListener quantityListener;

    public DistributionEditCodeAdapter(@Nullable List<ToDoListProductBean> data) {
        super(R.layout.distribution_out_no_code_edit_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoListProductBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, final ToDoListProductBean bean) {
        // The title is the product id in 【】 brackets followed by the name, or empty text when the
        // name is empty.
        holder.setText(R.id.distribution_product_name_tv, TextUtils.isEmpty(bean.getProductName()) ? "" :
                "【" + bean.getProductId() + "】" + bean.getProductName());

        final ExtendedEditText pieceCountEdit = (ExtendedEditText) holder.getView(R.id.distribution_et_piece_count);
        final ExtendedEditText bottleCountEdit = (ExtendedEditText) holder.getView(R.id.distribution_et_bottle_count);

        // Both fields start at the pending box and bottle counts. The watchers restore these same
        // values when an entry exceeds the limit.
        pieceCountEdit.setText(String.valueOf(bean.getWaitChestNum()));
        bottleCountEdit.setText(String.valueOf(bean.getWaitCount()));

        // In BaseViewHolder, setGone with false hides the view, so the dotted separator is hidden
        // on the first row and shown on every other row.
        if (holder.getAdapterPosition() == 0)
            holder.setGone(R.id.distribution_dotted_line_view, false);
        else
            holder.setGone(R.id.distribution_dotted_line_view, true);

        //整箱文本改变监听
        pieceCountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A new watcher is attached each time this field gains focus, so edits are only
                // reacted to while the user is working in this field.
                if (pieceCountEdit.hasFocus()) {
                    pieceCountEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clearing the box field clears the bottle field and reports zero for
                            // this row. The empty text is then parsed as zero below.
                            if (s.toString().trim().length() == 0) {
                                bottleCountEdit.setText("");
                                quantityListener.notifyQuantity(0, holder.getAdapterPosition());
                            }
                            Double pieceCount;

                            // Text that cannot be parsed also falls back to zero, so the limit
                            // check below always gets a number.
                            if (TextUtils.isEmpty(s.toString())) {
                                pieceCount = Double.valueOf("0");
                            } else {
                                try {
                                    pieceCount = Double.valueOf(s.toString());
                                } catch (NumberFormatException e) {
                                    pieceCount = Double.valueOf("0");
                                }
                            }
                            // Whole boxes times box size must not exceed the pending bottle count.
                            // For example, with a box size of 6 and 20 pending, 4 boxes gives 24,
                            // which shows the warning and resets both fields. longValue drops any
                            // fraction, so 3.5 boxes counts as 18 bottles. The setText calls
                            // re-enter this watcher with the restored value.
                            if (pieceCount.longValue() * bean.getBoxnum() > bean.getWaitCount()) {//整箱数包含瓶数不能大于实际配货数
                                ToastUtils.showShort("不能超过实际待发货数");
                                pieceCountEdit.setText(String.valueOf(bean.getWaitChestNum()));
                                bottleCountEdit.setText(String.valueOf(bean.getWaitCount()));
                            } else {
                                // For numeric text the bottle field becomes boxes times box size,
                                // and the same number is reported; for example, 3 boxes of 6 gives
                                // 18. Other text that ends in a dot only shows a format warning.
                                if (CommonUtils.isPositiveNumber(s.toString().trim()) || CommonUtils.isInteger(s.toString().trim())) {//文本框不为空的前提下
                                    bottleCountEdit.setText(String.valueOf(Double.valueOf(s.toString()).longValue() * bean.getBoxnum()));
                                    quantityListener.notifyQuantity(Double.valueOf(s.toString()).longValue() * bean.getBoxnum(), holder.getAdapterPosition());
                                } else if (!TextUtils.isEmpty(s) && s.toString().trim().endsWith(".")) {
                                    ToastUtils.showShort("格式不符，请重新输入");
                                }
                            }
                        }
                    });
                } else {
                    // Leaving the field makes it unfocusable through lockFocus and then calls
                    // clearWatchers on it.
                    lockFocus(pieceCountEdit);
                    pieceCountEdit.clearWatchers();
                }
            }
        });
        //瓶数量文本改变监听
        bottleCountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (bottleCountEdit.hasFocus()) {
                    bottleCountEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clearing the bottle field clears the box field and reports zero for
                            // this row.
                            if (s.toString().trim().length() == 0) {
                                pieceCountEdit.setText("");
                                quantityListener.notifyQuantity(0, holder.getAdapterPosition());

                            }
                            Long bottleCount;

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                bottleCount = Long.valueOf("0");
                            } else {
                                bottleCount = Long.valueOf(s.toString().trim());
                            }
                            // Loose bottles must not exceed the pending count. Otherwise both
                            // fields are reset to their pending values.
                            if (bottleCount > bean.getWaitCount()) {//散瓶数不能大于实际配货数
                                ToastUtils.showShort("不能超过实际待发货数");
                                pieceCountEdit.setText(String.valueOf(bean.getWaitChestNum()));
                                bottleCountEdit.setText(String.valueOf(bean.getWaitCount()));
                            } else {
                                if (CommonUtils.isInteger(s.toString().trim())) {//文本框不为空的前提下
                                    // The box field shows bottles divided by box size, passed
                                    // through formatPrice. For example, 15 bottles with a box size
                                    // of 6 gives 2.5 before formatting. The listener receives the
                                    // raw bottle count.
                                    pieceCountEdit.setText(String.valueOf(CommonUtils.formatPrice(Double.valueOf(s.toString().trim()) / bean.getBoxnum())));
                                    quantityListener.notifyQuantity(Long.parseLong(s.toString()), holder.getAdapterPosition());
                                }
                            }
                        }
                    });
                } else {
                    lockFocus(bottleCountEdit);
                    bottleCountEdit.clearWatchers();
                }
            }
        });
        // Both edit fields are registered as child-click targets, so taps on them reach the
        // adapter's item-child click listener.
        holder.addOnClickListener(R.id.distribution_et_piece_count)
              .addOnClickListener(R.id.distribution_et_bottle_count);
    }

    public void setQuantityListener(QuantityChangeListener listener) {
        this.quantityListener = listener;
    }

    /**
     * Turns off focusability in both normal and touch mode and hides the cursor.
     */
    private void lockFocus(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);//禁止输入框获取焦点
        editText.setCursorVisible(false);
        editText.requestFocus();
    }

    /**
     * Receives the bottle quantity for the row at the given adapter position; zero is sent when
     * either field is cleared.
     */
    public interface QuantityChangeListener {
        void notifyQuantity(long quantity, int position);
    }
}
