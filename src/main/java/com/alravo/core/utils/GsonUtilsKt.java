package com.alravo.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lenient readers for Gson objects. A missing key or a value of the wrong kind gives a default
 * instead of an exception.
 */
public abstract class GsonUtilsKt {
    // Returns the action's result, or the given value if the action throws or yields null.
    public static final <T> T runOrDefault(T value, Function0<? extends T> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        try {
            T result = action.invoke();
            if (result != null) {
                value = result;
            }
        } catch (Exception e) {
            // Only Exception is caught, so an Error still propagates. After a caught failure the
            // caller gets the default.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A serialization failure with the shared Gson yields null rather than throwing.
     */
    public static final String toJsonOrNull(Object obj) {
        Gson gson = GsonUtils.gson;
        Intrinsics.checkNotNullParameter(gson, "gson");
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives false for a missing key, a JSON null, or a value Gson cannot read as a boolean.
     */
    public static final boolean getBoolean(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        final JsonElement jsonElement = jsonObject.get(str);
        return runOrDefault(false, new Function0<Boolean>() {
            @Override
            @Nullable
            public final Boolean invoke() {
                JsonElement element = jsonElement;
                return element != null ? element.getAsBoolean() : null;
            }
        }).booleanValue();
    }

    /**
     * Gives 0 for a missing key, a JSON null, or an unreadable value such as "abc". A real 0
     * cannot be told apart from these cases.
     */
    public static final int getInt(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        final JsonElement jsonElement = jsonObject.get(str);
        return ((Number) runOrDefault(0, new Function0<Integer>() {
            @Override
            @Nullable
            public final Integer invoke() {
                JsonElement element = jsonElement;
                return element != null ? element.getAsInt() : null;
            }
        })).intValue();
    }

    public static final JsonArray getJsonArray(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A value that is present but not an array gives the default, like the scalar readers.
        // A missing key gives a new empty array that is not attached to the object, so adding to
        // it leaves the object unchanged.
        JsonElement element = jsonObject.get(str);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    public static final JsonObject getJsonObject(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // A missing key gives a detached empty object, so writes to it do not reach the parent.
        JsonObject asJsonObject = jsonObject.getAsJsonObject(str);
        return asJsonObject == null ? new JsonObject() : asJsonObject;
    }

    /**
     * Gives 0L for a missing key, a JSON null, or an unreadable value, the same as getInt.
     */
    public static final long getLong(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        final JsonElement jsonElement = jsonObject.get(str);
        return ((Number) runOrDefault(0L, new Function0<Long>() {
            @Override
            @Nullable
            public final Long invoke() {
                JsonElement element = jsonElement;
                return element != null ? element.getAsLong() : null;
            }
        })).longValue();
    }

    /**
     * Gives null, not an empty string, when the key is missing or unreadable. A JSON number comes
     * back as its text.
     */
    public static final String getString(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        final JsonElement jsonElement = jsonObject.get(str);
        return runOrDefault(null, new Function0<String>() {
            @Override
            @Nullable
            public final String invoke() {
                JsonElement element = jsonElement;
                return element != null ? element.getAsString() : null;
            }
        });
    }
}
