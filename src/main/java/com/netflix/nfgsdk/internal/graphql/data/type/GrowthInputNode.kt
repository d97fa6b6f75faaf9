/*
 * Holds the three optional fields of a GrowthInputNode input. Each field defaults to
 * Optional.Absent, which Apollo treats as a field left out rather than one sent as
 * Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthNodeType as setEventSender

public data class GrowthInputNode(
  public val inputNode: Optional<String> = Optional.Absent,
  public val inputUserJourneyNode: Optional<out GrowthInputUserJourneyNode> = Optional.Absent,
  public val nodeType: Optional<out setEventSender> = Optional.Absent,
) {
  override fun toString(): String =
      "GrowthInputNode(inputNode=$inputNode, inputUserJourneyNode=$inputUserJourneyNode, nodeType=$nodeType)"
}
