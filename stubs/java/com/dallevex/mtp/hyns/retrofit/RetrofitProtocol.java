package com.dallevex.mtp.hyns.retrofit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Stand-in for the network SDK's Retrofit protocol (outside code): serves an interface with the
 * Retrofit its loader builds for that interface's name (one per interface).
 */
public class RetrofitProtocol {
    public interface OnRetrofitLoader {
        Retrofit onLoad(String tag);
    }

    private OnRetrofitLoader mLoader;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public void setOnRetrofitLoader(OnRetrofitLoader loader) {
        mLoader = loader;
    }

    public <T> T get(Class<T> service) {
        return service.cast(mServices.computeIfAbsent(service, key -> mLoader.onLoad(key.getName()).create(key)));
    }
}
