/*
 * Holds the discovery page's state and the current game as immutable values, so every update is a
 * new copy. A fresh state has no page and is INITIAL. A CurrentGame with no section, as
 * continuePlayGame makes, has an empty button list. The buttons getter also drops null entries and
 * entries that have no Hawkins button.
 */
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
    /**
     * Only LOADING counts as a pending fetch for getHasFetchPending.
     */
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
) {
    /** The billboard's buttons (play, resume, friends, achievements), as the page gives them. */
    val buttons: List<com.netflix.nfgsdk.internal.graphql.data.fragment.Button>
        get() = section?.data?.singleItem?.entity?.pinotUIEntity?.pinotPlayGameBillboardEntityTreatment
            ?.buttons.orEmpty().mapNotNull { it?.pinotButton?.pinotHawkinsButton }

    companion object {
        /** A game being played, before any page has loaded. */
        fun continuePlayGame(title: String) = CurrentGame(title)
    }
}
