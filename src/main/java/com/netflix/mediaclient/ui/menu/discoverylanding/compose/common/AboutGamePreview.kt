/*
 * Emits a MenuAboutGame with short sample values for previewing the normal AboutGame layout.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame

/**
 * About Game state for preview
 */
suspend fun LiveDataScope<MenuAboutGame>.emitAboutGamePreview() {
    // Arguments are positional, so they follow the MenuAboutGame constructor's parameter order.
    emit(value = MenuAboutGame(
        "123456789",
        "123456789",
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug",
        "3200",
    ))
}
