/*
 * Loads images by URL through an image loader and shows them in Compose, with slots for loading
 * and error content. rememberBitmap, rememberFetchedBitmap and AsyncImage each wrap one loader
 * call in state that starts as null, goes back to null when the URL changes, and then holds a
 * Result. AsyncImage then chooses what to draw from that state. In inspection mode, AsyncImage
 * skips loading and instead draws a gray crossed frame with a caption.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.tokens.theme.TextColorToken.SheetSubtitle as TextColorToken
import com.netflix.hawkins.consumer.tokens.theme.TypographyToken.Body as TextStyleToken
import com.netflix.e.ImageLoader as ImageRepository
import com.netflix.e.LocalImageLoader

private val noopLoader = object : ImageRepository {
    override suspend fun loadBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }

    override suspend fun loadBlurred(url: String): Bitmap {
        TODO("Not yet implemented")
    }

    override suspend fun preload(url: String): Drawable {
        TODO("Not yet implemented")
    }
}

fun noopImageLoader() = noopLoader

@Composable
fun rememberBitmap(url: String?, imageLoader: ImageRepository) =
    produceState<Result<Bitmap>?>(null, url) {
        // produceState keeps its state holder across key changes, so clearing it here makes
        // callers see null (loading) for a new url instead of the previous url's result.
        value = null
        value = kotlin.runCatching {
            // requireNotNull throws IllegalArgumentException inside runCatching, so a null url
            // produces Result.failure with the message "url is null" rather than a crash.
            imageLoader.loadBitmap(requireNotNull(url) { "url is null" })
        }
    }

@Composable
fun rememberFetchedBitmap(url: String?, imageLoader: ImageRepository) =
    produceState<Result<Bitmap>?>(null, url) {
        value = null
        // Same reset-then-load sequence as rememberBitmap, but the value comes from the loader's
        // loadBlurred call.
        value = kotlin.runCatching {
            imageLoader.loadBlurred(requireNotNull(url) { "url is null" })
        }
    }

private fun drawPlaceholderCross(scope: DrawScope) {
    // Draw a border
    val stroke = Stroke(width = 2f)
    // A stroke is centred on its path, so the frame is inset by half the width and shrunk by the
    // full width to stay inside the canvas; a 100x60 canvas gets a rect at (1,1) sized 98x58.
    val adjust = stroke.width / 2f
    scope.drawRect(
        color = Color.Gray,
        topLeft = Offset(adjust, adjust),
        size = Size(scope.size.width - stroke.width, scope.size.height - stroke.width),
        style = stroke
    )

    // Draw an ellipse inside the same bounds
    scope.drawOval(
        color = Color.Gray,
        topLeft = Offset(adjust, adjust),
        size = Size(scope.size.width - stroke.width, scope.size.height - stroke.width),
        style = stroke
    )

    // Draw an X
    scope.drawLine(
        color = Color.Gray,
        start = Offset(0f, 0f),
        end = Offset(scope.size.width, scope.size.height),
        strokeWidth = stroke.width
    )
    scope.drawLine(
        color = Color.Gray,
        start = Offset(0f, scope.size.height),
        end = Offset(scope.size.width, 0f)
    )
}

@Composable
private fun PlaceholderMessage(modifier: Modifier = Modifier, text: String? = null) {
    Box(
        modifier = modifier
    ) {
        // The Canvas fills the Box, so the cross scales to whatever size the caller's modifier
        // gives.
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = { drawPlaceholderCross(this) })
        if (null != text) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = TextStyleToken,
                color = TextColorToken,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Without an explicit imageLoader, a missing LocalImageLoader throws IllegalArgumentException
 * outside inspection mode; placeholderText defaults to the description, a newline, then the url,
 * so "Poster" with a null url gives "Poster\nnull".
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageLoader: ImageRepository = if (LocalInspectionMode.current) noopLoader else (LocalImageLoader.current
        ?: throw IllegalArgumentException("imageRepository is required if you're not using `ProvideLocalImageRepository`")),
    placeholder: @Composable BoxScope.() -> Unit = {},
    onSuccess: () -> Unit = {},
    error: @Composable (BoxScope.(Throwable) -> Unit) = {},
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    placeholderText: String = "${contentDescription}\n$url"
) {
    // Returning here, before produceState, means no loader call is started while in inspection
    // mode.
    if (LocalInspectionMode.current) {
        PlaceholderMessage(modifier, placeholderText)
        return
    }

    // The effect is keyed only on url, so passing a different imageLoader for the same url does
    // not restart the load.
    val drawable by produceState<Result<Drawable>?>(null, url) {
        value = null
        value = kotlin.runCatching {
            imageLoader.preload(requireNotNull(url) { "url is null" })
        }
    }

    // Null means the load is still running, so the placeholder slot shows; otherwise the Result
    // picks the image or the error slot.
    when (val value = drawable) {
        null -> Box(modifier) { placeholder() }
        else -> value.onSuccess {
            Image(
                painter = rememberDrawablePainter(drawable = it),
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
            // This is called from composition, so it runs on every recomposition of the success
            // branch, not just once per load.
            onSuccess()
        }.onFailure {
            // The error slot receives the caught throwable, including the "url is null" failure.
            Box(modifier) { error(it) }
        }
    }
}
