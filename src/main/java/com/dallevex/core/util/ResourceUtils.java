package com.dallevex.core.util;

import android.content.Context;

/**
 * 资源工具类
 */

public class ResourceUtils {

    /**
     * 获取颜色值
     *
     * @param context 上下文
     * @param id 资源ID
     * @return int 颜色值
     */
    public static int getColor2(Context context, int id) {
        // Resolves without a theme; an unknown id throws Resources.NotFoundException.
        return context.getResources().getColor(id);
    }

    /**
     * 获取字串
     *
     * @param context 上下文
     * @param id 资源ID
     * @return String 返回字串
     */
    public static String getString2(Context context, int id) {
        return context.getResources().getString(id);
    }
}
