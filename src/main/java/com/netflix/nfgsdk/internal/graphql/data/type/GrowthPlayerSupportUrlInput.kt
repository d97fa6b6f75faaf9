package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input GrowthPlayerSupportUrlInput (input of growthPlayerSupportUrl), with the fields its adapter
 * `d.getScClkTck` writes.
 */
data class GrowthPlayerSupportUrlInput(
  val gameId: String,
  val appVersion: Optional<String?> = Optional.Absent,
  val sdkVersion: Optional<String?> = Optional.Absent,
  val metadata: Optional<List<Snapshot>?> = Optional.Absent,
)
