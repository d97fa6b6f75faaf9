/*
 * Holds the two fields of the GraphQL input PinotCapabilitiesCarouselSectionInput as Apollo
 * Optionals, with the JVM getters renamed to putMetric and getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as getBlobStoreApi

/**
 * Input type PinotCapabilitiesCarouselSectionInput.
 *
 * @param base the base capabilities
 * @param canHandleInfiniteScroll the canHandleInfiniteScroll field
 */
data class BridgeMessageDirection(
  @get:JvmName("putMetric") val base: Optional<getBlobStoreApi>,
  @get:JvmName("getMetric") val canHandleInfiniteScroll: Optional<Boolean>
) {
  /**
   * Builds an input with both fields Absent.
   */
  constructor() : this(Optional.Absent, Optional.Absent)

  /**
   * Prints the GraphQL input and field names rather than the Kotlin class and property names.
   */
  override fun toString(): String =
    "PinotCapabilitiesCarouselSectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
}
