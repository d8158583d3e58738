/*
 * Converts text to lowercase pinyin without tones by replacing each character in U+4E00–U+9FA5
 * with its first listed reading, for example 绿 becomes "lv" because WITH_V writes ü as v. Every
 * other character is kept unchanged. Null, empty or the literal "null" yields "*".
 */
package com.dallevex.top.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    public static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // The check runs before trim, so text made only of spaces returns an empty string rather
        // than "*".
        if (text == null || text.length() <= 0 || "null".equals(text)) {
            return "*";
        }
        char[] array = text.trim().toCharArray();

        String pinyin = "";

        try {
            for (int m = 0; m < array.length; m++) {
                if (Character.toString(array[m]).matches("[\\u4E00-\\u9FA5]+")) {// 判断是否为汉字
                    // Index 0 takes the first reading of a character with several readings. If the
                    // format combination is rejected, the pinyin built up to that point is
                    // returned.
                    pinyin += PinyinHelper.toHanyuPinyinStringArray(array[m], format)[0];// 根据配置显示效果
                } else {
                    pinyin += Character.toString(array[m]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }

        return pinyin;
    }
}
