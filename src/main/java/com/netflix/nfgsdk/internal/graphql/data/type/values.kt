package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The ArtworkDimension input of ArtworkParams.dimension, with the two fields the documents set.
 */
data class values(
  val width: Optional<Int?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
)
