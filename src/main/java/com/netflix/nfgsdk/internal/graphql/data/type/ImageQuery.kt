package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The ImageQuery input that `graphql/impl/ImageRequests` builds, written from its calls: every
 * field optional and Absent unless set.
 */
data class ImageQuery(
  val type: Optional<ImageType?> = Optional.Absent,
  val size: Optional<ImageSize?> = Optional.Absent,
  val options: Optional<ImageOptions?> = Optional.Absent,
  val formats: Optional<List<ImageFormat?>?> = Optional.Absent,
)

/** The image formats are the artwork format enum (`ServerError`: WEBP, JPG), the same shape. */
typealias ImageFormat = ServerError

/** The image size is the artwork dimension input (`values`: width, height), the same shape. */
typealias ImageSize = values
