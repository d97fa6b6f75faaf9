package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.EndSession
import com.netflix.nfgsdk.internal.graphql.data.type.ResetState
import com.netflix.nfgsdk.internal.graphql.data.type.SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldSample
import com.netflix.nfgsdk.internal.graphql.data.type.Snapshots

/**
 * Two root fields are fetched in one request. Neither is marked non-null, so the current game or
 * the gateway details may each be absent.
 */
object CurrentPlatformGameSelections {
  private val urlKeySelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("url", SchemaTypes.stringType).build(),
      CompiledField.Builder("key", SchemaTypes.stringType).build(),
    )

  private val gameSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("gameId", ResetState.testIdentity.idType().notNull()).build(),
      CompiledField.Builder("unifiedEntityId", Snapshots.slot.idType().notNull()).build(),
      CompiledField.Builder("artwork", Artwork.artwork.artworkType())
        .alias("heroImageAsset")
        .arguments(
          listOf(
            CompiledArgument.Builder(ShouldSample.image.imageType())
              .value(CompiledVariable("imageParamsForAnimatedGameBillboard"))
              .build(),
          ),
        )
        .selections(urlKeySelections)
        .build(),
    )

  private val gameFieldSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("game", ShouldSample.image.gameRefType()).selections(gameSelections).build(),
    )

  private val requestSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", SchemaTypes.stringType.notNull()).build(),
      CompiledField.Builder("requestId", SchemaTypes.stringType).build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("ngpCurrentPlatformGame", CurrentPlatformGame.currentPlatformGame.gameType())
        .selections(gameFieldSelections)
        .build(),
      CompiledField
        .Builder("gatewayRequestDetails", EndSession.gatewayDetails.detailsType())
        .selections(requestSelections)
        .build(),
    )
}
