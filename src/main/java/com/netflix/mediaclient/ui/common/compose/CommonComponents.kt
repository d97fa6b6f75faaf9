/*
 * Supplies Compose helpers for list impressions, fading edges, shimmer placeholders and an
 * animated success icon. The list-driven fading edge turns scroll position into leading and
 * trailing fractions through derivedStateOf, then passes them to the ratio-based
 * horizontalFadingEdge, which draws into an offscreen layer and masks it with a DstIn gradient.
 * Impression modifiers start a LaunchedEffect either on first composition or when a key appears
 * among the visible items. AnimatedSuccess fades in an icon that rotates from -180 to 0 degrees
 * and then calls onFinished.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.IconImage as Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor as colorOf
import com.netflix.nfgsdk.R

import kotlinx.coroutines.delay

/**
 * The fade-in and the rotation both use successAnimationSpec, so they run together for one second;
 * SuccessIcon is composed only while AnimatedVisibility shows its content.
 */
@Composable
fun AnimatedSuccess(
    visible: Boolean,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize? = HawkinsIconSize.Standard,
    onFinished: (() -> Unit)?,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = successAnimationSpec),
    ) {
        SuccessIcon(size, onFinished)
    }
}

/**
 * Gives the leading fade width as a fraction of viewport width: with a 48 px fade and a 480 px
 * viewport, a first item scrolled by 20 px gives 20/480 ≈ 0.042, and any later first item gives
 * 48/480 = 0.1. A zero-width viewport returns 0 before the division.
 */
private fun listScrollFraction(
    state: LazyListState,
    fadeWidthPx: Float,
): Float {
    val layoutInfo = state.layoutInfo
    if (layoutInfo.viewportSize.width == 0) return 0f
    val currentScroll =
        if (state.firstVisibleItemIndex == 0) {
            state.firstVisibleItemScrollOffset.toFloat().coerceAtMost(maximumValue = fadeWidthPx)
        } else {
            fadeWidthPx
        }
    return currentScroll / layoutInfo.viewportSize.width
}

@Composable
private fun shimmerModifier(
    color: Color,
    durationMillis: Int,
    width: Int,
    angle: Float,
    modifier: Modifier,
): Modifier {
    // The alpha ramp is symmetric, so the band is brightest at its centre.
    val shimmerColors =
        listOf(
            color.copy(alpha = 0.2f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.4f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.2f),
        )

    val transition = rememberInfiniteTransition(label = "Shimmer transition")
    // Runs from 0 to durationMillis + width, which is 0 to 1750 with the defaults, so the band
    // starts fully left of x = 0 and then moves past it.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + width).toFloat(),
        animationSpec =
        infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer loading animation",
    )

    return modifier.background(
        brush =
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(offset - width, 0f),
            end = Offset(offset, angle),
        ),
    )
}

// Keeps the content only where the gradient is opaque.
private fun drawFadeBrush(
    brush: Brush,
    scope: ContentDrawScope,
) {
    // Content must be drawn first so that DstIn scales those pixels by the brush alpha.
    scope.drawContent()
    scope.drawRect(
        brush = brush,
        blendMode = BlendMode.DstIn,
    )
}

/**
 * Returns the full fade fraction unless the last visible item is the final item; then it uses how
 * far that item's end lies past the padded viewport end, capped at fadeWidthPx. For example, an
 * item ending at 500 in a 480 px viewport with no padding gives 20/480.
 */
private fun lastItemVisibleFraction(
    state: LazyListState,
    fadeWidthPx: Float,
): Float {
    val layoutInfo = state.layoutInfo
    if (layoutInfo.viewportSize.width == 0) return 0f
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
    val visibleDistance =
        lastVisible
            ?.takeIf { it.index == layoutInfo.totalItemsCount - 1 }
            ?.let { item ->
                val itemEnd = item.offset + item.size
                val viewportEnd =
                    layoutInfo.viewportSize.width -
                        layoutInfo.afterContentPadding -
                        layoutInfo.beforeContentPadding
                (itemEnd - viewportEnd).toFloat().coerceAtMost(fadeWidthPx)
            } ?: fadeWidthPx
    return visibleDistance / layoutInfo.viewportSize.width
}

@Composable
private fun SuccessIcon(
    size: HawkinsIconSize?,
    onFinished: (() -> Unit)?,
) {
    // Remembered so the angle survives recomposition; it starts at -180 degrees.
    val rotation = remember { Animatable(-180f) }

    LaunchedEffect(Unit) {
        // The finally block calls onFinished even when the effect is cancelled because the icon
        // leaves composition; a normal run holds the icon for 500 ms after the rotation ends.
        try {
            rotation.animateTo(0f, successAnimationSpec)
            delay(500)
        } finally {
            onFinished?.invoke()
        }
    }

    Icon(
        icon = HawkinsIcon.Success,
        contentDescription = stringResource(id = R.string.social_action_success_content_description),
        modifier = Modifier.rotate(rotation.value),
        size = size ?: HawkinsIconSize.Standard,
        color = colorOf(Token.Colors.IconSuccess),
    )
}

/**
 * Applies one of two builders to the receiver; the default ifFalse returns the chain unchanged.
 */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this },
): Modifier =
    if (condition) {
        ifTrue()
    } else {
        ifFalse()
    }

@Composable
private fun <T> keyImpression(
    state: LazyListState,
    key: T,
    onItemViewed: (T) -> Unit,
    modifier: Modifier,
): Modifier {
    // derivedStateOf makes this recompose only when visibility flips, not on every scroll frame;
    // because remember has no keys, the first state and key stay captured.
    val isItemShown by remember {
        derivedStateOf { isKeyVisible(state, key) }
    }
    if (isItemShown) {
        // Fires when the item becomes visible; leaving the visible set removes the effect, so a
        // later return fires it again.
        LaunchedEffect(Unit) { onItemViewed(key) }
    }
    return modifier
}

@Composable
private fun onViewedEffect(
    onItemViewed: () -> Unit,
    modifier: Modifier,
): Modifier {
    // Runs once per entry into composition, and recomposition does not run it again.
    LaunchedEffect(Unit) {
        onItemViewed()
    }
    return modifier
}

fun Modifier.horizontalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float,
): Modifier {
    // Opaque between fadeStartRatio and 1 - fadeEndRatio; with 0.1 and 0.05, the first 10% and the
    // last 5% fade out.
    val fadingEdge =
        Brush.horizontalGradient(
            0f to Color.Transparent,
            fadeStartRatio to Color.Black,
            1f - fadeEndRatio to Color.Black,
            1f to Color.Transparent,
        )
    // Offscreen compositing lets the gradient mask only this layer's content.
    return this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent { drawFadeBrush(fadingEdge, this) }
}

fun Modifier.horizontalFadingEdge(
    maxFadeWidth: Float,
    lazyRowListState: LazyListState,
): Modifier =
    composed {
        // composed is needed because fadingEdgeModifier calls remember and must keep separate
        // state for each element.
        fadingEdgeModifier(
            state = lazyRowListState,
            fadeWidthPx = maxFadeWidth,
            modifier = this,
        )
    }

fun <T : Any> Modifier.impression(
    key: T,
    lazyListState: LazyListState,
    onItemViewed: (T) -> Unit,
): Modifier =
    composed {
        // Runs inside composed so each modified element keeps its own remembered visibility state.
        keyImpression(
            state = lazyListState,
            key = key,
            onItemViewed = onItemViewed,
            modifier = this,
        )
    }

fun Modifier.impression(onItemViewed: () -> Unit): Modifier =
    composed {
        onViewedEffect(onItemViewed = onItemViewed, modifier = this)
    }

fun <T> Modifier.nullConditional(
    argument: T?,
    ifNotNull: Modifier.(T) -> Modifier,
    ifNull: Modifier.() -> Modifier = { this },
): Modifier =
    when {
        // The lambda receives the non-null value after the check.
        argument != null -> ifNotNull(argument)
        else -> ifNull()
    }

private fun isKeyVisible(state: LazyListState, key: Any?): Boolean {
    val layoutInfo = state.layoutInfo
    // The key must equal, by equals, the key given to the lazy list item.
    return layoutInfo.visibleItemsInfo.any { it.key == key }
}

@Composable
private fun fadingEdgeModifier(
    state: LazyListState,
    fadeWidthPx: Float,
    modifier: Modifier,
): Modifier {
    // Past the first item the fraction stays constant, so the derived state stops triggering
    // updates.
    val leadingFadeFraction by remember {
        derivedStateOf { listScrollFraction(state, fadeWidthPx) }
    }
    val trailingFadeFraction by remember {
        derivedStateOf { lastItemVisibleFraction(state, fadeWidthPx) }
    }
    return modifier.horizontalFadingEdge(leadingFadeFraction, trailingFadeFraction)
}

@Composable
fun Modifier.shimmerBrush(
    width: Int = 250,
    angle: Float = 270f,
    durationMillis: Int = 1500,
    color: Color = colorOf(Token.Colors.ShimmerBase),
): Modifier =
    composed {
        // Each element gets its own infinite transition from composed, so separate shimmers are
        // not synchronised.
        shimmerModifier(
            color = color,
            durationMillis = durationMillis,
            width = width,
            angle = angle,
            modifier = this,
        )
    }

fun Modifier.verticalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float,
): Modifier {
    val fadingEdge =
        Brush.verticalGradient(
            0f to Color.Transparent,
            fadeStartRatio to Color.Black,
            1f - fadeEndRatio to Color.Black,
            1f to Color.Transparent,
        )
    // The offscreen layer keeps the DstIn mask limited to this layer's content, as in the
    // horizontal version.
    return this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent { drawFadeBrush(fadingEdge, this) }
}

/**
 * Shared by the fade-in and the rotation: 1000 ms, no delay, FastOutSlowIn easing.
 */
private val successAnimationSpec = TweenSpec<Float>(durationMillis = 1_000, delay = 0, easing = FastOutSlowInEasing)
