package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData

/**
 * What the discovery page shows: the page loaded so far, if any, and where its loading stands.
 */
data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)

/**
 * Where loading the discovery page stands.
 */
enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR,
}

/**
 * The game being played, as the menu's toolbar and billboard show it: its title and the page's
 * section that carries its billboard, once a page has loaded.
 */
data class CurrentGame(
    val title: String,
    val section: com.netflix.depp.impl.pinot.model.ServerElementSectionData.SingleItemSectionData? = null,
)
