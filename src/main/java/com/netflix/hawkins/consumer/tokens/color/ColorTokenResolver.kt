/*
 * Wraps colorOf in an object so callers write ColorTokenResolver.resolve.
 */
package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** The action sheet's name for a colour token resolved in the current theme ([colorOf]). */
object ColorTokenResolver {
    /**
     * It is composable because colorOf reads LocalTheme.
     */
    @Composable
    fun resolve(token: TokenColorValue): Color = colorOf(token)
}
