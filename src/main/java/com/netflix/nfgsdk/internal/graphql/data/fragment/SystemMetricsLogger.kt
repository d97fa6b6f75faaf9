/*
 * Holds a parsed fragment with a required game id, an optional promo video, and optional hero and
 * landscape hero image assets whose url and key may each be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class SystemMetricsLogger(
  val gameId: Int,
  val promoVideo: PromoVideo?,
  val heroImageAsset: HeroImageAsset?,
  val landscapeHeroImageAsset: LandscapeHeroImageAsset?,
) : Fragment.Data {
  // The string form carries the fragment's GraphQL name.
  override fun toString(): String =
      "GameBillboard(gameId=$gameId, promoVideo=$promoVideo, heroImageAsset=$heroImageAsset" +
          ", landscapeHeroImageAsset=$landscapeHeroImageAsset)"

  data class PromoVideo(
    val video: Video?,
  )

  /**
   * Unlike the other nested types, both fields here are non-null, so a present Video always has a
   * type name and an id.
   */
  data class Video(
    val __typename: String,
    val videoId: Int,
  )

  data class HeroImageAsset(
    val url: String?,
    val key: String?,
  )

  data class LandscapeHeroImageAsset(
    val url: String?,
    val key: String?,
  )
}
