package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The key/value input of GrowthPlayerSupportUrlInput.metadata, with the fields its adapter
 * `d.DeviceBatteryMetricsCollector` writes.
 */
data class Snapshot(
  val key: GrowthSupportMetadataKey,
  val `value`: String,
)
