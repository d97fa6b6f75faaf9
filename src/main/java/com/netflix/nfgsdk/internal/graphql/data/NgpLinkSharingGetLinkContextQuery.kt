/*
 * Describes a GraphQL query that resolves a shared link URL into its context, which is either the
 * sharing player's fields with an optional payload or one of two error results. The single url
 * variable is written in serializeVariables through the UrlInputAdapter alias. document() supplies
 * the operation text, and adapter() wraps LinkContextQuery to fill Data. The result field is
 * polymorphic, and its __typename decides which of the three On members holds data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetLinkContextResponseAdapter as NgpLinkSharingGetLinkContext
import com.netflix.nfgsdk.internal.graphql.data.adapter.UrlInputAdapter as NgpLinkSharingGetLinkContextVariables
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.LinkContextSelections as NgpLinkSharingRoot
import com.netflix.nfgsdk.internal.graphql.data.type.Query

import serialization.ResponseWriter

data class NgpLinkSharingGetLinkContextQuery(val url: String) : s0_2<NgpLinkSharingGetLinkContextQuery.Data> {

  override fun id(): String = "bf99f578-4c00-486b-8a8a-099f6aa811c3"

  override fun name(): String = "NgpLinkSharingGetLinkContext"

  override fun document(): String = Companion.document()

  override fun adapter(): a_2<Data> = b_2.d(NgpLinkSharingGetLinkContext.LinkContextQuery)

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", Query.type).d(NgpLinkSharingRoot.root).c()

  override fun serializeVariables(writer: ResponseWriter, adapters: z_2, withDefaults: Boolean) {
    // The query itself is passed, so the adapter reads url from it; withDefaults is not forwarded.
    NgpLinkSharingGetLinkContextVariables.toJson(writer,this,adapters)
  }


  data class Data(val ngpLinks_getLinkContext: NgpLinks_getLinkContext?) : com.apollographql.apollo.api.Query.Data




  /**
   * Only the On field whose inline fragment matches __typename can hold data. A type outside the
   * three listed fragments leaves all three of them null.
   */
  data class NgpLinks_getLinkContext(val __typename: String,val onNGPLinks_GetLinkContextSuccess: OnNGPLinks_GetLinkContextSuccess?,val onNGPLinks_LinkNotFoundError: OnNGPLinks_LinkNotFoundError?,val onNGPLinks_LinkError: OnNGPLinks_LinkError?)

  data class OnNGPLinks_GetLinkContextSuccess(val link: Link)

  /**
   * player and payload are both nullable, so a resolved link may come without a player, without
   * payload text, or without both.
   */
  data class Link(val player: Player?,val payload: String?)

  /**
   * playerFields holds the playerFields fragment: the player id, the full handle, and a profile
   * icon at SQUARE_320 size that resolves to either a url or an unavailable-error message.
   */
  data class Player(val __typename: String,val playerFields: PlayerFields)

  /**
   * The not-found and general link errors share one shape, so callers tell them apart only by
   * which field of NgpLinks_getLinkContext is set.
   */
  data class OnNGPLinks_LinkNotFoundError(val developerMessage: String?)

  data class OnNGPLinks_LinkError(val developerMessage: String?)

  companion object {
    // GraphQL operation text sent for this query
    fun document(): String = "query NgpLinkSharingGetLinkContext(\$url: String!) { ngpLinks_getLinkContext(url: \$url) { __typename ... on NGPLinks_GetLinkContextSuccess { link { player { __typename ...playerFields } payload } } ... on NGPLinks_LinkNotFoundError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
  }

}
