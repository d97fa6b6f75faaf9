/*
 * Holds a fixed selection tree for a query that fetches artwork URLs for a hard-coded video id
 * list. The videos field is aliased to globalAssets and given a literal one-element id list. Each
 * item reads artwork with fixed parameters, then its url. No variables are involved, so the
 * request is identical every time, and diff returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.Video
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections of the global assets (videos with artwork) query. */
object SystemMetrics {
    private val urlFields = listOf(
        CompiledField.Builder("url", StringType.type).build()
    )

    /**
     * The params argument is a literal nested map sent as an input object. It asks for WEBP
     * artwork at height 96, matched to the closest size with default scaling, plus fixed tone and
     * branding features.
     */
    private val artworkFields = listOf(
        CompiledField.Builder("artwork", LoggerState.type).arguments(
            listOf(
                CompiledArgument.Builder(
                    Video.params
                ).value(
                    mapOf(
                        "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
                        "format" to "WEBP",
                        "dimension" to mapOf(
                            "height" to 96,
                            "matchStrategy" to "CLOSEST",
                            "scaleStrategy" to "DEFAULT"
                        ),
                        "features" to mapOf(
                            "tone" to "LIGHT",
                            "forceGenreBranding" to "NETFLIX_GAMES"
                        )
                    )
                ).build()
            )
        ).selections(urlFields).build()
    )

    /**
     * The alias makes the response key globalAssets instead of videos, so parsed data must be read
     * under that key. The result is a nullable list.
     */
    private val videos = listOf(
        CompiledField.Builder(
            "videos",
            Video.type.list()
        ).alias("globalAssets")
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.videoIdsArgument)
                        .value(listOf(80148069)).build()
                )
            ).selections(artworkFields).build()
    )

    @JvmStatic
    fun diff(): List<CompiledSelection> = videos
}
