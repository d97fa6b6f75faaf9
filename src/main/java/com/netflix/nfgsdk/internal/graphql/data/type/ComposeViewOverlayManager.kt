/*
 * Holds a GraphQL artwork parameters input with five optional fields, each Absent by default, so
 * only the fields a caller sets are serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ComposeViewOverlayManager (
  val artworkType: Optional<reinitForVppa?> = Optional.Absent,
  val format: Optional<ServerError?> = Optional.Absent,
  val formats: Optional<List<ServerError?>?> = Optional.Absent,
  val dimension: Optional<values?> = Optional.Absent,
  val features: Optional<NetflixAppPlatformNetflixAppPlatformImpl?> = Optional.Absent
) {
  override fun toString(): String =
      "ArtworkParams(artworkType=" + artworkType + ", format=" + format + ", formats=" + formats +
      ", dimension=" + dimension + ", features=" + features + ")"
}
