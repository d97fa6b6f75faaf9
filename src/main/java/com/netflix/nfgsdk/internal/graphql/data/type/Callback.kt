/*
 * Holds a single optional AuthType base input field, and toString reports the input name given in
 * its string rather than the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Callback (
  val base: Optional<AuthType?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesPrePostPlayCountdownButtonInput(base=" + base + ")"
}
