/*
 * Stand-in for the analytics reporter SDK's event parameters (see EventReporter).
 */
package com.dallevex.report.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventParams {
    private final Map<String, String> values = new LinkedHashMap<>();

    public EventParams put(String key, String value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
