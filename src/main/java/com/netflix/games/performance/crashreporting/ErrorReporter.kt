/*
 * The two reporting calls that SDK code uses; CrashReporter adds setup and config to them.
 */
package com.netflix.games.performance.crashreporting

/** Where the SDK leaves breadcrumbs and handled exceptions for crash reports. */
interface ErrorReporter {
    fun leaveBreadcrumb(breadcrumb: String)

    fun logHandledException(throwable: Throwable)
}
