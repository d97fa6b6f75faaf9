/*
 * Holds the data of an app icon entity as nested immutable records: an optional unified entity
 * with game details and tags, an optional press action, and optional artwork wrapping an image. It
 * implements i0_2 and EntityElementFragment, so it fits where either type is expected.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector as BasicImage

data class PinotAppIconEntityTreatment(
    val unifiedEntity: UnifiedEntity?,
    val onPress: OnPress?,
    val contextualArtwork: ContextualArtwork?,
) : i0_2, EntityElementFragment {
    data class UnifiedEntity(
        val __typename: String,
        val onGame: OnGame?,
        val subGameInfo: SubGameInfo?,
    )

    /**
     * gameId, detailsPageType and unifiedEntityId are required; title and tags may be absent, and
     * tags may hold null entries.
     */
    data class OnGame(
        val gameId: Int,
        val detailsPageType: DetailsPageType,
        val unifiedEntityId: String,
        val title: String?,
        val tags: List<Tag?>?,
    )

    data class Tag(
        val id: Int?,
        val displayName: String?,
        val isDisplayable: Boolean?,
    )

    data class OnPress(
        val __typename: String,
        val anyAction: AnyAction,
    )

    data class ContextualArtwork(
        val icon: Icon?,
    )

    data class Icon(
        val __typename: String,
        val basicImage: BasicImage,
    )
}
