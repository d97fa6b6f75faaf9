/*
 * Declares a flat Apollo selection set of a video's typename, numeric video id, unified entity id
 * and optional title.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

/**
 * Video Summary fragment
 * Contains basic summary information about a video
 */
object VideoSummary {

    /**
     * Every field except title is non-null, so a reader can rely on __typename, videoId and
     * unifiedEntityId being present whenever the object itself is.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("videoId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type).build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
