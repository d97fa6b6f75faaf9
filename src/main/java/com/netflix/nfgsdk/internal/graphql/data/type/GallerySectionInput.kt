/*
 * Models an input object whose two fields default to Optional.Absent, so an unset field differs
 * from one explicitly null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as BaseSectionInput

data class GallerySectionInput(
  val base: Optional<BaseSectionInput?> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean?> = Optional.Absent
) {
  /**
   * Prints the schema input name, not the Kotlin class name.
   */
  override fun toString(): String =
    "PinotCapabilitiesGallerySectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
}
