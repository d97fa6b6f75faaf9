/*
 * Takes one of two paths. With a url and a loader it hands loading to AsyncImage, using fallback
 * as both placeholder and error; otherwise it never starts a load and draws fallback alone.
 */
package com.netflix.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.netflix.e.LocalImageLoader

/**
 * A profile's avatar (written from the profile card's call): the image at [url] through the
 * screen's image loader, [fallback] while it loads, where it fails, or where there is no url or
 * loader.
 */
@Composable
fun ProfileAvatar(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    fallback: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    val loader = LocalImageLoader.current
    if (url == null || loader == null) {
        // The Box takes the caller's modifier, so size and placement match the loaded case.
        Box(modifier) { fallback() }
        // Returning here means AsyncImage never sees a null url or loader.
        return
    }
    AsyncImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        imageLoader = loader,
        placeholder = fallback,
        error = { fallback() },
        contentScale = contentScale,
    )
}
