/*
 * Declares the Apollo selection set for an entity plus its vertical box art. The entity's fields
 * come from VideoTypeFragment.root for any of the fifteen listed entity types, and the image
 * fields come from KeyUrlFragment.root. The artwork argument is bound to the variable
 * imageParamsForBoxart, so any operation that includes this selection has to declare that
 * variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType as ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.KeyUrlFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.VideoTypeFragment
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

/**
 * Unified Entity Artwork fragment
 * Used for fetching artwork data for entities
 */
object UnifiedEntityArtwork {

    /**
     * The artwork is aliased to verticalArtwork, so its result is stored under that key. GraphQL
     * therefore allows the same artwork field to appear again under another alias with other
     * arguments, such as the icon selection in EntityAction. If unifiedEntity has a __typename
     * outside the fifteen listed types, only __typename is read. Artwork of any type other than
     * Image likewise yields only __typename.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("unifiedEntity", UnifiedEntity.type)
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("UnifiedEntity", 
                    listOf("AndroidGame", "CloudGame", "Game", "IosGame", "Channel", "Character", 
                           "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", 
                           "Person", "Season", "Show", "Supplemental"))
                    .selections(VideoTypeFragment.root)
                    .build()
            ))
            .build(),
        CompiledField.Builder("contextualArtwork", ContextualArtwork.type())
            .selections(listOf(
                CompiledField.Builder("artwork", Artwork.type)
                    .alias("verticalArtwork")
                    .arguments(listOf(
                        CompiledArgument.Builder(ContextualArtwork.paramsArgument())
                            .value(CompiledVariable("imageParamsForBoxart")).build()
                    ))
                    .selections(listOf(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                        CompiledFragment.Builder("Image", listOf("Image")).selections(KeyUrlFragment.root).build()
                    ))
                    .build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
