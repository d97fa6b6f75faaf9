/*
 * Builds a selection set with a non-null __typename first, then an inline fragment on Video whose
 * possible types are Episode, Movie, Season, Show and Supplemental. The fields inside that
 * fragment come from VideoSelections.getFields().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.VideoSummary as VideoSelections

object VideoTypeFragment {
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Video", listOf("Episode", "Movie", "Season", "Show", "Supplemental"))
            .selections(VideoSelections.getFields())
            .build()
    )
}
