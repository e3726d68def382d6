package com.zalrobex.langjiu.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * Hanyu pinyin of Chinese characters, read from pinyin4j's character table.
 */
public class PinyinHelper {

    private static volatile PinyinHelper instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinHelper getInstance() {
        if (instance == null) {
            synchronized (PinyinHelper.class) {
                if (instance == null) {
                    instance = new PinyinHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Tokens for the characters of text, in order. A Chinese character gives one token per distinct
     * toneless reading, in the table's order (for example 郎 gives "lang", 长 gives "zhang" then
     * "chang"); any other character gives one token holding the character itself.
     */
    public ArrayList<PinyinToken> lookup(String text) {
        ArrayList<PinyinToken> tokens = new ArrayList<>();
        if (text == null) {
            return tokens;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings == null || readings.length == 0) {
                tokens.add(new PinyinToken(String.valueOf(c)));
                continue;
            }
            ArrayList<String> seen = new ArrayList<>();
            for (String reading : readings) {
                if (!seen.contains(reading)) {
                    seen.add(reading);
                    tokens.add(new PinyinToken(reading));
                }
            }
        }
        return tokens;
    }

    public static class PinyinToken {
        public String pinyin;

        public PinyinToken(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
