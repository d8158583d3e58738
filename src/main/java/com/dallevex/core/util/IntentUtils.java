/*
 * Checks whether any activity can handle an intent; MATCH_DEFAULT_ONLY limits the query to
 * activities that accept CATEGORY_DEFAULT, as startActivity requires.
 */
package com.dallevex.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentUtils {

    public static boolean isIntentResolvable(Context context, Intent intent) {
        final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }
}
