/*
 * Supplies preview data by emitting the fake value from getFakeMenuABoutGame into the given
 * LiveData builder scope, suspending until it is set.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.LiveDataScope

import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

internal suspend fun emitFakeMenuAboutGame(scope: LiveDataScope<MenuAboutGame>) {
    scope.emit(getFakeMenuABoutGame())
}
