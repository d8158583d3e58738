/*
 * Turns an interface class into a new service instance. setConfig builds two name tables from a
 * ServiceConfig. loadService first asks the config to resolve the key, then falls back to
 * reflection, creating the class named in the override table or, failing that, the default table.
 * Each load creates a fresh instance with its key set; caching is left to ServiceManager.
 */
package com.dallevex.service.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务加载类，支持从配置中加载服务映射
 *
 */
public class ServiceLoader {

    private static int loadCount;
    /**
     * Static, so every loader shares it; each new sample is averaged with the previous value, e.g.
     * 10 ms then 4 ms gives 7.
     */
    private static long avgLoadCost;
    private static long avgInvokeCost;
    private ServiceConfig config; //自定义配置的Server和实现

    private Map<String, String> overrides = new HashMap<>();   //自定义配置的Server和实现

    private Map<String, String> defaults = new HashMap<>(); //默认的service和实现

    public synchronized void setConfig(ServiceConfig config) {
        // Override table: the mapping's built-in entries first, then the subclass's getBuiltinMap
        // entries, which replace equal keys.
        this.overrides = config.getProvidedMap();
        Map<String, String> overrides = config.getBuiltinMap();
        if (overrides != null)
            this.overrides.putAll(overrides);

        // Default table: the mapping's runtime entries, then the subclass's getRuntimeMap entries
        // on top.
        this.defaults = config.getDynamicMap();
        Map<String, String> defaults = config.getRuntimeMap();
        if (defaults != null) {
            this.defaults.putAll(defaults);
        }
        this.config = config;
    }

    /**
     * 加载service实例
     */
    public BaseService loadService(Class<?> key) {
        ServiceEnvironment.getInstance().getLogApi().info(this, "ServiceLazyLoader %s,hash %s", key, key.hashCode());

        //先查找注册表
        BaseService bean = null;
        long startTime = System.currentTimeMillis();
        bean = loadServiceByName(key);
        long duration = System.currentTimeMillis() - startTime;
        // Zero means no sample yet, or an average that rounded down to zero; in that case the new
        // duration becomes the average.
        avgLoadCost = avgLoadCost != 0 ? (avgLoadCost + duration) / 2 : duration;
        ServiceEnvironment.getInstance().getLogApi().debug("ServiceLazyLoader", "loadService instance avg cost:%s,%s", avgLoadCost, duration);
        ServiceEnvironment.getInstance().getLogApi().info(this, "ServiceLazyLoader %s,mServiceRegister.getServiceByName bingo : %s", key, bean == null ? false : true);
        if (bean == null) {
            bean = loadServiceByReflection(key);
            // Measured from the same start time, so this duration includes the lookup by name that
            // failed.
            duration = System.currentTimeMillis() - startTime;
            avgInvokeCost = avgInvokeCost != 0 ? (avgInvokeCost + duration) / 2 : duration;
            ServiceEnvironment.getInstance().getLogApi().debug("ServiceLazyLoader", "loadService loadServiceByInvoke avg cost:%s,%s", avgInvokeCost, duration);
        }
        return bean;
    }

    /**
     * 通过配置解析service实例
     */
    private BaseService loadServiceByName(Class<?> key) {
        if (config == null) {
            return null;
        }

        // Null is passed as the current service, so the default mapping resolves to null and the
        // caller goes on to reflection.
        BaseService serviceInstance = config.resolveService(key, null);
        if (serviceInstance != null) {
            serviceInstance.setKey(key);
        }
        ServiceEnvironment.getInstance().getLogApi().debug("getServiceByName", "bigon:%s,%s", key.getName(), serviceInstance);
        return serviceInstance;
    }

    /**
     * 从配置中查找实现
     */
    public BaseService loadServiceByReflection(Class<?> key) {
        ServiceEnvironment.getInstance().getLogApi().info(this, "loadService %s,hash %s", key, key.hashCode());


        String className = getClassName(key);

        BaseService serviceInstance = null;
        if (className != null) {
            try {
                // The class needs a public no-argument constructor and must extend BaseService;
                // only the three listed exceptions are caught and logged, so a ClassCastException
                // from the cast propagates.
                Class<?> clazz = Class.forName(className);
                serviceInstance = (BaseService) clazz.newInstance();
                serviceInstance.setKey(key);
            } catch (ClassNotFoundException e) {
                ServiceEnvironment.getInstance().getLogger().debug("load service fail(classNotFound:%s-%s) ", key, className);
            } catch (InstantiationException e) {
                ServiceEnvironment.getInstance().getLogger().debug("load service fail(InstantiationException:%s-%s) ", key, className);
            } catch (IllegalAccessException e) {
                ServiceEnvironment.getInstance().getLogger().debug("load service fail(IllegalAccessException:%s-%s) ", key, className);
            }
        }
        return serviceInstance;
    }

    /**
     * key转实现类名
     */
    private String getClassName(Class<?> key) {
        String className = overrides.get(key.getName());
        // A missing or empty override falls back to the default table; e.g. a key listed only at
        // runtime resolves from defaults, and an unlisted key yields null.
        if (TextUtils.isEmpty(className)) {
            className = defaults.get(key.getName());
        }
        return className;
    }

}
