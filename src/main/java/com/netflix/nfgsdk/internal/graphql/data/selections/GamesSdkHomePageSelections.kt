/*
 * Builds Apollo compiled selection trees describing one operation that asks for the games home
 * page and a fixed set of artwork assets in a single request. The public selections list is the
 * root. It pulls in typeSelections for the page and artworkSelections for the assets, and
 * artworkSelections in turn nests urlSelections. Kotlin runs object initializers top to bottom, so
 * each private list must stay declared above the list that reads it, or the reading list would
 * capture null at load time.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionListPageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AddAttribute
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkAssets
import com.netflix.nfgsdk.internal.graphql.data.type.BlockPlayerModal
import com.netflix.nfgsdk.internal.graphql.data.type.SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Snapshots

object GamesSdkHomePageSelections {
  /**
   * The non-null __typename lets the response reader check the page's concrete type against the 15
   * names below. SectionListPageSelections are read only when the type is one of them; otherwise
   * only __typename is kept.
   */
  private val typeSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", SchemaTypes.stringType.notNull()).build(),
      CompiledFragment.Builder(
        "PinotSectionListPage",
        listOf(
          "AB71816_PinotDefaultDetailsPage",
          "CREX_PinotConversationalQuerySearchPage",
          "PinotDefaultBrowsePage",
          "PinotDefaultEntitySearchPage",
          "PinotDefaultGamesSdkHomePage",
          "PinotDefaultGamesSdkPage",
          "PinotDefaultHomePage",
          "PinotDefaultKidsHubHomePage",
          "PinotDefaultMobileFeedsPage",
          "PinotDefaultPostPlayPage",
          "PinotDefaultPreQuerySearchPage",
          "PinotDefaultQuerySearchPage",
          "PinotDetDefaultPreAppPage",
          "PinotMessagingDefaultPage",
          "PinotPausedPlaybackAdPage",
        ),
      )
        .selections(SectionListPageSelections.selections)
        .build(),
    )

  private val urlSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("url", SchemaTypes.stringType).build(),
    )

  /**
   * Each asset yields a non-null unifiedEntityId and one artwork. The artwork's image parameters
   * are a literal object, not a variable, so every call asks for the same image: WEBP, height 96,
   * closest match. Changing any value here changes the field's arguments and therefore how a
   * normalized cache keys the result.
   */
  private val artworkSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("unifiedEntityId", Snapshots.slot.idType().notNull()).build(),
      CompiledField.Builder("artwork", Artwork.artwork.artworkType())
        .arguments(
          listOf(
            CompiledArgument.Builder(ArtworkAssets.artworkAsset.imageParamsType())
              .value(
                mapOf(
                  "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
                  "format" to "WEBP",
                  "dimension" to mapOf(
                    "height" to 96,
                    "matchStrategy" to "CLOSEST",
                    "scaleStrategy" to "DEFAULT",
                  ),
                  "features" to mapOf(
                    "tone" to "LIGHT",
                    "forceGenreBranding" to "NETFLIX_GAMES",
                  ),
                ),
              )
              .build(),
          ),
        )
        .selections(urlSelections)
        .build(),
    )

  /**
   * The page field takes its options from the operation variable named options. The videos field
   * has its ids fixed to one literal and is read from the response under the alias globalAssets
   * rather than under videos.
   */
  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("pinotGamesSdkHomePage", AddAttribute.pinotPage.pageType())
        .arguments(
          listOf(CompiledArgument.Builder(BlockPlayerModal.options.optionsType()).value(CompiledVariable("options")).build()),
        )
        .selections(typeSelections)
        .build(),
      CompiledField.Builder("videos", ArtworkAssets.artworkAsset.assetType().list())
        .alias("globalAssets")
        .arguments(listOf(CompiledArgument.Builder(BlockPlayerModal.options.idsType()).value(listOf(80148069)).build()))
        .selections(artworkSelections)
        .build(),
    )
}
