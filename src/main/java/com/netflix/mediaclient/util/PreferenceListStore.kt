/*
 * Each operation reads the JSON array stored under a key, changes it and writes the whole text
 * back, and the synchronized methods keep one instance's reads and writes from interleaving.
 */
package com.netflix.mediaclient.util

import android.content.Context
import org.json.JSONArray

/**
 * Lists of strings kept by key in the app's preferences (one JSON array per key), as the offline
 * profile language queue keeps its requests: [rpush] appends, [lpop] takes the first value, [del]
 * drops a list and [expire] removes the lists left empty.
 */
class PreferenceListStore(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Synchronized
    fun rpush(key: String, value: String) {
        write(key, read(key).apply { put(value) })
    }

    @Synchronized
    fun lpop(key: String): String? {
        val list = read(key)
        // A missing or empty list gives null and writes nothing back.
        if (list.length() == 0) return null
        // Popping ["a","b"] returns "a" and stores ["b"].
        val first = list.getString(0)
        list.remove(0)
        write(key, list)
        return first
    }

    @Synchronized
    fun del(key: String) {
        prefs.edit().remove(key).apply()
    }

    @Synchronized
    fun expire() {
        // Only string entries holding an empty array, such as a list that lpop emptied, are
        // removed, all in one edit.
        val empty = prefs.all.filter { (_, value) -> value is String && JSONArray(value).length() == 0 }.keys
        prefs.edit().apply { empty.forEach { remove(it) } }.apply()
    }

    /**
     * A missing key reads as an empty array.
     */
    private fun read(key: String) = JSONArray(prefs.getString(key, null) ?: "[]")

    private fun write(key: String, list: JSONArray) {
        prefs.edit().putString(key, list.toString()).apply()
    }
}

/** [PreferenceListStore] under the name the offline language queue uses. */
typealias getReader = PreferenceListStore
