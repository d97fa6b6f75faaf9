/*
 * Holds the parsed result of one GraphQL fragment: an optional unified entity pairing its
 * __typename with MovieOrShowEntity data, and optional contextual artwork whose vertical artwork
 * pairs a __typename with BasicImage data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReader as MovieOrShowEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector as BasicImage

data class PinotBoxShotEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data, EntityElementFragment {
  data class UnifiedEntity(
    val __typename: String,
    val movieOrShowEntity: MovieOrShowEntity
  )

  data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?
  )

  data class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage
  )
}
