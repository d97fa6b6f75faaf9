/*
 * Models the content advisory the detail page shows, the board it comes from and the icons that go
 * with it. AdvisoryBoard's factory wraps a name exactly as given. ContentAdvisoryProvider's
 * factory hands back a fresh provider on every call, whatever board is passed.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

/**
 * A game's content advisory as the detail page shows it. Positions follow [GdpViewModel]'s call;
 * the names are the page's reads where it reads one, else chosen.
 */
data class ContentAdvisory(
    val ratingDescription: String?,
    val i18nRating: String?,
    val ratingShortDescription: String?,
    val maturityDescription: String?,
    val icons: List<ContentAdvisoryIcon?>?,
    val certificationValue: String?,
    val advisoryBoard: AdvisoryBoard?,
    val ratingValue: String?,
    val ratingLabel: String?,
    val boardId: Int?,
    val ratingImageUrl: String?,
    val ratingTitle: String?,
    val maturityLevel: Int?,
    val iconWidth: Float,
    val iconHeight: Float,
    val certificationRatingId: Int?,
    val reasons: String?,
)

/** One advisory icon: its image and the text it stands for. */
data class ContentAdvisoryIcon(
    val url: String,
    val text: String?,
)

/** The rating board an advisory comes from, by its name. */
data class AdvisoryBoard(val name: String) {
    companion object {
        /**
         * Wraps the name as given. Because AdvisoryBoard is a data class, equal names give equal
         * boards.
         */
        fun getAdvisoryBoard(name: String): AdvisoryBoard = AdvisoryBoard(name)
    }
}

/**
 * Finds the rating icon of an advisory for its board. The SDK ships no board's rating art, so
 * every board answers none and the page shows the rating text alone.
 */
fun interface ContentAdvisoryProvider {
    fun getRatingIconResource(context: Context, advisory: ContentAdvisory, large: Boolean): Int?

    companion object {
        // Ignores board. The lambda returns null for any context, advisory and size flag.
        fun getProvider(board: AdvisoryBoard?): ContentAdvisoryProvider = ContentAdvisoryProvider { _, _, _ -> null }
    }
}
