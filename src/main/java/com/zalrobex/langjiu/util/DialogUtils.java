/*
 * Static helpers that each build a MaterialDialog through its Builder, feeding the caller's
 * titles, texts, resources, callbacks and adapters into the chain; most return the built dialog so
 * the caller keeps a handle to it. showEditDialog differs: it builds from a custom input layout,
 * looks up its views by id, wires its own save and cancel listeners around the caller's
 * InputCallback, and schedules a one-shot timer that raises the soft keyboard on the UI thread.
 * buildQuickAdapterDialog alone leaves out builder steps for empty strings and lets the caller
 * choose the closing builder call.
 */
package com.zalrobex.langjiu.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>描述：对话框工具类</p>
 */

public class DialogUtils {

    //<editor-fold desc="基本弹框">

    /**
     * 描述：基本消息弹框
     *
     * @param message 提示信息
     */
    public static MaterialDialog showMessageDialog(Context context, String message) {
        //基本对话框
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .b(message)
                .a(true, 0)
                .c();
        return dialog;
    }

    /**
     * 描述：自定义 标题、正文和按钮的文本信息的 提示框
     */
    public static MaterialDialog showStyledDialog(Context context, int titleRes, int contentRes, int positiveRes, int negativeRes, String title, String content, String btnText) {
        //基本对话框
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .b(titleRes)
                .d(contentRes)
                .e(positiveRes)
                .h(negativeRes)
                .a(title)
                .b(content)
                .c(btnText)
                .b(false)
                .a(false)//不可手动取消弹框
                .c();
        return dialog;
    }

    /**
     * 描述：普通确认弹框
     *
     * @param confirmStyle "取消|确定"样式
     * @param callBack     回调方法
     */
    public static MaterialDialog showConfirmDialog(Context context, String title, String content, String confirmStyle, MaterialDialog.SingleButtonCallback callBack) {
        //确认样式弹框
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .b(title)
                .c(content)
                .d(confirmStyle)//"取消|确定"样式
                .a(callBack)
                .c();
        return dialog;
    }

    /**
     * 描述：单按钮确认弹框
     *
     * @param callBack     回调方法
     */
    public static MaterialDialog showSingleConfirmDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback callBack) {
        //确认样式弹框
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(false) //不可手动取消弹框
                .b(title)
                .c(content)
                .a(callBack)
                .c();
        return dialog;
    }

    /**
     * 描述：选框弹框
     *
     * @param title           标题
     * @param checkBoxText    多选按钮上的文本
     */
    public static MaterialDialog showCheckDialog(Context context, String title, String checkBoxText, boolean checked) {
        // checked is passed to two builder steps, one of them marked as the outside-tap cancel
        // setting, so both follow the same flag.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .b(title)
                .c(checkBoxText)
                .b(checked)
                .a(checked) //点击茫茫处  是否能够取消弹框
                .c(true)
                .c();
        return dialog;
    }

    /**
     * 描述：选框弹框
     *
     * @param title           标题
     * @param item            OptionDialog 信息
     * @param FirstOptionText 第一个按钮信息
     */
    public static MaterialDialog showOptionDialog(Context context, String title, String item, String FirstOptionText, boolean checked) {
        // As in showCheckDialog, one checked flag drives both the step after the option text and
        // the outside-tap cancel step.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(title)
                .b(item)
                .c(FirstOptionText)
                .b(checked)
                .a(checked) //点击茫茫处  是否能够取消弹框
                .c(true)
                .c();
        return dialog;
    }

    /**
     * 描述 双按钮可自定义功能框
     *
     * @param title         标题
     * @param item          item显示的消息内容
     * @param FirstBtnText  第一个按钮信息
     * @param positiveRes   第一个按钮回调
     * @param negativeRes   第二个按钮回调
     */
    public static MaterialDialog showTwoButtonDialog(Context context, String title, String item, String FirstBtnText
            , MaterialDialog.SingleButtonCallback positiveRes, MaterialDialog.SingleButtonCallback negativeRes) {
        // positiveRes and negativeRes are callbacks despite their names, and they are passed in
        // that order to two separate builder steps.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .b(title)
                .c(item)
                .d(FirstBtnText)
                .a(positiveRes)
                .b(negativeRes)
                .c();
        return dialog;
    }

    /**
     * 描述：单选列表弹框
     *
     * @param title  标题
     * @param str    单选标题，用于取消清空按钮使用
     * @param str1   提交按钮信息
     * @param items  单选列表信息
     */
    public static MaterialDialog showListChoiceDialog(Context context, String title, String str, String str1, List<String> items) {
        // An empty Integer array is passed right after the items, so no indices are supplied in
        // that step.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(title)
                .b(str)
                .c(str1)
                .a(items)
                .a(new Integer[0])
                .c();
        return dialog;
    }

    /**
     * 描述：单按钮提示框封装类
     *
     * @param context     上下文对象
     * @param title       标题信息
     * @param content     提示内容信息
     * @param btnName     回应按钮信息
     * @param iconId      标题显示的图像
     * @param BtnCallBack 回调方法
     */
    public static MaterialDialog showOkCancelDialog(Context context, String title, String content, String btnName, int iconId, MaterialDialog.InputCallback BtnCallBack) {
        // Besides the caller's InputCallback, which receives content and btnName in the same step,
        // the second button gets its own callback; both button labels are fixed strings.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(title)
                .i(iconId)
                .a(content, btnName, BtnCallBack)
                .c("确定") //显示第一个按钮和文字
                .d("取消") //显示第二个按钮和文字
                .b(new MaterialDialog.SingleButtonCallback() { //设置第二个按钮的回调显示
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dismissing here closes the dialog from the second button without calling
                        // the caller's InputCallback.
                        dialog.dismiss();
                    }
                })
                .c(false) //手动控制对话框消失
                .c();
        return dialog;
    }

    /**
     * 编辑框对话框
     *
     * @param editable    是否可编辑
     * @param title       标题
     * @param content     按钮信息
     * @param text        编辑框原始信息
     * @param callback    编辑框回调
     */
    public static MaterialDialog showEditDialog(final Context context, final boolean editable, String title, String content, String text, final MaterialDialog.InputCallback callback) {
        // Every view used below is looked up by id (tv_title, et_code, ct_save, ct_cancel) in
        // R.layout.dialog_input_layout, so those ids must exist there or findViewById returns
        // null.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(R.layout.dialog_input_layout, true)
                .a(false).c();
        TextView tvTitle = dialog.h().findViewById(R.id.tv_title);
        // A null or empty title keeps the layout's own text; text and content below follow the
        // same rule.
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        }
        final EditText inputView = (EditText) dialog.h().findViewById(R.id.et_code);
        // The field accepts only numeric input, whatever the editable flag.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (text != null && text.length() > 0) {
            inputView.setText(text);
        }
        // With editable false the field is disabled, the save button skips validation, and the
        // keyboard is neither raised nor hidden.
        inputView.setEnabled(editable);
        TextView tvSave = (TextView) dialog.h().findViewById(R.id.ct_save);
        if (content != null && content.length() > 0) {
            tvSave.setText(content);
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode an empty field shows a toast and returns without calling back,
                // leaving the dialog open.
                if (editable) {
                    if (inputView.getText().length() <= 0) {
                        ToastUtils.showShort("请输入数码");
                        return;
                    } else if (CodeValidator.isValidShortCodeWithoutUrl(inputView.getText().toString())) {
                        callback.onInput(dialog, inputView.getText());
                        KeyboardUtils.hideSoftInput(inputView);
                    } else if (CodeValidator.isLength27Code(inputView.getText().toString())) {
                        callback.onInput(dialog, inputView.getText());
                        KeyboardUtils.hideSoftInput(inputView);
                    } else {
                        // 其他输入：回调后保持对话框打开
                        callback.onInput(dialog, inputView.getText());
                        // Because this path returns before the final cancel, closing the dialog
                        // for such input is left to the callback.
                        return;
                    }
                } else {
                    // The read-only path cancels before reporting the text and then reaches the
                    // final cancel as well.
                    dialog.cancel();
                    callback.onInput(dialog, inputView.getText());
                }
                dialog.cancel();
            }
        });
        // The cancel button never calls the callback.
        dialog.h().findViewById(R.id.ct_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable) {
                    KeyboardUtils.hideSoftInput(inputView);
                }
                dialog.cancel();
            }
        });
        // The one-shot timer cancels itself after 100 ms so that its thread ends, then posts to
        // the UI thread to raise the keyboard; context is cast to Activity there, so callers must
        // pass an Activity.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (context == null) {
                    return;
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while showing the keyboard is printed and ignored, so the
                        // open dialog is unaffected.
                        try {
                            if (editable) {
                                KeyboardUtils.showSoftInput(inputView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 100);
        return dialog;
    }

    /**
     * 描述：显示自定义弹框
     */
    public static void showAdapterDialog(Context context, String title, int titleRes, String btnText, @NonNull RecyclerView.Adapter<?> adapter, @Nullable RecyclerView.LayoutManager layoutManager) {
        //基本对话框
        new MaterialDialog.Builder(context)
                .a(title)
                .b(titleRes)
                .a(false) //是否能够取消
                .b(false) //是否能够取消
                .d(btnText)
                .a(adapter, layoutManager)
                .c();

    }

    /**
     * 描述：显示自定义弹框（多增加两个按钮的回调）
     */
    public static void showAdapterDialogWithButtons(Context context, String titleText, int titleRes, String btnText1, String btnText2,
                                                    @NonNull RecyclerView.Adapter<?> adapter,
                                                    @Nullable RecyclerView.LayoutManager layoutManager,
                                                    MaterialDialog.SingleButtonCallback click1, MaterialDialog.SingleButtonCallback click2) {
        //基本对话框
        new MaterialDialog.Builder(context)
                .a(titleText)
                .b(titleRes)
                .a(false) //是否能够取消
                .b(false) //是否能够取消
                .d(btnText1)
                .c(btnText2)
                .b(click1)//点击回调
                .a(click2)//点击回调
                .a(adapter, layoutManager)
                .c();

    }

    /**
     * 描述：自定义对话框
     */
    public static MaterialDialog showQuickAdapterDialog(Context context, String title, String btnText, BaseQuickAdapter adapter) {
        //基本自定义对话框
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(title)
                .b(btnText)
                .b(R.color.main_color) //按钮字体颜色
                .d(R.color.red)
                .a(false) //是否能够取消
                .b(false) //是否能够取消
                .d("确定")
                .a(adapter, new LinearLayoutManager(context))
                .c();
        // Both button colour resources and the fixed "确定" label are set before the adapter, which
        // is paired with a fresh vertical LinearLayoutManager on the given context.
        return dialog;
    }

    /**
     * 描述：自定义对话框
     */
    public static MaterialDialog showQuickAdapterDialogWithCallback(Context context, String title, String btnText, BaseQuickAdapter adapter, MaterialDialog.SingleButtonCallback click) {
        //基本自定义对话框
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(title)
                .b(btnText)
                .b(R.color.main_color) //按钮字体颜色
                .d(R.color.red)
                .a(false) //是否能够取消
                .b(false) //是否能够取消
                .d("确定")
                .b(click)
                .a(adapter, new LinearLayoutManager(context))
                .c();
        // This is the same chain as showQuickAdapterDialog, with the caller's click callback added
        // before the adapter.
        return dialog;
    }

    /**
     * 描述：构建自定义对话框
     */
    public static MaterialDialog buildQuickAdapterDialog(Context context, String title,String btn1, String btnText, BaseQuickAdapter adapter,boolean isShow) {
        //基本自定义对话框
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // TextUtils.isEmpty is true for null and "", so a missing title, btn1 or btnText leaves
        // that builder step out instead of passing an empty value.
        if (!TextUtils.isEmpty(title))builder.a(title);
        if (!TextUtils.isEmpty(btn1))builder.b(btn1);
        if (!TextUtils.isEmpty(btnText))builder.d(btnText);
        builder.b(R.color.main_color) //按钮字体颜色
                .d(R.color.red)
                .a(false) //是否能够取消
                .b(false) //是否能够取消
                .a(adapter, new LinearLayoutManager(context));
        // isShow picks which of the two closing builder calls produces the returned dialog; all
        // other settings are the same either way.
        if (isShow) {
            return builder.c();
        } else {
            return builder.b();
        }
    }
    //</editor-fold>
}
