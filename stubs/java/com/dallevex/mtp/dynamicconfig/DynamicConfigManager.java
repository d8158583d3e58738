/*
 * Stand-in for the dynamic config SDK's manager (outside code). It keeps the request parameters and
 * the identity the app supplies; a query asks the config server (POST config/query on the SDK's
 * host, reached the way the network SDK routes outside hosts: the top.server setting) on its own
 * thread, keeps the parameter and experiment configs it answers and hands them to the registered
 * listeners. A query before init waits for init.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.hyns.NSServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicConfigManager {
    private static final String QUERY_URL = "https://dynamic-config.example/config/query";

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
    private boolean queryPending;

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
        if (queryPending) {
            queryPending = false;
            queryDynamicConfig();
        }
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

    public synchronized void queryDynamicConfig() {
        if (callback == null) {
            queryPending = true;
            return;
        }
        final InitInfo info = callback.getInitInfo();
        final Map<String, Object> request = new HashMap<>(requestParams);
        request.put("appId", info.appId);
        request.put("uid", info.uid);
        request.put("guid", info.guid);
        request.put("deviceId", callback.getDeviceId());
        Thread query = new Thread(() -> query(request), "dynamic-config");
        query.setDaemon(true);
        query.start();
    }

    private void query(Map<String, Object> request) {
        Map<String, String> params;
        Map<String, String> experiments;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(NSServer.route(QUERY_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("answered " + connection.getResponseCode());
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = new Gson().fromJson(in, JsonObject.class);
                java.lang.reflect.Type type = new TypeToken<Map<String, String>>() { }.getType();
                params = new Gson().fromJson(answer.get("params"), type);
                experiments = new Gson().fromJson(answer.get("experiments"), type);
            }
        } catch (Exception e) {
            for (IDataConfigListener listener : listeners) {
                listener.onDynamicConfigRequestError("query failed", String.valueOf(e));
            }
            return;
        }
        paramsConfig.map = params == null ? new HashMap<>() : params;
        experimentConfig.map = experiments == null ? new HashMap<>() : experiments;
        for (IDataConfigListener listener : listeners) {
            listener.onParamsConfigResult(paramsConfig.map, null);
            listener.onExperimentResult(experimentConfig.map, null);
        }
    }
}
