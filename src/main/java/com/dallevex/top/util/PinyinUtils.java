package com.dallevex.top.util;

public class PinyinUtils {
    public static String toPinyin(String text) {
        e.a.a.a.b_2 format = new e.a.a.a.b_2();
        format.a(e.a.a.a.a_2.b);
        format.a(e.a.a.a.c_2.b);
        format.a(e.a.a.a.d_2.b);

        // Null, empty or the literal text "null" all map to "*".
        if (text == null || text.length() <= 0 || "null".equals(text)) {
            return "*";
        }
        char[] array = text.trim().toCharArray();

        String pinyin = "";

        try {
            for (int m = 0; m < array.length; m++) {
                // Only characters from U+4E00 to U+9FA5 are converted, using the first reading;
                // everything else is copied as is.
                if (Character.toString(array[m]).matches("[\\u4E00-\\u9FA5]+")) {// 判断是否为汉字
                    pinyin += e.a.a.c_2.a(array[m], format)[0];// 根据配置显示效果
                } else {
                    pinyin += Character.toString(array[m]);
                }
            }
        } catch (e.a.a.a.a.a_2 e) {
            e.printStackTrace();
        }

        return pinyin;
    }
}
