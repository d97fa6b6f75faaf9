/*
 * A value snapshot of the report settings. The derived getters rename fields for the Backtrace
 * attributes and read the OS version and model from android.os.Build on each access. Because they
 * are not constructor properties, they take no part in equals, hashCode or copy.
 */
package com.netflix.games.performance.crashreporting

import android.os.Build

/**
 * What a crash report says about the app and the player. The application and device fields are
 * the names the Backtrace attributes are filled from.
 */
data class CrashReporterConfig(
    val token: String,
    val packageName: String,
    val versionName: String,
    val versionCode: Long,
    val deviceArch: String,
    val platformName: String,
    val playerId: String?,
    val isInForeground: Boolean,
    val asyncCrashes: Boolean,
    val shouldScrubData: Boolean,
) {
    val applicationId: String get() = packageName
    val applicationVersion: String get() = versionName
    /**
     * The version code as decimal text, e.g. 42 gives "42".
     */
    val applicationBuildVersion: String get() = versionCode.toString()
    /**
     * Empty text when Build reports no value.
     */
    val deviceOSVersion: String get() = Build.VERSION.RELEASE ?: ""
    val deviceModel: String get() = Build.MODEL ?: ""

    /** The reporter adds its attachments to every report it sends. */
    val isAttachmentEnabled: Boolean get() = true
}
