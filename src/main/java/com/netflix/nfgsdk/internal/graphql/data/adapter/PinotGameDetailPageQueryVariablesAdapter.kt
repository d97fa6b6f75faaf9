/*
 * Writes the variables of a PinotGameDetailPageQuery as five name and value pairs: gameId, then
 * four image parameter sets that all go through ImageParamsInputAdapter with the same wrapping.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import p3.g_2

object PinotGameDetailPageQueryVariablesAdapter {
  /**
   * Only the pairs are written, in the order of the statements below; no object is opened or
   * closed, so the writer must already be inside one.
   */
  fun serializeVariables(
    writer: g_2,
    query: PinotGameDetailPageQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("gameId")
    // gameId uses a different member of Adapters than the image variables.
    Adapters.b.toJson(writer, customScalarAdapters, query.gameId)

    writer.name("imageParamsForGamesIcon")
    // Each image variable builds its own wrapper with identical arguments; only the name and the
    // query property differ.
    Adapters.d(com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter,
        false, 1, null).toJson(writer, customScalarAdapters, query.imageParamsForGamesIcon)

    writer.name("imageParamsForGamesBillboardBackground")
    Adapters.d(com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter,
        false, 1, null).toJson(writer, customScalarAdapters, query.imageParamsForGamesBillboardBackground)

    writer.name("imageParamsForLandscapeGamesBillboardBackground")
    Adapters.d(com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter,
        false, 1, null).toJson(writer, customScalarAdapters, query.imageParamsForLandscapeGamesBillboardBackground)

    writer.name("imageParamsForGamesTrailerStillImage")
    Adapters.d(com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter,
        false, 1, null).toJson(writer, customScalarAdapters, query.imageParamsForGamesTrailerStillImage)
  }
}
