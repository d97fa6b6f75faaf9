/*
 * Holds a GraphQL input object with one optional base field, left Absent by default so it is
 * omitted from the request rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

data class CLUtils (
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesCharacterCircleEntityTreatmentInput(base=" + base + ")"
}
