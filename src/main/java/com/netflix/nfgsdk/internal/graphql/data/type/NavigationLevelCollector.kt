package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as LevelInput

/**
 * Input with an optional base treatment; the no-argument constructor leaves it absent.
 */
data class NavigationLevelCollector(
  val base: Optional<LevelInput?> = Optional.Absent
) {
  /**
   * Leaves base as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name rather than the class name.
  override fun toString(): String = "PinotCapabilitiesEpisodicPodcastEntityTreatmentInput(base=$base)"
}
