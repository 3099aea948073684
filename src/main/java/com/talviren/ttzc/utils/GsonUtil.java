package com.talviren.ttzc.utils;

import com.google.gson.Gson;

/**
 * Turns a JSON string into a bean with one shared Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
