/*
 * Has a single optional base field. Its type is nullable, so it can be absent, present, or
 * explicitly null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseEntityTreatmentInput

data class CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(
  val base: Optional<BaseEntityTreatmentInput?> = Optional.Absent
)
