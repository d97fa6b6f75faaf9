package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame as AboutGameBlock

/** The profile settings sheet's name for the about-game block of a game's versions. */
@Composable
fun AboutGame(game: MenuAboutGame?, modifier: Modifier = Modifier) = AboutGameBlock(menuState = game, modifier = modifier)
