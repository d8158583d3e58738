package com.dallevex.mtp.utils.json;

import com.google.gson.Gson;

/**
 * JSON to and from objects with Gson, keyed by field names.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * The object the text describes, or null for null, empty or malformed text.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
