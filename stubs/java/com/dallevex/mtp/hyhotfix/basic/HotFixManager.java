/*
 * Stand-in for the hotfix SDK's patch bookkeeping (outside code). The rule id of the patch being
 * applied lives in the SDK's preferences; results are logged, as there is no patch server here.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.jce.UserId;

public class HotFixManager {
    private static final String PREFS = "hotfix_sdk";

    public static int readCurRuleId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("cur_rule_id", 0);
    }

    public static void reportInMainProc(Context context, UserId userId, int ruleId, int result) {
        MTPApi.LOGGER.info("HotFixManager", "patch result %d for rule %d, uid %d", result, ruleId, userId.lUid);
    }
}
