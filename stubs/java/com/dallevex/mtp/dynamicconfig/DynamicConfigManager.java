/*
 * Stand-in for the dynamic config SDK's manager (outside code). It keeps the request parameters and
 * the identity the app supplies, and the experiment and parameter configs it holds (empty until a
 * config source fills them); a query hands the held configs to the registered listeners.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicConfigManager {

    /** One set of config values. */
    public static class Config {
        public Map<String, String> map = new HashMap<>();
    }

    private static final DynamicConfigManager INSTANCE = new DynamicConfigManager();

    private final Map<String, String> requestParams = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<IDataConfigListener> listeners = new CopyOnWriteArrayList<>();
    private InitCallback callback;
    private Config experimentConfig;
    private Config paramsConfig;

    public static DynamicConfigManager getInstance() {
        return INSTANCE;
    }

    public void setRequestParam(String key, String value) {
        requestParams.put(key, value == null ? "" : value);
    }

    public synchronized void init(InitCallback initCallback) {
        callback = initCallback;
        experimentConfig = new Config();
        paramsConfig = new Config();
    }

    public Config getExperimentConfig() {
        return experimentConfig;
    }

    public Config getParamsConfig() {
        return paramsConfig;
    }

    /** A flag from the held parameter configs, then the experiment configs ("true" or "1" is on). */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = paramsConfig == null ? null : paramsConfig.map.get(key);
        if (value == null && experimentConfig != null) {
            value = experimentConfig.map.get(key);
        }
        return value == null ? defaultValue : "true".equals(value) || "1".equals(value);
    }

    public void registerListener(IDataConfigListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void queryDynamicConfig() {
        for (IDataConfigListener listener : listeners) {
            if (callback == null) {
                listener.onDynamicConfigRequestError("not initialised", "init was not called");
            } else {
                listener.onParamsConfigResult(paramsConfig.map, null);
                listener.onExperimentResult(experimentConfig.map, null);
            }
        }
    }
}
