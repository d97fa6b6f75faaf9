/*
 * A single method returns the collector id, and implementations may return null.
 */
package com.netflix.nfgsdk.internal.collector

/** Supplies the id that metric events carry to group them by collector, or null. */
interface MetricCollectorProvider {
    fun collectorId(): String?
}
