/*
 * Builds a selection tree that pairs an entity with its contextual artwork. Both branches use
 * __typename plus an inline fragment, reusing VideoTypeFragment.root for the entity and
 * KeyUrlFragment.root for the image, so their fields come from those shared lists. The artwork
 * argument is bound to the operation variable imageParamsForBoxart, so any operation that includes
 * these fields must declare it. EntityTreatmentFragment reuses fields() for box-shot treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType as ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as Image
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

/** Compiled GraphQL selections for an entity together with its vertical contextual artwork. */
object ContextualArtworkFragment {
    /**
     * The UnifiedEntity fragment's fields are read only when __typename is one of the fifteen
     * listed concrete types; any other type yields just __typename.
     */
    private val unifiedEntityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "UnifiedEntity",
            listOf(
                "AndroidGame", "CloudGame", "Game", "IosGame", "Channel", "Character", "Episode",
                "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show",
                "Supplemental"
            )
        ).selections(VideoTypeFragment.root).build()
    )

    private val imageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Image", listOf("Image")).selections(KeyUrlFragment.root).build()
    )

    /**
     * The alias makes the response key verticalArtwork while the server field stays artwork, so
     * parsers must look under the alias.
     */
    private val artworkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("artwork", Image.type).alias("verticalArtwork").arguments(
            listOf(
                CompiledArgument.Builder(ContextualArtwork.paramsArgument()).value(CompiledVariable("imageParamsForBoxart")).build()
            )
        ).selections(imageFields).build()
    )

    private val entityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("unifiedEntity", UnifiedEntity.type).selections(
            unifiedEntityFields
        ).build(),
        CompiledField.Builder("contextualArtwork", ContextualArtwork.type()).selections(artworkFields).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = entityFields
}
