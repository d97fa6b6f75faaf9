package com.netflix.mediaclient.reflection;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the string decoder's method resolver (the name the crash reporter's decoder
 * uses). It keeps the methods it was given by key and decodes nothing: the hidden methods it would
 * resolve are not part of this build, so resolve() fails and a hidden string stays hidden.
 */
public final class MethodResolver {
    private static final Map<Integer, Object> CACHE = new HashMap<>();

    private MethodResolver() {
    }

    public static synchronized Object getCached(int key) {
        return CACHE.get(key);
    }

    public static Object resolve(int a, char b, int c, int key, boolean d, String name, Class<?>[] types) {
        throw new UnsupportedOperationException("hidden method " + name + " (" + key + ") is not available");
    }
}
