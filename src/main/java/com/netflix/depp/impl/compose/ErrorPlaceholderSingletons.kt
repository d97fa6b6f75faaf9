/*
 * Provides one shared error placeholder that fills its Box with a solid resource color, the lambda
 * delegating to a private composable.
 */
package com.netflix.depp.impl.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

object ErrorPlaceholderSingletons {
    // Composable lambda drawing the placeholder for a failed load
    val errorPlaceholder: @Composable BoxScope.(Throwable) -> Unit = { error ->
        errorPlaceholderContent(this, error)
    }

    @Composable
    private fun errorPlaceholderContent(
        scope: BoxScope,
        error: Throwable,
    ): Unit {
        // matchParentSize is only callable within BoxScope, hence with(scope); the null content
        // description marks the image as decorative.
        Image(ColorPainter(colorResource(R.color.lolomo_row_dark_placeholder)), null, with(scope) { Modifier.matchParentSize() })
    }
}
