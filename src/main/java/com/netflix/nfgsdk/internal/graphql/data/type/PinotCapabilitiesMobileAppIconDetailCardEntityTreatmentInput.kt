package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as LevelInput

/**
 * Input with an optional base treatment; the no-argument constructor leaves it absent.
 */
data class PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(
  val base: Optional<LevelInput?> = Optional.Absent
) {
  /**
   * Leaves base as Optional.Absent.
   */
  constructor() : this(Optional.Absent)
}
