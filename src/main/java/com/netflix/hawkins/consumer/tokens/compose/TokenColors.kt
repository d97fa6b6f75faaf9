package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolve

/** A colour token resolved in the current theme, under the name the menu's screens call ([resolveColor] is the other). */
@Composable
fun tokenColor(token: TokenColorValue): Color = token.resolve()
