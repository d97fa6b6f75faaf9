/*
 * Every accessor opens the same private file through prefs() and reads or writes one key, and the
 * paired names (getString and getStringPref, putString and putStringPref, putBoolean and
 * putBooleanPref, remove and removePref) behave identically. Getters return the caller's default
 * when the key is absent. Writers update the in-memory values at once, so a read straight after a
 * write sees the new value.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store: one shared preferences file, "nfxpref". Writes are applied in the
 * background; {@link #commit(Context)} waits until the file is written.
 */
public final class PreferenceUtils {
    /**
     * Package-private, so other classes in this package, such as StackSettings, open the same file
     * by this name.
     */
    static final String PREFS_NAME = "nfxpref";

    private PreferenceUtils() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getStringPref(context, key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    /**
     * Reading a key stored under another type, such as an int saved by putIntPref, throws
     * ClassCastException.
     */
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBooleanPref(context, key, value);
    }

    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void remove(Context context, String key) {
        removePref(context, key);
    }

    /**
     * Commits an empty edit: it blocks the calling thread and returns false if the write fails.
     */
    public static boolean commit(Context context) {
        return prefs(context).edit().commit();
    }
}
