package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The single base field defaults to Absent, not null.
 */
data class EventListener(
  val base: Optional<AuthType?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesCountdownHawkinsButtonInput(base=$base)"

}
