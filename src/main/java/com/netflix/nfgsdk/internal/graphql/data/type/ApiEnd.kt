package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * When payload is Absent, it is left out of the input, unlike an explicit null.
 */
data class ApiEnd(
  val payload: Optional<String> = Optional.Absent
) {
  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String = "NGPLinks_GenerateLinkInput(payload=$payload)"
}
