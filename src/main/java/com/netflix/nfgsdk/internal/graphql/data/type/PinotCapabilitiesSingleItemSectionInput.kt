/*
 * Wraps one optional base input for a single-item section. When left at Optional.Absent, the field
 * is left out of the input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as SingleItemSectionBaseInput

public data class PinotCapabilitiesSingleItemSectionInput(
  public val base: Optional<SingleItemSectionBaseInput?> = Optional.Absent,
)
