package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * A game of the "more games like this" row. Positions follow [GdpViewModel]'s call, names the
 * row's reads.
 */
data class SimilarGame(
    val id: Int,
    val title: String,
    val artworkUrl: String,
    val boxArtUrl: String,
    val genre: String?,
    val sharedMetadataUUID: String?,
)
