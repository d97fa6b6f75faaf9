/*
 * One Gson is built when the class loads, and all four getters return that same instance; Gson
 * instances may be shared across threads.
 */
package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/** The one Gson instance the SDK serializes its stored data with. */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }
}
