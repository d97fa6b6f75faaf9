package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data whose only field is a nullable artwork. Parsing never fails for lack of it.
 */
data class SystemMetricsCollector(
  val artwork: Artwork?,
) : Fragment.Data {
  // The string form carries the fragment's GraphQL name.
  override fun toString(): String = "GameArtwork(artwork=$artwork)"

  data class Artwork(
    val key: String?,
    val url: String?,
  )
}
