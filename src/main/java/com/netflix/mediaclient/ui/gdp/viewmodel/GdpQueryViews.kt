/*
 * Wraps the game detail query's fragments in small view classes whose shapes match what the detail
 * page's view model reads. The fragments extension builds a GameDetailFragments from the query's
 * game, and that object builds the summary, details, artwork, box art and package views when it is
 * constructed. Extension properties on GameSummary supply the content advisory and constant empty
 * answers for the rest. Every read of the query uses safe calls, so a missing part surfaces as a
 * null field rather than an exception.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics.Developer
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsCoverVariation

/*
 * The game detail query's fragments under the names GdpViewModel reads them by. Its mapping was
 * written against names the query does not use; each view below points one of those names at the
 * field of the query that holds it. Where the query has no such field the view answers null
 * (images of a summary, availability, publisher).
 */

val PinotGameDetailPageQuery.Game.fragments: GameDetailFragments
    get() = GameDetailFragments(metric)

/**
 * Every field is computed once, at construction, so later reads see what the fragments held at
 * that moment.
 */
class GameDetailFragments(f: PinotGameDetailPageQuery.GameFragments) {
    val gameSummary: GameSummary = f.collector
    val gameDetails = GameDetailsView(f)
    // An Image is always created, even for a null URL, so callers get a non-null Image whose url
    // may be null. The primary image comes from the system collector's artwork and the secondary
    // from the logger's hero image asset.
    val artwork = ArtworkView(Image(f.systemCollector.artwork?.url), Image(f.logger.heroImageAsset?.url))
    // The box art is the first vertical artwork, the same URL that heads portraitScreenshots. With
    // no vertical artworks it is an Image with a null url.
    val boxArt = BoxArt(Image(f.metrics.verticalArtworks?.firstOrNull()?.url))
    // The entry exists only when the query has an Android installation; otherwise the PackageInfo
    // carries a null entry.
    val packageInfo = PackageInfo(f.into.androidInstallation?.let { PackageInfo.Entry(it.packageName) })
}

class Image(val url: String?)
class Text(val text: String?)
class BoxArt(val image: Image?)
class ArtworkView(val primaryImage: Image?, val secondaryImage: Image?)
class PackageInfo(val entry: Entry?) {
    class Entry(val value: String)
}

class GameDetailsView(f: PinotGameDetailPageQuery.GameFragments) {
    val orientation: GameDetailsCoverVariation? = f.metrics.orientation
    /**
     * Both lists keep the query's order, and a missing artworks list stays null rather than
     * becoming empty.
     */
    val portraitScreenshots: List<Image>? = f.metrics.verticalArtworks?.map { Image(it.url) }
    val landscapeScreenshots: List<Image>? = f.metrics.horizontalArtworks?.map { Image(it.url) }
    /**
     * Keeps one slot per similar game in query order, and a null game stays a null slot. The same
     * artwork Image serves as the summary's single image and as the box art.
     */
    val similarGames: List<SimilarGameView?>? = f.metrics.similarGames?.map { game ->
        game?.let {
            val art = Image(it.gameArtwork.artwork?.url)
            // The description is the game's tag names joined with ", ", skipping null tags and
            // null names. A game with no tags gets a null description.
            SimilarGameView(SimilarGameView.Summary(it.gameSummary.gameId, it.gameSummary.title, listOf(art), it.gameSummary.tags?.mapNotNull { tag -> tag?.displayName }?.joinToString()), BoxArt(art))
        }
    }
    /**
     * The arguments match Specs' parameters in order: modes as features, release year, maximum
     * players as player count, package size, and offline support.
     */
    val specs = Specs(
        f.metrics.features?.modes,
        f.metrics.releaseYear,
        f.metrics.features?.maximumPlayers,
        f.into.androidInstallation?.packageSizeInMb?.toString(),
        f.metrics.features?.requiresConnectivity?.toBooleanStrictOrNull()?.not()?.toString(),
    )
    val developer: Developer? = f.metrics.developer
    /**
     * Tag names with null tags and null names dropped; unlike a similar game's genre, the list is
     * not joined here.
     */
    val tags: List<String>? = f.collector.tags?.mapNotNull { it?.displayName }
    val publisher: Developer? = null
    val description: String? = f.metrics.contextualSynopsis?.text
    val maturityLevel: Int? = f.collector.gameContentAdvisory.contentAdvisory?.maturityLevel
    /**
     * Wrapped only when the trailer's video artwork is present, so a missing trailer gives a null
     * video rather than an Image with a null url.
     */
    val video: Image? = f.metric.recommendedTrailer?.video?.artwork?.let { Image(it.url) }
    /**
     * Likewise wrapped only when the query has a tagline message.
     */
    val tagline: Text? = f.metrics.taglineMessage?.let { Text(it.tagline) }

    class Specs(
        val features: List<String>?,
        val releaseYear: Int?,
        val playerCount: Int?,
        val size: String?,
        val offlineSupported: String?,
    )
}

class SimilarGameView(val gameSummary: Summary?, val boxArt: BoxArt?) {
    /** A similar game's summary with its artwork; its description is its tags, the genre its card shows. */
    class Summary(val id: Int, val title: String?, val images: List<Image?>?, val description: String?)
}

/**
 * The rating is null when the summary's advisory has no content advisory.
 */
val GameSummary.contentAdvisory: Advisory
    get() = Advisory(gameContentAdvisory.contentAdvisory?.let { Advisory.Rating(it) })
val GameSummary.images: List<Image?>? get() = null
val GameSummary.availability: Availability get() = Availability(null)
val GameSummary.description: String? get() = null

class Availability(val status: Status?) {
    class Status(val label: String?)
}

class Advisory(val rating: Rating?) {
    class Rating(advisory: GameContentAdvisory.ContentAdvisory) {
        val ratingDescription: String? = advisory.maturityDescription
        val boardName: String? = advisory.boardName
        /**
         * Each reason becomes an icon with no URL, whose value is the reason's text.
         */
        val icons: List<Icon?>? = advisory.reasons?.map { Icon(null, it.text) }
        val ratingValue: Int? = advisory.maturityLevel
        val ratingLabel: String? = advisory.certificationValue
        /**
         * Always null; no field of the advisory is read for it.
         */
        val ratingImageUrl: String? = null
        val ratingTitle: String? = advisory.i18nRating
    }

    class Icon(val url: String?, val value: Any?)
}
