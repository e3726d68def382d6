/*
 * Stateless static helpers: they refresh a RecyclerView adapter after a page of items is appended,
 * join two path segments, count and trim decimal places, check number strings against regular
 * expressions, and show an image in a full-screen dialog. None of the methods depends on another,
 * except that formatPrice uses countDecimalPlaces.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrobex.langjiu.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 通知 Adapter 刷新数据
     */
    public static void notifyAdapterChanged(RecyclerView.Adapter adapter, List lists, List list) {

        if (adapter == null || lists == null) {
            return;
        }
        int size = 0;
        int positionStart = 0;

        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }

        if (lists == null) {
            positionStart = 0;
        } else {
            // For example, 30 items with a new page of 10 gives 30 - 10 = 20; a negative start
            // is clamped to 0 below.
            positionStart = lists.size() - size;
        }

        if (adapter != null) {
            try {
                if (lists.size() == size) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeChanged(
                            positionStart < 0 ? 0 : positionStart, size);
                }
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 拼接路径
     */
    public static String joinPath(String first, String second) {
        StringBuffer url = new StringBuffer();
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return "";
        }
        if (first.endsWith("/") || second.startsWith("/")) {
            url.append(first).append(second);
        } else {
            url.append(first).append("/").append(second);
        }
        return url.toString();
    }

    /**
     * 获取小数位数
     */
    public static int countDecimalPlaces(double value) {
        String[] parts = String.valueOf(value).split("\\.");
        if (parts.length == 2) {
            while (parts[1].endsWith("0")) {
                parts[1] = parts[1].substring(0, parts[1].length() - 1);
            }
            return parts[1].length();
        }
        return 0;
    }

    /**
     * 超过两位小数时保留两位小数
     */
    public static double formatPrice(Double price) {
        int length = countDecimalPlaces(price);
        if (length > 2) {
            DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            return Double.parseDouble(df.format(price));
        }
        if (length == 1) {
            String[] parts = String.valueOf(price).split("\\.");
            if (parts[1].equals("0")) {
                DecimalFormat df = new DecimalFormat("#");
                return Double.parseDouble(df.format(price));
            }
        }
        return price;
    }

    /**
     * 判断是不是整数
     */
    public static boolean isInteger(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // The digit part may be empty, so a lone "+" or "-" also matches.
        String regex = "^[-\\+]?[\\d]*$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * 正浮点数
     */
    public static boolean isPositiveNumber(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // Requires at least one non-zero digit and no sign or exponent: "0.5", "12" and "007"
        // pass, while "0", "0.00" and "-1" fail.
        String regex = "^(([0-9]+\\.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*\\.[0-9]+)|([0-9]*[1-9][0-9]*))$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * 查看大图
     */
    public static void showBigPhoto(Context context, String url) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_big_photo, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.large_image);
        // Glide loads the image asynchronously, so the dialog may appear before the picture does.
        // Tapping the image area cancels the dialog.
        Glide.with(context).load(url).into(imageView);
        dialog.setView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Address of a stored file: the storage base URL followed by its relative path. An empty path
     * gives "", which callers take as "no file yet".
     */
    public static String showBigPhoto(String baseUrl, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return baseUrl + path;
    }
}
