/*
 * Models a standard boxshot treatment as an Apollo fragment that also implements
 * EntityElementFragment, pairing an entity with its vertical artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReader as MovieOrShowEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector as BasicImage

/**
 * Both members are nullable, so a consumer must handle a treatment with no entity or no artwork.
 */
data class PinotStandardBoxshotEntityTreatment(
    val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork?
) : Fragment.Data, EntityElementFragment {

    data class ContextualArtwork(
        val verticalArtwork: VerticalArtwork?
    )

    data class UnifiedEntity(
        val __typename: String,
        val movieOrShowEntity: MovieOrShowEntity
    )

    /**
     * The image sits behind two nullable levels, contextualArtwork and then verticalArtwork,
     * before basicImage is reached.
     */
    data class VerticalArtwork(
        val __typename: String,
        val basicImage: BasicImage
    )
}
