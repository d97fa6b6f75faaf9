/*
 * Both getters look up this app's own package info with no flags and read one field;
 * PackageInfoCompat gives the long version code on every API level.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** The app's version, as its package declares it ("" and 0 when it cannot be read). */
object AppVersionUtils {
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        // A package without a version name gives null here, which also becomes "".
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
}
