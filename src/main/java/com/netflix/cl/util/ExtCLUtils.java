/*
 * Converts CL model values into org.json values for the models' toJSONObject methods.
 * addObjectToJson and addStringToJson put one key and delegate the conversion to toJsonValue,
 * which recurses through arrays and collections and turns each element by the same rules. toError
 * builds an Error model from a throwable's stack trace text.
 */
package com.netflix.cl.util;

import android.util.Log;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.model.game.mobile.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * JSON helpers shared by the CL models. A null value leaves its key out.
 */
public final class ExtCLUtils {
    /**
     * Private, so the class only offers static helpers and is not instantiated from outside.
     */
    private ExtCLUtils() {
    }

    /**
     * Same as addObjectToJson; a String goes through toJsonValue unchanged.
     */
    public static void addStringToJson(JSONObject json, String key, String value) {
        addObjectToJson(json, key, value);
    }

    public static void addObjectToJson(JSONObject json, String key, Object value) {
        if (value == null) {
            return;
        }
        // A JSONException from put or from a model's own toJSONObject is rethrown unchecked, so
        // callers such as StatDbRecord.toJSONObject see an IllegalArgumentException naming the
        // key.
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException("CL value for " + key + " has no JSON form", e);
        }
    }

    /**
     * The JSON form of a CL value: models give their object, enums their name, arrays and
     * collections a JSON array of their elements.
     */
    public static Object toJsonValue(Object value) throws JSONException {
        // A null reaches here only as an element of an array or collection, since addObjectToJson
        // drops null values first; JSONObject.NULL keeps the array's length and element positions.
        if (value == null) {
            return JSONObject.NULL;
        }
        // Models are checked before enums and arrays, so a model that is also one of those is
        // written as its own JSON object.
        if (value instanceof JsonSerializer) {
            return ((JsonSerializer) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Covers primitive arrays too, since reflection boxes each element; e.g. int[]{1, 2}
        // becomes [1,2].
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        }
        // Elements keep the collection's iteration order.
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Values org.json already holds pass through unchanged.
        if (value instanceof Number || value instanceof Boolean || value instanceof String
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        // Anything else, such as a Character or a Map, falls back to its toString text.
        return value.toString();
    }

    /**
     * An error model for a caught throwable: the given name and the throwable's stack trace.
     */
    public static Error toError(String name, Throwable throwable) {
        // Log.getStackTraceString gives the throwable's trace as text; the other Error arguments
        // are always null and false.
        return new Error(name, null, false, Log.getStackTraceString(throwable));
    }
}
