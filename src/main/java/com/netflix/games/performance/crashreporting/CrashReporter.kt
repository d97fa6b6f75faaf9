package com.netflix.games.performance.crashreporting

/**
 * The SDK's crash reporter as the player access service uses it: it is told the current player's
 * id, which crash reports then carry. Until the crash reporting part joins, the one instance is
 * the error reporter ([ErrorReporterFactory]), which leaves the change as a breadcrumb.
 */
interface CrashReporter : ErrorReporter {
    fun setUserId(userId: String?)

    companion object {
        private val instance = object : CrashReporter, ErrorReporter by ErrorReporterFactory.getErrorReporter() {
            override fun setUserId(userId: String?) = leaveBreadcrumb("player id $userId")
        }

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
