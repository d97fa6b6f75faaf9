/*
 * Shows the game detail error state as a full-size column that vertically centers the shared
 * portrait error notice.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait

@Composable
fun GameDetailErrorPage(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and fillMaxSize is chained after it, so the column fills
    // whatever space the caller allows.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        ErrorNoticePortrait()
    }
}
