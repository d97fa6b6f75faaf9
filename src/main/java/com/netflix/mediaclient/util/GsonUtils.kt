/*
 * Builds a new Gson on each call; unlike GsonProvider's instance, it writes null fields as JSON
 * null.
 */
package com.netflix.mediaclient.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {
    /** A Gson for the SDK's saved state: it keeps null fields, so a saved value reads back as written. */
    fun createGson(): Gson = GsonBuilder().serializeNulls().create()
}
