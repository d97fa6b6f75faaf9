package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.TokenResolver

/** The type token a text takes when its caller gives none. */
val LocalTextToken = staticCompositionLocalOf { TokenResolver.Typography.Title }
