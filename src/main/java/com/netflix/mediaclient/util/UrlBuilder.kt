/*
 * buildUrl appends query parameters to a parsed link, and collectVersions builds a name-to-value
 * map of the kind buildUrl accepts.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat

/** Adds where a web page was opened from to its link, as query parameters. */
object UrlBuilder {
    fun buildUrl(url: String, metricContext: String?, versions: Map<String, String>): String {
        val builder = Uri.parse(url).buildUpon()
        metricContext?.let { builder.appendQueryParameter("metricContext", it) }
        // Existing parameters stay, and the new ones follow in map order, percent-encoded:
        // metricContext menu plus appVersion 1.0 append metricContext=menu&appVersion=1.0.
        versions.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build().toString()
    }
}

/** The game app's version name and code; empty when the package manager does not know the app. */
fun collectVersions(context: Context): Map<String, String> = try {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    buildMap {
        // A null version name is left out, while appVersionCode is always present.
        info.versionName?.let { put("appVersion", it) }
        put("appVersionCode", PackageInfoCompat.getLongVersionCode(info).toString())
    }
} catch (e: Exception) {
    emptyMap()
}
