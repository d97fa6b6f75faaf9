/*
 * Wraps one optional entity-treatment base as an input that a caller may leave unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentValue

data class ErrorCodesAchievements(
  val base: Optional<TreatmentValue>
) {
  /**
   * Without arguments, base starts as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  /**
   * The output names a different type than this class.
   */
  override fun toString(): String = "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(base=$base)"
}
