/*
 * Describes, as a static Apollo selection tree, the billboard fields a query asks for: an id,
 * optional headlines, a list of orientation entries, and a banner whose artwork is requested with
 * fixed parameters. Inner lists are built first and referenced by the outer ones, so declaration
 * order matters. fields() returns the shared top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType as ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as Image
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientationMetadata as OrientationMetadata

/** Compiled GraphQL selections for a billboard: headlines, orientation metadata and banner artwork. */
object BillboardFragment {
    private val orientationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("orientation", Orientation.type.notNull()).build(),
        CompiledField.Builder("showGradient", GraphQLBoolean.type.notNull()).build()
    )

    private val urlFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build()
    )

    /**
     * The artwork arguments are literal values fixed at build time, not query variables, so every
     * billboard request sends the same artwork type, WEBP format, height 96 with CLOSEST matching,
     * and LIGHT tone. Changing them means editing this map. Only the url, which may be null, is
     * selected from the result.
     */
    private val artworkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("artwork", Image.type).arguments(
            listOf(
                CompiledArgument.Builder(ContextualArtwork.paramsArgument()).value(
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
                            "forceGenreBranding" to "N_GAMES"
                        )
                    )
                ).build()
            )
        ).selections(urlFields).build()
    )

    /**
     * orientationMetadata is a nullable list whose elements must each carry a non-null orientation
     * and showGradient; banner is nullable, so artwork may be missing at either level.
     */
    private val entityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("headline", GraphQLString.type).build(),
        CompiledField.Builder("subHeadline", GraphQLString.type).build(),
        CompiledField.Builder("orientationMetadata", OrientationMetadata.type.list()).selections(
            orientationFields
        ).build(),
        CompiledField.Builder("banner", ContextualArtwork.type()).selections(artworkFields).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = entityFields
}
