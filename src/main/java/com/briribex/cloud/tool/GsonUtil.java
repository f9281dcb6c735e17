package com.briribex.cloud.tool;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads a JSON text into a bean of the given class; nothing (null) for no text, no class or text
 * that is not JSON of that shape.
 */
public final class GsonUtil {

    /**
     * Gson is thread-safe, so one shared instance serves every call.
     */
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (json == null || clazz == null) {
            return null;
        }
        try {
            // Gson itself gives null for empty text.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
