/*
 * Lets composables read an image loader from the composition instead of receiving it as a
 * parameter.
 */
package com.netflix.e

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Null when no provider encloses the reader.
 */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader?> { null }

@Composable
fun ProvideImageLoader(
    imageLoader: ImageLoader,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        value = LocalImageLoader provides imageLoader,
        content = content
    )
}
