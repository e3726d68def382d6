/*
 * Recognises codes given either as bare digits or as digits after a fixed URL prefix ending in
 * "c=". Most checks accept lengths 16, 18, 24 or 27; the short variants leave out 27, and the
 * 27-digit checks accept only 27. extractCode strips the prefix and getValueAfterEquals cuts at
 * the first '='. Every check goes through matches, which compiles its regex anew on each call.
 */
package com.zalrobex.langjiu.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 码验证
 */
public class CodeValidator {

    /**
     * 判断是否为合法码
     */
    public static boolean isValidCode(String code) {
        // Null or empty input returns false before any regex runs.
        if (TextUtils.isEmpty(code)) {
            return false;
        } else {
            // Prefixed input is tested only against the prefixed patterns, so the prefix followed
            // by 17 digits fails instead of falling through to the bare-digit checks.
            if (code.startsWith("http://e.acme.example/?c=")) {
                // The '?' is escaped because it is a regex quantifier; the prefix followed by
                // exactly 18 digits passes.
                return matches("^http://e.acme.example/\\?c=[0-9]{16}$", code) || matches("^http://e.acme.example/\\?c=[0-9]{18}$", code) ||
                        matches("^http://e.acme.example/\\?c=[0-9]{27}$", code) ||
                        matches("^http://e.acme.example/\\?c=[0-9]{24}$", code);
            } else {
                return matches("^[0-9]{16}$", code) || matches("^[0-9]{18}$", code) || matches("^[0-9]{24}$", code) ||
                        matches("^[0-9]{27}$", code);
            }
        }
    }

    /**
     * 判断是否为合法码
     */
    public static boolean isValidCodeWithoutUrl(String code) {
        // The same four lengths as isValidCode, but only in bare-digit form and with no empty
        // check.
        return matches("^[0-9]{16}$", code) || matches("^[0-9]{18}$", code) || matches("^[0-9]{24}$", code) ||
                matches("^[0-9]{27}$", code);
    }

    /**
     * 判断是否为合法码
     */
    public static boolean isValidShortCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        } else {
            // Like isValidCode without the 27-digit length.
            if (code.startsWith("http://e.acme.example/?c=")) {
                return matches("^http://e.acme.example/\\?c=[0-9]{16}$", code) || matches("^http://e.acme.example/\\?c=[0-9]{18}$", code) ||
                        matches("^http://e.acme.example/\\?c=[0-9]{24}$", code);
            } else {
                return matches("^[0-9]{16}$", code) || matches("^[0-9]{18}$", code) ||
                        matches("^[0-9]{24}$", code);
            }
        }
    }

    /**
     * 判断是否为合法码
     */
    public static boolean isValid27DigitCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        } else {
            if (code.startsWith("http://e.acme.example/?c=")) {
                return matches("^http://e.acme.example/\\?c=[0-9]{27}$", code);
            } else {
                return matches("^[0-9]{27}$", code);
            }
        }
    }

    /**
     * 获取码
     */
    public static String extractCode(String code) {
        if (TextUtils.isEmpty(code)) {
            // Null or "" is returned unchanged.
            return code;
        }
        // Only the length of the remainder is checked, not that it is digits: the prefix followed
        // by 16 letters still returns those letters.
        if (code.startsWith("http://e.acme.example/?c=") && (code.substring("http://e.acme.example/?c=".length()).length() == 16 ||
                code.substring("http://e.acme.example/?c=".length()).length() == 18 ||
                code.substring("http://e.acme.example/?c=".length()).length() == 24||
                code.substring("http://e.acme.example/?c=".length()).length() == 27)) {
            return code.substring("http://e.acme.example/?c=".length());
        } else {
            return code;
        }
    }

    public static String getValueAfterEquals(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        if (input.contains("=")) {
            // Cuts at the first '=', so "a=b=c" gives "b=c", and a trailing '=' gives "".
            return input.substring(input.indexOf("=") + 1, input.length());
        } else {
            return input;
        }

    }

    /**
     * 判断字符串是否为  27  位数字
     */
    public static boolean isLength27Code(String content) {
        return matches("^[0-9]{27}$", content);
    }

    public static boolean isValidShortCodeWithoutUrl(String code) {
        return matches("^[0-9]{16}$", code) || matches("^[0-9]{18}$", code) || matches("^[0-9]{24}$", code);
    }


    /**
     * Pattern.matches needs the whole string to match, not just a part of it.
     */
    private static boolean matches(String regex, String content) {
        return Pattern.compile(regex).matcher(content).matches();
    }
}
