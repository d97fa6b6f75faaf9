/*
 * Exposes colour resolution through an object; the import alias lets the member call the top-level
 * resolveColor instead of calling itself.
 */
package com.netflix.hawkins.consumer.tokens.resolver

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolveColor as colorOf

/** Resolves colour tokens in the current Hawkins theme. */
object TokenResolver {
    @Composable
    fun resolveColor(token: TokenColorValue): Color = colorOf(token)
}
