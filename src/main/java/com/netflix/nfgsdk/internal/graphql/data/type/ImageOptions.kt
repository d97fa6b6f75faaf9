package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/** The options input of [ImageQuery], with the fields `graphql/impl/ImageRequests` sets. */
data class ImageOptions(
  val imageRole: Optional<ImageRole?> = Optional.Absent,
  val withTitle: Optional<Boolean?> = Optional.Absent,
  val isMap3: Optional<Boolean?> = Optional.Absent,
)
