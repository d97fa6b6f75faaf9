/*
 * Passed to SdkConfigAgent.refresh, which only writes it into its log line.
 */
package com.netflix.mediaclient.service.config

/** Why the SDK config is fetched again. */
enum class ConfigRefreshReason {
    Foreground,
}
