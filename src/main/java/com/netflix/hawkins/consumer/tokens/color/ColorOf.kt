/*
 * Resolves colour tokens against LocalTheme.current for composables.
 */
package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** A colour token resolved in the current theme, under the names the menu's screens call. */
@Composable
fun colorOf(token: TokenColorValue): Color = token.resolve(LocalTheme.current)

/**
 * Has the same signature as the resolve() extension in the tokens package; callers get whichever
 * one they import.
 */
@Composable
fun TokenColorValue.resolve(): Color = resolve(LocalTheme.current)
