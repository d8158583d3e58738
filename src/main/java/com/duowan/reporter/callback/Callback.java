package com.duowan.reporter.callback;

import com.duowan.reporter.model.UserInfo;

/**
 * Supplies the current user for each report.
 */
public interface Callback {
    UserInfo getUserId();
}
