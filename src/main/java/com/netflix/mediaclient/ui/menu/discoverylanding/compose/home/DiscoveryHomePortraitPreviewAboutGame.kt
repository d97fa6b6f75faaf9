/*
 * Emits a fake MenuAboutGame value from a LiveData builder scope, giving sample about-game data.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

internal suspend fun LiveDataScope<MenuAboutGame>.emitPreviewAboutGame() {
    emit(getFakeMenuABoutGame())
}
