package com.duowan.smile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emoticon tables SmileText parses against: each code ("/{" and two or three letters, whose
 * picture is assets/image/smile/&lt;letters&gt;.png) with its name, and the bracketed names
 * written in plain text that stand for a code.
 */
public final class SmileTables {

    private static final Map<String, String> SMILE_CODES = new LinkedHashMap<>();

    private static final Map<String, String> ALIASES = new LinkedHashMap<>();

    static {
        add("/{wx", "微笑");
        add("/{dx", "大笑");
        add("/{ku", "哭");
        add("/{se", "色");
        add("/{hx", "害羞");
        add("/{fn", "发怒");
        add("/{jy", "惊讶");
        add("/{ll", "流泪");
        add("/{tp", "调皮");
        add("/{yw", "疑问");
        add("/{zk", "抓狂");
        add("/{ok", "OK");
        add("/{zan", "赞");
        add("/{xin", "爱心");
        add("/{hua", "鲜花");
        add("/{bb", "拜拜");
    }

    private SmileTables() {
    }

    private static void add(String code, String name) {
        SMILE_CODES.put(code, name);
        ALIASES.put("[" + name + "]", code);
    }

    /**
     * Code to name, in the order the emoticon panel shows them.
     */
    public static Map<String, String> getSmileCodes() {
        return Collections.unmodifiableMap(SMILE_CODES);
    }

    /**
     * "[name]" to its code.
     */
    public static Map<String, String> getAliases() {
        return Collections.unmodifiableMap(ALIASES);
    }
}
