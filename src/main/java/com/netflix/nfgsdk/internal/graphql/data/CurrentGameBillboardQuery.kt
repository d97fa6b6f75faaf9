/*
 * Describes a GraphQL query that takes an artwork-parameter variable. It fetches the current
 * platform game's id, unified entity id and an image, plus the gateway's request details. The data
 * adapter parses the response and the variables adapter writes the variable. rootField builds the
 * field tree from the shared selections. The nested data classes follow the document's shape, from
 * Data down to the image's url and key.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQueryAdapters as CurrentGameBillboardQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.BillboardVariablesAdapter as CurrentGameBillboardQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentGameBillboardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager as ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryRoot
import serialization.ResponseWriter

public data class CurrentGameBillboardQuery(
  public val imageParamsForAnimatedGameBillboard: ArtworkParams
) : s0_2<CurrentGameBillboardQuery.Data> {
  public override fun adapter(): a_2<Data> = CurrentGameBillboardQueryAdapter.DataAdapter.d()

  public override fun document(): String = OperationDocument

  /**
   * Returns the same fixed identifier for every instance, whatever the variable holds, while
   * data-class equality does compare the variable.
   */
  public override fun id(): String = "39aa6b91-ff3b-453e-b780-1a8e1343d690"

  public override fun name(): String = "currentGameBillboard"

  /**
   * withDefaults is not used, and the whole query instance is passed so the adapter can read
   * imageParamsForAnimatedGameBillboard.
   */
  public override fun serializeVariables(writer: ResponseWriter,
      customScalarAdapters: z_2, withDefaults: Boolean): Unit =
      CurrentGameBillboardQueryVariablesAdapter.write(writer, this, customScalarAdapters)

  public override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data",
      QueryRoot.type).d(CurrentGameBillboardQuerySelections.selections).c()

  public data class Data(
    public val ngpCurrentPlatformGame: NgpCurrentPlatformGame?,
    public val gatewayRequestDetails: GatewayRequestDetails?
  ) : com.apollographql.apollo.api.Query.Data

  public data class NgpCurrentPlatformGame(
    public val game: Game?
  )

  public data class Game(
    public val gameId: Int,
    public val unifiedEntityId: String,
    public val heroImageAsset: HeroImageAsset?
  )

  /**
   * Filled from the artwork field, which the document renames heroImageAsset and sizes by the
   * query's variable. Both url and key may be absent.
   */
  public data class HeroImageAsset(
    public val url: String?,
    public val key: String?
  )

  public data class GatewayRequestDetails(
    public val __typename: String,
    public val requestId: String?
  )

  public companion object {
    /**
     * The variable is declared non-null (ArtworkParams!), so every request must carry it.
     */
    public val OperationDocument: String
      get() = "query currentGameBillboard(\$imageParamsForAnimatedGameBillboard: ArtworkParams!) { ngpCurrentPlatformGame { game { gameId unifiedEntityId heroImageAsset: artwork(params: \$imageParamsForAnimatedGameBillboard) { url key } } } gatewayRequestDetails { __typename requestId } }"
  }
}
