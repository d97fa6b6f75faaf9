/*
 * Emits a MenuAboutGame built from very long version strings, for previewing how AboutGame handles
 * overflow in both its collapsed and expanded layouts.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame

/**
 * About Game state for long preview
 */
suspend fun LiveDataScope<MenuAboutGame>.emitAboutGameLongPreview() {
    // Each long value repeats the same build string three times with no separator, so it forms one
    // unbroken token.
    emit(value = MenuAboutGame(
        "123456789",
        "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug",
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug",
        "32003200 3200 3200320032003200320032003200320032003200320032003200320032003200",
    ))
}
