/*
 * Lays out arbitrary content in one of two ways, chosen only by the isTablet flag the caller
 * passes. Nothing is measured here.
 */
package com.netflix.games.social.ui.components.friends.list

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

// On tablets the content is centered and limited to the narrowed content width.
@SuppressLint("ComposeModifierMissing")
@Composable
fun MetricContainer(
    isTablet: Boolean,
    content: @Composable () -> Unit,
) {
    if (isTablet) {
        // The outer box spans the full width, which gives the inner box room to be centered. Its
        // height follows the content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // widthIn sets only a maximum. Content narrower than width_narrowed_content keeps its
            // own width and is still centered.
            Box(
                modifier =
                    Modifier
                        .widthIn(max = width_narrowed_content)
                        .align(alignment = Alignment.Center),
            ) {
                content()
            }
        }
    } else {
        // On phones the content is emitted with no wrapper, so it receives the parent's
        // constraints unchanged.
        content()
    }
}
