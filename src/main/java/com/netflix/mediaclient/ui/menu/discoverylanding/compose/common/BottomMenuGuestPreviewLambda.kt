/*
 * Declares a private suspend function over a LiveDataScope of MenuAboutGame whose body calls
 * getFakeMenuABoutGame.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

private suspend fun BottomMenuGuestPreviewLambda(it: LiveDataScope<MenuAboutGame>) {
    getFakeMenuABoutGame()
}
