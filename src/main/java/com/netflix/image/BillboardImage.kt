/*
 * Wraps AsyncImage with billboard defaults: crop scaling and an empty error slot.
 */
package com.netflix.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * A billboard picture loaded from [url] with [AsyncImage]: [onSuccess] once it shows, [onError]
 * composed in its place when it fails.
 */
@Composable
fun BillboardImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onSuccess: (() -> Unit)? = null,
    onError: @Composable () -> Unit = {},
    scale: ContentScale = ContentScale.Crop,
) {
    // The null-safe invoke turns a missing onSuccess into a no-op, so callers may leave it out.
    AsyncImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        onSuccess = { onSuccess?.invoke() },
        error = { onError() },
        contentScale = scale,
    )
}
