package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolve

/** A colour token resolved in the current theme, under the names the menu's screens call. */
@Composable
fun tokenColor(token: TokenColorValue): Color = token.resolve()

@Composable
fun resolveColor(token: TokenColorValue): Color = token.resolve()
