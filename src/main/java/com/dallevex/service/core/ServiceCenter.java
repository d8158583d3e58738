/*
 * Process-wide entry point that hands out service instances by interface class. init must run
 * first: it fills ServiceEnvironment and then builds the loader and manager, whose constructors
 * read that environment. Until then registerConfig and getService fail on null fields.
 * registerConfig passes the name mappings to the loader, and getService asks the manager,
 * returning a do-nothing proxy for interfaces it cannot resolve.
 */
package com.dallevex.service.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.mtp.api.LogApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 服务中心，service唯一单例入口,通过接口获取实例，实现解耦，
 */
public final class ServiceCenter {

    /**
     * Boxed zero values returned by the fallback proxy; proxy dispatch unboxes them when the
     * interface method returns a primitive.
     */
    private static final Integer DEFAULT_INTEGER = 0;

    private static final Short DEFAULT_SHORT = 0;

    private static final Long DEFAULT_LONG = 0L;

    private static final Float DEFAULT_FLOAT = 0f;

    private static final Double DEFAULT_DOUBLE = 0D;

    private static final Boolean DEFAULT_BOOLEAN = false;

    private static final Byte DEFAULT_BYTE = 0;

    private static final Character DEFAULT_CHARACTER = '\0';

    private ServiceLoader serviceLoader;

    private ServiceManager serviceManager;

    private HandlerThread workerThread = null;
    private Handler workerHandler = null;


    /**
     * 单例持有类
     */
    private static class Holder {
        /**
         * Created when Holder is first loaded, i.e. on the first getInstance call; class
         * initialization makes this lazy and thread-safe.
         */
        private static final ServiceCenter INSTANCE = new ServiceCenter();
    }

    /**
     * 获取服务中心
     */
    public static ServiceCenter getInstance() {
        return Holder.INSTANCE;
    }

    private ServiceCenter() {

    }


    /**
     * 初始化服务中心
     */
    public void init(LogApi logApi, ServiceLogger logger, ServiceCallback callback) {
        // The environment setters run before the constructors below, because ServiceManager and
        // DependencyTracker copy the log API and logger when they are constructed.
        ServiceEnvironment.getInstance().setLogApi(logApi);
        ServiceEnvironment.getInstance().setLogger(logger);
        ServiceEnvironment.getInstance().setCallback(callback);
        this.serviceLoader = new ServiceLoader();
        this.serviceManager = new ServiceManager(serviceLoader);
    }

    /**
     * 自定义配置的Service和实现映射关系
     */
    public static void registerConfig(ServiceConfig serviceConfig) {
        getInstance().serviceLoader.setConfig(serviceConfig);
    }

    /**
     * 根据接口名获取service实现，同步加载
     */
    public static <T> T getService(Class<T> key) {
        if (key == null) {
            ServiceEnvironment.getInstance().getLogApi().error("ServiceCenter", "getService null by key " + null);
            return null;
        }

        // The cast is unchecked here, so an instance that does not implement key fails only where
        // the caller uses it.
        T t = (T) getInstance().serviceManager.getService(key);
        if (t == null) {
            ServiceEnvironment.getInstance().getLogApi().error("ServiceCenter", "getService null by key " + key.getCanonicalName());

            if (key.isInterface()) {
                ServiceEnvironment.getInstance().getLogger().debug("ServiceCenter", "generate dynamic proxy to cover null ! by key " + key.getCanonicalName());
                // Fallback for interface keys only: a proxy whose every method, including equals,
                // hashCode and toString, does nothing and returns a default. For example, an int
                // or Integer method returns 0, a boolean one returns false, and a String, Object
                // or void method returns null. Non-interface keys get null back.
                t = (T) Proxy.newProxyInstance(key.getClassLoader(), new Class[]{key}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object result = null;
                        Class<?> retType = method.getReturnType();
                        if (retType == Integer.class || retType == int.class) {
                            result = DEFAULT_INTEGER;
                        } else if (retType == Short.class || retType == short.class) {
                            result = DEFAULT_SHORT;
                        } else if (retType == Long.class || retType == long.class) {
                            result = DEFAULT_LONG;
                        } else if (retType == Float.class || retType == float.class) {
                            result = DEFAULT_FLOAT;
                        } else if (retType == Double.class || retType == double.class) {
                            result = DEFAULT_DOUBLE;
                        } else if (retType == Boolean.class || retType == boolean.class) {
                            result = DEFAULT_BOOLEAN;
                        } else if (retType == Byte.class || retType == byte.class) {
                            result = DEFAULT_BYTE;
                        } else if (retType == Character.class || retType == char.class) {
                            result = DEFAULT_CHARACTER;
                        }
                        return result;
                    }
                });
            }
            return t;
        }
        return t;
    }

}
