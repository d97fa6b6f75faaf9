package com.netflix.games.social.ui.components.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The pager top bar's name for the social tabs ([com.netflix.games.social.ui.components.tabs.PagerTabs]). */
@Composable
fun PagerTabs(pagerState: PagerState, tabs: List<String>, modifier: Modifier = Modifier) =
    com.netflix.games.social.ui.components.tabs.PagerTabs(pagerState, tabs, modifier)
