/*
 * Apollo fragment data giving a game's id and its recommended trailer, where the trailer, video,
 * artwork and runtime may each be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameTrailer(
    val gameId: Int,
    val recommendedTrailer: RecommendedTrailer?
): Fragment.Data {

    data class RecommendedTrailer(
        val video: Video?
    )

    data class Video(
        val __typename: String,
        val videoId: Int,
        val artwork: Artwork?,
        val onViewable: OnViewable?,
    )

    data class Artwork(
        val url: String?,
        val key: String?
    )

    data class OnViewable(
        val runtimeSec: Int?
    )
}
