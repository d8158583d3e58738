/*
 * Default ServiceMapping: a fixed table from interface names to implementation class names, a
 * runtime table that starts empty, and a resolver that returns the service it is given.
 */
package com.dallevex.service.core;

import java.util.HashMap;
import java.util.Map;

public class DefaultServiceMapping implements ServiceMapping {

    private Map<String, String> builtinMap = new HashMap<>();

    private Map<String, String> runtimeMap = new HashMap<>();

    @Override
    public Map<String, String> getBuiltinMap() {
        // Each call puts these seven entries back into the same field map and returns that map, so
        // entries callers add stay in it, while a later call restores any of these keys they
        // overwrote.
        builtinMap.put("com.dallevex.mtp.wrapper.apm.wrapper.api.IApmWrapper", "com.dallevex.mtp.wrapper.apm.wrapper.ApmWrapper");
        builtinMap.put("com.dallevex.mtp.udb.wrapper.api.IUDBWrapper", "com.dallevex.mtp.udb.wrapper.impl.UDBWrapper");
        builtinMap.put("com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper", "com.dallevex.mtp.feedback.wrapper.impl.FeedbackWrapper");
        builtinMap.put("com.dallevex.mtp.crash.wrapper.api.ICrashWrapper", "com.dallevex.mtp.crash.wrapper.impl.CrashWrapper");
        builtinMap.put("com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper", "com.dallevex.mtp.logger.wrapper.impl.LoggerWrapper");
        builtinMap.put("com.dallevex.mtp.ns.wrapper.api.INSWrapper", "com.dallevex.mtp.ns.wrapper.impl.NSWrapper");
        builtinMap.put("com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper", "com.dallevex.mtp.dynamicconfig.wrapper.impl.DynamicConfigWrapper");
        return builtinMap;
    }

    @Override
    public Map<String, String> getRuntimeMap() {
        return runtimeMap;
    }

    @Override
    public ManagedService resolveService(Class<?> k, ManagedService currentService) {
        // No lookup is done, so resolving with a null current service yields null.
        return currentService;
    }
}
