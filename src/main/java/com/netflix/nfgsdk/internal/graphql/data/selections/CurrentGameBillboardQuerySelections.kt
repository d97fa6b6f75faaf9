/*
 * Builds the selection tree for one request that reads the current platform game's billboard
 * artwork along with gateway request details. The lists nest inside out: urlKeySelections under
 * the aliased artwork field, gameSelections under game, that under ngpCurrentPlatformGame, and
 * requestSelections under gatewayRequestDetails. Each list must stay declared above the list using
 * it, because object properties initialise in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.ActionTracked as CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.GatewayRequestDetails as EndSession
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as ResetState
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Game as ShouldSample
import com.netflix.nfgsdk.internal.graphql.data.type.ID as Snapshots

/**
 * Two root fields are fetched in one request. Neither is marked non-null, so the current game or
 * the gateway details may each be absent.
 */
object CurrentGameBillboardQuerySelections {
  /**
   * url and key are both nullable, so an artwork may lack either.
   */
  private val urlKeySelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("url", SchemaTypes.type).build(),
      CompiledField.Builder("key", SchemaTypes.type).build(),
    )

  /**
   * gameId, read as the Int scalar, and unifiedEntityId are non-null, so a game present in the
   * response always has both. artwork is returned under the alias heroImageAsset and takes its
   * image parameters from the imageParamsForAnimatedGameBillboard variable, which the operation
   * must declare under exactly that name.
   */
  private val gameSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("gameId", ResetState.type.notNull()).build(),
      CompiledField.Builder("unifiedEntityId", Snapshots.type.notNull()).build(),
      CompiledField.Builder("artwork", Artwork.type)
        .alias("heroImageAsset")
        .arguments(
          listOf(
            CompiledArgument.Builder(ShouldSample.firstParamsArgument)
              .value(CompiledVariable("imageParamsForAnimatedGameBillboard"))
              .build(),
          ),
        )
        .selections(urlKeySelections)
        .build(),
    )

  private val gameFieldSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("game", ShouldSample.type).selections(gameSelections).build(),
    )

  private val requestSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", SchemaTypes.type.notNull()).build(),
      CompiledField.Builder("requestId", SchemaTypes.type).build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("ngpCurrentPlatformGame", CurrentPlatformGame.type)
        .selections(gameFieldSelections)
        .build(),
      CompiledField
        .Builder("gatewayRequestDetails", EndSession.type)
        .selections(requestSelections)
        .build(),
    )
}
