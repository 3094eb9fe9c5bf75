/*
 * Converts JSON to objects through one shared Gson instance, either as one object or element by
 * element from an array.
 */
package com.alravo.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class GsonUtils {

    public static final Gson gson = new Gson();

    /**
     * Any parse failure, including malformed JSON, returns null instead of throwing, so null also
     * stands for an error.
     */
    public static Object fromJson(String json, Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Gson gsonInstance = gson;
        Intrinsics.checkNotNullParameter(gsonInstance, "gson");
        Intrinsics.checkNotNullParameter(cls, "clazz");
        try {
            return gsonInstance.fromJson(json, cls);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Each element is converted on its own; unlike fromJson, a bad element throws and no partial
     * list is returned.
     */
    public static <T> ArrayList<T> fromJsonArray(JsonArray jsonArray, Class<T> cls) {
        Intrinsics.checkNotNullParameter(jsonArray, "array");
        Intrinsics.checkNotNullParameter(cls, "cls");
        ArrayList<T> objectArrayList = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            objectArrayList.add(gson.fromJson(jsonElement, cls));
        }
        return objectArrayList;
    }
}
