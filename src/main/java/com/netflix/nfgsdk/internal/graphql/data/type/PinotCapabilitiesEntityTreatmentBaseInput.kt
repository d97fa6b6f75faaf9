/*
 * GraphQL input carrying an optional list of PinotEntityKind values, Absent by default so the list
 * is sent only when provided.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityKind as EntityKind

data class PinotCapabilitiesEntityTreatmentBaseInput(
  val CompositeMetrics: Optional<List<EntityKind>> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$CompositeMetrics)"
}
