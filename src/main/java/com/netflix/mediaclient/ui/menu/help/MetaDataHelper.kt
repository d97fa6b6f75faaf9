/*
 * Builds a fresh compact JSON string on each call.
 */
package com.netflix.mediaclient.ui.menu.help

import android.content.Context
import android.os.Build
import com.netflix.mediaclient.util.collectVersions
import org.json.JSONObject

/**
 * The device and app details the help page request carries (written from the menu's call): the
 * device's make, model and Android release, and the app's versions, as one JSON object.
 */
object MetaDataHelper {
    fun create(context: Context): String = JSONObject().apply {
        put("manufacturer", Build.MANUFACTURER)
        put("model", Build.MODEL)
        put("osVersion", Build.VERSION.RELEASE)
        // Version entries are put after the three device keys. JSONObject.put replaces existing
        // keys, so a version key named manufacturer, model or osVersion would overwrite that
        // value.
        collectVersions(context).forEach { (key, value) -> put(key, value) }
    }.toString()
}
