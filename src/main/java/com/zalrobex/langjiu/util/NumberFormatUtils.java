/*
 * Formats doubles with a choice of HALF_UP or FLOOR rounding in one of three ways: up to four
 * optional decimals with grouping, exactly two decimals without grouping, or exactly two decimals
 * with thousands separators. Each call builds its own DecimalFormat and falls back to
 * String.valueOf on any exception.
 */
package com.zalrobex.langjiu.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * 自动控制小数位数 最多4位
     *
     * @param number 数值
     * @param type   true：RoundingMode.HALF_UP false：RoundingMode.FLOOR
     */
    public static String formatAutoDecimals(double number, boolean type) {
        String num;
        try {
            // The default pattern groups digits and drops trailing zeros: with HALF_UP and a
            // comma/dot locale, 12345.678951 becomes "12,345.679" and 2.5 stays "2.5".
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(4);
            decimalFormat.setGroupingSize(3);
            // FLOOR rounds toward negative infinity, so -1.23451 gives "-1.2346" with FLOOR and
            // "-1.2345" with HALF_UP.
            decimalFormat.setRoundingMode(type ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
            num = decimalFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            num = String.valueOf(number);
        }
        return num;
    }

    /**
     * 默认两位小数
     *
     * @param number 数值
     * @param type   true：RoundingMode.HALF_UP false：RoundingMode.FLOOR
     */
    public static String formatTwoDecimals(double number, boolean type) {
        String num;
        try {
            // "#0.00" always prints two decimals and at least one integer digit, and its pattern
            // has no grouping: 3.999 gives "3.99" with FLOOR and "4.00" with HALF_UP, and 0.5
            // gives "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setRoundingMode(type ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
            num = decimalFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            num = String.valueOf(number);
        }
        return num;
    }

    /**
     * 千分位
     *
     * @param number 数值
     * @param type   true：RoundingMode.HALF_UP false：RoundingMode.FLOOR
     */
    public static String formatWithCommas(double number, boolean type) {
        String num;
        try {
            // With HALF_UP, 1234567.891 gives "1,234,567.89", and 0.5 still gives "0.50".
            DecimalFormat decimalFormat = new DecimalFormat(",###,##0.00");
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setRoundingMode(type ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
            num = decimalFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            num = String.valueOf(number);
        }
        return num;
    }
}
