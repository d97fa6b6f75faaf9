/*
 * Holds one nullable Entity that RequestResourceLocationType's adapters fill, and its toString
 * prints the label PinotSingleItemSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class ServerError(
  val entity: Entity?,
) : i0_2 {
  override fun toString() = "PinotSingleItemSection(entity=$entity)"

  data class Entity(
    val __typename: String,
    val pinotUIEntity: ComposeViewOverlayManager,
  ) {
    override fun toString() = "Entity(__typename=$__typename, pinotUIEntity=$pinotUIEntity)"
  }
}
