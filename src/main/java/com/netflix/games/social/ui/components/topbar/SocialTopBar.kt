package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/** The social screens' top bar: [TopBar] with the screen's title and back button. */
@Composable
fun SocialTopBar(title: String?, uiEventHandler: UiEventHandler, modifier: Modifier = Modifier) =
    TopBar(title, uiEventHandler, modifier)
