package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as LevelInput

/**
 * Input with an optional base treatment; only the no-argument constructor is public.
 */
data class PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput private constructor(
  val base: Optional<LevelInput?> = Optional.Absent
) {
  /**
   * Only public constructor, so callers outside the class always get base as Optional.Absent.
   */
  constructor() : this(Optional.Absent)
}
