/*
 * Crash reporting settings, read from JVM system properties on every call, so a changed property
 * applies to the next lookup.
 */
package com.netflix.games.performance.crashreporting

/**
 * Where crash reports go: the settings (system properties, as the GraphQL endpoint is set)
 * [TOKEN_SETTING], the Backtrace submission token (without it reports are only logged), and
 * [ENDPOINT_SETTING], a base URL that stands for Backtrace's hosts: a service URL
 * `https://<host>/<path>` becomes `<endpoint>/<host>/<path>` (Backtrace's own hosts when it is
 * not set). The host stays in the path because the library reads the universe and token from it.
 */
object CrashReportSettings {
    const val TOKEN_SETTING = "com.netflix.mediaclient.crashreport.token"
    const val ENDPOINT_SETTING = "com.netflix.mediaclient.crashreport.endpoint"

    /**
     * An empty token counts as unset, so install then picks the no-op reporter.
     */
    @JvmStatic
    fun token(): String? = System.getProperty(TOKEN_SETTING)?.takeIf { it.isNotEmpty() }

    /** The submission URL for [url], Backtrace's: moved onto the endpoint setting when it is set. */
    @JvmStatic
    fun submissionUrl(url: String): String = onEndpoint(url)

    /** The metrics service's base URL. */
    @JvmStatic
    fun metricsUrl(): String = onEndpoint("https://events.backtrace.io/api")

    private fun onEndpoint(url: String): String {
        val endpoint = System.getProperty(ENDPOINT_SETTING)?.trimEnd('/') ?: return url
        // Only an https prefix is removed; a URL with any other scheme keeps it inside the path.
        return endpoint + "/" + url.removePrefix("https://")
    }
}
