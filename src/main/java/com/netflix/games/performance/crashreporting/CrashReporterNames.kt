/*
 * Aliases that let the crash reporter files use their own names for the no-op base class and the
 * foreground flag.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.android.app.AppForeground

// The crash reporters' base and the foreground detector under the names their files use.

internal typealias CrashReporterBase = NoOpCrashReporter

internal val AppForeground.isForeground: Boolean get() = isInForeground
