/*
 * Wraps the friends screen pieces in composable lambdas that callers can pass as slot content.
 * Private builders render them by delegating to FriendsScreen, with fixed titles, labels and
 * content descriptions. Every builder except friendsTabs passes a fresh EmptyUiEventHandler. The
 * pager builders size their pager state from helpers that return 2, matching their two tab labels.
 * Every selection or back callback goes to a private handler with an empty body, so selecting a
 * page or tab changes only the pager's own state.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.nfgsdk.R

/** Shared composable lambdas for the friends screen components. */
internal object FriendsComposables {
    /**
     * The public lambdas are created once when the object initializes, so every caller gets the
     * same instance and needs no wrapper of its own.
     */
    val backArrow: @Composable () -> Unit = { backArrowIcon() }
    val backArrowTile: @Composable () -> Unit = { backArrowTileIcon() }
    val logo: @Composable () -> Unit = { logoImage() }
    val backArrowButton: @Composable () -> Unit = { backArrowButtonIcon() }
    /**
     * These private lambdas fit each builder to a (Theme) -> Unit shape by forwarding the theme
     * they receive.
     */
    private val friendsListNarrowContent: @Composable (Theme) -> Unit = { theme -> friendsListNarrow(theme) }
    private val friendsListWideContent: @Composable (Theme) -> Unit = { theme -> friendsListWide(theme) }
    private val friendsPagerContent: @Composable (Theme) -> Unit = { theme -> friendsPager(theme) }
    private val friendsPagerValidContent: @Composable (Theme) -> Unit = { theme -> friendsPagerValid(theme) }
    private val friendsHeaderContent: @Composable (Theme) -> Unit = { theme -> friendsHeader(theme) }
    /**
     * Takes no parameters, so it fits the content slot that friendsTabs hands to
     * FriendsScreen.friendsTabs.
     */
    private val friendsContent: @Composable () -> Unit = { friendsContentBody() }
    private val friendsTabsContent: @Composable (Theme) -> Unit = { theme -> friendsTabs(theme) }

    @Composable
    private fun friendsHeader(theme: Theme) {
        FriendsScreen.friendsTitle(
            title = "Friends",
            uiHandler = EmptyUiEventHandler(),
            countEnforce = true
        )
    }

    @Composable
    private fun friendsContentBody() {
        // Renders the same title call as friendsHeader but without a theme parameter, so
        // friendsContent can wrap it.
        FriendsScreen.friendsTitle(
            title = "Friends",
            uiHandler = EmptyUiEventHandler(),
            countEnforce = true
        )
    }
    /**
     * The opt-in covers the foundation pager API that rememberPagerState belongs to.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun friendsPager(theme: Theme) {
        val uiEventHandler = EmptyUiEventHandler()
        // rememberPagerState keeps this state across recompositions and starts on page 0 with no
        // offset. The pager reads the page count through the lambda, which gives 2 here, so pages
        // 0 and 1 exist.
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { pageCount() }
        )
        // Each label pairs with one page, so this list and pageCount must stay the same length.
        val labels = listOf("Friends List", "Friends List2")
        // Narrow layout; the selected tab index goes to onPageSelected, which does nothing.
        FriendsScreen.friendsPager(
            isWide = false,
            uiEventHandler = uiEventHandler,
            pagerState = pagerState,
            tabLabels = labels,
            contentDescription = "Friends",
            onTabChanged = { onPageSelected(it) }
        )
    }
    /**
     * Same setup as friendsPager but in the wide layout, with its own count helper and selection
     * handler.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun friendsPagerValid(theme: Theme) {
        val uiEventHandler = EmptyUiEventHandler()
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { validPageCount() }
        )
        val labels = listOf("Friends List", "Friends List2")
        FriendsScreen.friendsPager(
            isWide = true,
            uiEventHandler = uiEventHandler,
            pagerState = pagerState,
            tabLabels = labels,
            contentDescription = "Friends",
            onTabChanged = { onValidPageSelected(it) }
        )
    }

    @Composable
    private fun friendsListWide(theme: Theme) {
        val uiEventHandler = EmptyUiEventHandler()
        // The wide list variant includes the logo, and the Int passed to onBackPressed goes to a
        // no-op handler.
        FriendsScreen.friendsList(
            includeLogo = true,
            uiEventHandler = uiEventHandler,
            contentDescription = "Friends",
            onBackPressed = { onLogoPageSelected(it) }
        )
    }

    @Composable
    private fun friendsListNarrow(theme: Theme) {
        val uiEventHandler = EmptyUiEventHandler()
        // Narrow list variant without the logo; its back callback also lands in a no-op handler.
        FriendsScreen.friendsList(
            includeLogo = false,
            uiEventHandler = uiEventHandler,
            contentDescription = "Friends",
            onBackPressed = { onNarrowPageSelected(it) }

        )
    }
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun friendsTabs(theme: Theme) {
        // FriendsScreen.friendsTabs composes the friendsContent lambda as its tab content, in the
        // wide layout.
        FriendsScreen.friendsTabs(
            isWide = true,
            onTabChanged = { onTabChanged(it) },
            content = friendsContent
        )
    }

    /**
     * Returns 2 to match the two entries in the labels list that friendsPager passes.
     */
    private fun pageCount(): Int {
        return 2
    }

    private fun validPageCount(): Int {
        return 2
    }

    /**
     * The selection and back handlers below have empty bodies, so the indices they receive are
     * dropped.
     */
    private fun onPageSelected(it: Int) {}

    private fun onTabChanged(it: Int) {}

    private fun onLogoPageSelected(it: Int) {}

    private fun onValidPageSelected(it: Int) {}

    private fun onNarrowPageSelected(it: Int) {}

    /**
     * The AutoMirrored icon flips in right-to-left layouts, and its description comes from a
     * string resource so it can be localized.
     */
    @Composable
    private fun backArrowIcon() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description)
        )
    }

    /**
     * Renders the same icon and description as backArrowIcon.
     */
    @Composable
    private fun backArrowTileIcon() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description),
        )
    }

    @Composable
    private fun backArrowButtonIcon() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description),
        )
    }

    /**
     * Draws the logo vector at 31dp, scaled with Fit to keep its aspect ratio. The null
     * description lets accessibility services skip it as decorative.
     */
    @Composable
    private fun logoImage() {
        Image(
            ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier.size(31.dp),
            contentScale = ContentScale.Fit
        )
    }
}
