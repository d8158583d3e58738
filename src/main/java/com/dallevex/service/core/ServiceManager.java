/*
 * Caches and starts services on demand. getService returns a cached, started instance at once.
 * Otherwise, under a lock on the key class, it takes the cached instance or has ServiceLoader
 * build one, runs onStart, marks it started and stores it in startedServices. Each fetch is
 * reported to the DependencyTracker, so fetches made inside onStart form a tree.
 */
package com.dallevex.service.core;

import android.os.SystemClock;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务管理器，缓存和提供服务
 *
 */
public final class ServiceManager {

    private LogApi logApi;

    private ServiceLogger logger;

    private DependencyTracker dependencyTracker;

    private ConcurrentHashMap<Class<?>, BaseService> startedServices;              //已经开始的service集合。用于Service获取。

    /**
     * Holds the first instance loaded per key, but getCachedService reads startedServices, so a
     * key not yet started is loaded afresh on each request.
     */
    private ConcurrentHashMap<Class<?>, BaseService> loadedServices;              //已经加载的service集合。

    private ServiceLoader lazyLoader;


    public ServiceManager(ServiceLoader lazyLoader) {
        logApi = ServiceEnvironment.getInstance().getLogApi();
        logger = ServiceEnvironment.getInstance().getLogger();
        dependencyTracker = new DependencyTracker();
        startedServices = new ConcurrentHashMap<>();
        loadedServices = new ConcurrentHashMap<>();

        this.lazyLoader = lazyLoader;
    }

    /**
     * 获取服务实例
     */
    public BaseService getService(Class<?> key) {
        BaseService service = getCachedService(key);
        // Fast path without the lock; it doesn't retain, so the dependency count stays the same.
        if (service != null && service.isStarted()) {
            dependencyTracker.enterService(service);
            dependencyTracker.exitService();
            return service;
        }

        // Locking on the class object makes first starts of a key run one at a time; the lock is
        // reentrant, so an onStart that requests its own key on the same thread goes on instead of
        // blocking.
        synchronized (key) {
            service = getOrLoadService(key);
            if (service == null) {
                logApi.error(this, "service (%s) hadn't started", key);
                return null;
            }

            dependencyTracker.enterService(service);

            boolean value = service.isStarted();
            if (!value) {
                value = startService(service);
                // Balances the retain in startServiceInstance: after a first start the count goes
                // from 0 to 1 and back to 0.
                service.release();
            }

            dependencyTracker.exitService();
            if (!value) {
                logApi.warn(this, "service (%s) hadn't started", key);
                return null;
            }

            return service;
        }
    }

    /**
     * 启动服务
     */
    private boolean startService(BaseService service) {
        if (service == null) {
            logApi.warn(this, "start service (%s) fail:service is null");
            return false;
        }
        /**
         * 判断service是否已经启动
         */
        if (service.isStarted()) {
            service.retain();
            return true;
        } else {
            return startServiceInstance(service);
        }
    }

    /**
     * 获取已经启动的服务，没有则加载
     */
    private BaseService getOrLoadService(Class<?> key) {
        BaseService service = getCachedService(key);

        if (service == null) {
            service = lazyLoader.loadService(key);

            if (loadedServices.containsKey(key)) {
                // Another instance was already loaded for this key; the new one is still returned
                // but not recorded.
                logger.debug("rawGetAndLoadService run twice");
            } else if (service != null) {
                loadedServices.put(key, service);
            }
        }

        return service;
    }


    private BaseService getCachedService(Class<?> key) {
        return startedServices.get(key);
    }

    /**
     * 启动单个service
     */
    private boolean startServiceInstance(BaseService service) {
        if (!service.isStarted()) {
            try {
                long startTime = SystemClock.elapsedRealtime();

                // A second start of the same instance returns true at once, skipping setStarted,
                // retain and caching.
                ++service.mOnStartTimes;
                if (service.mOnStartTimes > 1) {
                    logger.debug("recursive onStart called " + service.getKey().getName());
                    return true;
                }

                service.onStart();

                long duration = SystemClock.elapsedRealtime() - startTime;
                if (duration > 200) {
                    logApi.warn(this, "service %s onStart() takes long time(  %d ms)", service, duration);
                }
            } catch (Exception e) {
                logApi.error("ServiceMgr", e);
                logger.error(e, "start service failed %s", service);
            }
            // Reached even when onStart threw, so a failed start still counts as started and is
            // cached.
            service.setStarted(true);
            logApi.verbose(this, "setStarted " + service.getClass().getSimpleName() + service.getClass() + " " + service);

        }
        service.retain();

        synchronized (startedServices) {
            startedServices.put(service.getKey(), service);
        }
        return true;
    }

}
