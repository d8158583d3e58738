/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.dallevex.mtp.multithreaddownload.util;

import java.util.List;

public class ListUtils {

    public static final boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }

}
