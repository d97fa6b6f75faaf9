package com.netflix.hawkins.consumer.tokens.resolver

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** A colour token in the current Hawkins theme ([com.netflix.hawkins.consumer.tokens.resolveColor]). */
@Composable
fun resolveColor(token: TokenColorValue): Color = com.netflix.hawkins.consumer.tokens.resolveColor(token)
