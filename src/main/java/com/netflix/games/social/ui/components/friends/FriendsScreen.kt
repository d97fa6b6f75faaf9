/*
 * Forwards each call unchanged to one of the top bar composables, matching parameters by position
 * and by name. There is no state and no logic here, so what each entry point shows and when its
 * callbacks fire is entirely up to the bar it calls. A parameter's name here does not decide where
 * it goes: only its position in the forwarded call does.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.topbar.AnimatedPagerTopBar
import com.netflix.games.social.ui.components.topbar.AnimatedScrimBox
import com.netflix.games.social.ui.components.topbar.AnimatedTopBar
import com.netflix.games.social.ui.components.topbar.TopBar
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * The social screens' top bars (`components/topbar/TopBars.kt`) under the names their compiled
 * previews ([FriendsComposables]) call them by, matched by shape: the bar with a title and the back
 * to game button, the pager bar, the bar with the logo (each with its scrim flag, handler, title and
 * height callback) and the scrim box around other content.
 */
internal object FriendsScreen {
    /**
     * The countEnforce flag becomes showBackToGameButton as it is, and a null title is passed
     * through.
     */
    @Composable
    fun friendsTitle(title: String?, uiHandler: UiEventHandler, countEnforce: Boolean) =
        TopBar(title, uiHandler, showBackToGameButton = countEnforce)

    /**
     * contentDescription becomes the bar's title, and onTabChanged is handed on as the bar's
     * onMeasured callback, so it receives whatever that callback is given.
     */
    @Composable
    fun friendsPager(
        isWide: Boolean,
        uiEventHandler: UiEventHandler,
        pagerState: PagerState,
        tabLabels: List<String>,
        contentDescription: String?,
        onTabChanged: (Int) -> Unit,
    ) = AnimatedPagerTopBar(isWide, uiEventHandler, pagerState, tabLabels, title = contentDescription, onMeasured = onTabChanged)

    /**
     * includeLogo fills the bar's first parameter, and the nullable onBackPressed is handed on as
     * onMeasured.
     */
    @Composable
    fun friendsList(includeLogo: Boolean, uiEventHandler: UiEventHandler, contentDescription: String?, onBackPressed: ((Int) -> Unit)?) =
        AnimatedTopBar(includeLogo, uiEventHandler, title = contentDescription, onMeasured = onBackPressed)

    /**
     * The nullable callback goes to the scrim box's second parameter, and content is passed by
     * name.
     */
    @Composable
    fun friendsTabs(isWide: Boolean, onTabChanged: ((Int) -> Unit)?, content: @Composable () -> Unit) =
        AnimatedScrimBox(isWide, onTabChanged, content = content)
}
