/*
 * Hands out one shared reporter that looks up the installed crash reporter on every call.
 */
package com.netflix.games.performance.crashreporting

/**
 * Hands out the error reporter: breadcrumbs and handled exceptions go to the platform's crash
 * reporter as it stands when they come ([CrashReporter.getInstance]), so a part made before the
 * platform installed its reporter reaches it too.
 */
object ErrorReporterFactory {
    /**
     * Resolves getInstance per call instead of caching it, so a breadcrumb left before install
     * goes to NotInstalled and one left after install goes to the installed reporter.
     */
    private val current = object : ErrorReporter {
        override fun leaveBreadcrumb(breadcrumb: String) = CrashReporter.getInstance().leaveBreadcrumb(breadcrumb)

        override fun logHandledException(throwable: Throwable) = CrashReporter.getInstance().logHandledException(throwable)
    }

    @JvmStatic
    fun getErrorReporter(): ErrorReporter = current
}
