package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.retrofit.RetrofitProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the network SDK's entry point (outside code). get gives, for an @NSApi interface,
 * the implementation its protocol builds (one per interface), and for the SDK's own service
 * interfaces (NSLongLinkApi, NSLaunchApi, NSUserInfoApi, NSRegisterApi) the running SDK.
 */
public final class NS {
    private static final Map<Class<?>, Object> sProtocols = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();

    private NS() {
    }

    public static void initProtocol(Class<?> protocolClass, Object protocol) {
        sProtocols.put(protocolClass, protocol);
    }

    public static <T> T get(Class<T> api) {
        NSApi nsApi = api.getAnnotation(NSApi.class);
        if (nsApi == null) {
            return api.cast(NSService.INSTANCE);
        }
        return api.cast(sApis.computeIfAbsent(api, key -> create(key, protocol(nsApi.value()))));
    }

    private static Object create(Class<?> api, Object protocol) {
        if (protocol instanceof WupProtocol) {
            return ((WupProtocol) protocol).get(api);
        }
        return ((RetrofitProtocol) protocol).get(api);
    }

    /**
     * The registered protocol of that class (or a subclass of it); WupProtocol needs no
     * registration.
     */
    private static Object protocol(Class<?> protocolClass) {
        Object protocol = sProtocols.get(protocolClass);
        if (protocol != null) {
            return protocol;
        }
        for (Object registered : sProtocols.values()) {
            if (protocolClass.isInstance(registered)) {
                return registered;
            }
        }
        if (protocolClass == WupProtocol.class) {
            return sProtocols.computeIfAbsent(WupProtocol.class, key -> new WupProtocol());
        }
        throw new IllegalStateException("no protocol registered for " + protocolClass.getName());
    }
}
