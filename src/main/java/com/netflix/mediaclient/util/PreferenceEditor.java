/*
 * Holds one editor on PreferenceUtils' file: each remove queues a key and returns this for
 * chaining, and commit writes them all at once.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Batches removals from the SDK's preferences file; nothing is written until {@link #commit()}.
 */
public final class PreferenceEditor {
    private final SharedPreferences.Editor editor;

    public PreferenceEditor(Context context) {
        this.editor = PreferenceUtils.prefs(context).edit();
    }

    public PreferenceEditor removeString(String key) {
        editor.remove(key);
        return this;
    }

    public PreferenceEditor removeBoolean(String key) {
        // Removal ignores the value's type, so this does the same as removeString.
        editor.remove(key);
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }
}
