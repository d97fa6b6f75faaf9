package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolveColor

/** The profile card's name for a colour token resolved in the current theme. */
@Composable
fun hawkinsColor(token: TokenColorValue): Color = resolveColor(token)
