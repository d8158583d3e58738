/*
 * Supplies interface-to-implementation name maps and resolves a service instance per interface.
 */
package com.dallevex.service.core;

import java.util.Map;

public interface ServiceMapping {

    Map<String, String> getBuiltinMap();

    ManagedService resolveService(Class<?> k, ManagedService currentService);

    Map<String, String> getRuntimeMap();

}
