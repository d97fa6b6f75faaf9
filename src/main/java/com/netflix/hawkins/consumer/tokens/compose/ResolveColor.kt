package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** The colour of [token] in the theme of the composition, as the sign-up screens name it. */
@Composable
fun resolveColor(token: TokenColorValue): Color = token.resolve(LocalTheme.current)
