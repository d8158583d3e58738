/*
 * Base for custom configuration: subclasses supply built-in and runtime name maps, and the final
 * methods delegate to a DefaultServiceMapping created on first use.
 */
package com.dallevex.service.core;

import java.util.HashMap;
import java.util.Map;

public abstract class ServiceConfig {

    private ServiceMapping overrides = null;       //配置的service和实现

    private ServiceMapping defaults = null;        //默认的service和实现


    public abstract Map<String, String> getBuiltinMap();

    public abstract Map<String, String> getRuntimeMap();

    /**
     * Returns the mapping's own built-in map, not a copy, so ServiceLoader.setConfig adds entries
     * to that same map.
     */
    public final Map<String, String> getProvidedMap() {
        ServiceMapping mapping = getMapping();
        return mapping == null ? new HashMap<>() : mapping.getBuiltinMap();
    }

    /**
     * With the default mapping this returns currentService unchanged.
     */
    public final ManagedService resolveService(Class<?> interfaceClass, ManagedService currentService) {
        ServiceMapping mapping = getMapping();
        return mapping != null ? mapping.resolveService(interfaceClass, currentService) : currentService;
    }

    public final Map<String, String> getDynamicMap() {
        ServiceMapping mapping = getMapping();
        return mapping == null ? new HashMap<>() : mapping.getRuntimeMap();
    }

    private ServiceMapping getMapping() {
        if (overrides == null) {
            overrides = new DefaultServiceMapping();
        }
        return overrides;
    }
}
