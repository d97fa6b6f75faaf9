package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** The theme package's name for resolving a colour token in the current theme. */
@Composable
fun resolveColor(token: TokenColorValue): Color = com.netflix.hawkins.consumer.tokens.resolveColor(token)
