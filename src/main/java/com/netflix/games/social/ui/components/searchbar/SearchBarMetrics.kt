package com.netflix.games.social.ui.components.searchbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.topbar.SocialTopBar
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * The social list's top bar, below the status bar: the screen's [title] and its back button. The
 * bar has no search field in this build, so [search] changes nothing.
 */
@Composable
fun statefulSearchBarMetrics(title: String, uiEventHandler: UiEventHandler, search: Boolean = true) =
    SocialTopBar(title, uiEventHandler, Modifier.windowInsetsPadding(WindowInsets.statusBars))
