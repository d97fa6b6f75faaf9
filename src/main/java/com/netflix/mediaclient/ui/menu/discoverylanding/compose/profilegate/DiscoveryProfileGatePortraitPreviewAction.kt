package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

/** Emits the fake game data used by the portrait preview. */
internal val discoveryProfileGatePortraitPreviewAction: suspend LiveDataScope<MenuAboutGame>.() -> Unit = {
    emit(getFakeMenuABoutGame())
}
