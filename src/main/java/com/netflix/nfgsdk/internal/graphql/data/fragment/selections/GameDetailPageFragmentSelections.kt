/*
 * Exposes the game detail page fragments' selection lists, each as an object's root property. Two
 * roots are getters that forward to lists built elsewhere on every read. The other four are built
 * once through the private field helper, where only gameId gets its own non-null ID type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.ID

/**
 * The selections of the game detail page's six fragments under the names `GamesSelections` gives
 * them. GameDetails and GameSummary reuse the fragments' own selections; the other four list
 * their fields as the document selects them (which of the names `CompositeMetricsCollector`,
 * `StatefulSystemMetricsCollector` and `GameStatusFragmentSelections` stands for the billboard,
 * the trailer and the installation info is read from their order, not stated).
 */
object GameDetailsFragmentSelections {
  val root: List<CompiledSelection> get() = GameDetailsSelections.getSelections()
}

object GameSummaryFragmentSelections {
  val root: List<CompiledSelection> get() = GameSelections.collectorFields
}

/**
 * Every field it builds, nested objects included, is typed StringType.type, with an optional
 * alias. For example, field("artwork", "heroImageAsset", *keyUrl) gives artwork aliased as
 * heroImageAsset and selecting url and key.
 */
private fun field(name: String, alias: String? = null, vararg sub: CompiledField): CompiledField =
    CompiledField.Builder(name, StringType.type).alias(alias).selections(sub.toList()).build()

private val keyUrl = arrayOf(field("url"), field("key"))

/** GameBillboard. */
object CompositeMetricsCollector {
  // The same artwork field is selected twice under two aliases, so the response holds
  // heroImageAsset and landscapeHeroImageAsset as separate keys.
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId", ID.type.notNull()).build(),
    field("promoVideo", null, field("video", null, field("__typename"), field("videoId"))),
    field("artwork", "heroImageAsset", *keyUrl),
    field("artwork", "landscapeHeroImageAsset", *keyUrl),
  )
}

/** GameTrailer. */
object StatefulSystemMetricsCollector {
  /**
   * promoVideo is renamed recommendedTrailer in the response, and its video adds runtimeSec and an
   * artwork url/key pair.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId", ID.type.notNull()).build(),
    field("promoVideo", "recommendedTrailer", field("video", null, field("__typename"), field("videoId"), field("runtimeSec"), field("artwork", null, *keyUrl))),
  )
}

/** GameInstallationInfo. */
object GameStatusFragmentSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId", ID.type.notNull()).build(),
    field("androidInstallation", null, field("minMemoryGb"), field("minSdkVersion"), field("packageSizeInMb"), field("numProcessors"), field("packageName"), field("appStoreUrl")),
  )
}

/** GameArtwork. */
object GameArtworkFragmentSelections {
  /**
   * The alias equals the field name, so the response key stays artwork, and key is listed before
   * url.
   */
  val root: List<CompiledSelection> = listOf(field("artwork", "artwork", field("key"), field("url")))
}
