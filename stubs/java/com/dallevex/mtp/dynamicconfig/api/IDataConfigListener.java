/*
 * Stand-in for the dynamic config SDK's result listener (outside code).
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

public interface IDataConfigListener {
    void onParamsConfigResult(Map<String, String> configs, String extra);

    void onExperimentResult(Map<String, String> configs, String queryId);

    void onDynamicConfigRequestError(String error, String detail);
}
