package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentValue

data class ErrorCodesAchievements private constructor(
  val base: Optional<TreatmentValue>
) {
  /**
   * The only public constructor; base starts as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(base=$base)"
}
