/*
 * Declared highest first, so HIGH has ordinal 0 and LOW has ordinal 2.
 */
package com.netflix.mediaclient.util

/**
 * The device's tier, by which `graphql/impl/ImageRequests` picks image widths. Written from its
 * callers: the three tiers they name.
 */
enum class SystemMetricsLoggerDelegate {
  HIGH,
  MEDIUM,
  LOW,
}
