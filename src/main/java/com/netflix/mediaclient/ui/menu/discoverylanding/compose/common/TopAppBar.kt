/*
 * Wraps Material 3's top app bar pieces under this package's names and adds CustomLargeTopAppBar.
 * A caller passes the bar one scroll behaviour built from a TopAppBarState. The bar writes its
 * height offset limit into that state, and the state's offset and collapsed fraction then drive
 * both the bar's colour and how much of the expanded content shows.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import androidx.compose.material3.TopAppBarDefaults as MaterialTopAppBarDefaults

/*
 * The discovery home's collapsing top app bar (written from its callers): the Material 3 scroll
 * state and behaviours, and a large bar whose expanded part is any content of a measured height.
 */

typealias TopAppBarScrollBehavior = androidx.compose.material3.TopAppBarScrollBehavior

typealias TopAppBarState = androidx.compose.material3.TopAppBarState

/**
 * Material saves this state across recomposition and configuration changes, so the collapse offset
 * survives; give it to one scroll behaviour.
 */
@Composable
fun rememberTopAppBarState(): TopAppBarState = androidx.compose.material3.rememberTopAppBarState()

/**
 * The collapsed height: the bar's top row is always this tall, and collapsing stops here.
 */
object TopAppBarSmallTokens {
    val ContainerHeight: Dp = 64.dp
    val OnScrollContainerElevation: Dp = ElevationTokens.Level2
}

/**
 * The overloads are told apart by their parameter lists. While canScroll is false, the page's
 * scroll neither collapses nor expands the bar; for example, the profile gate with empty content
 * never collapses.
 */
object TopAppBarDefaults {
    /** At rest the bar shows what lies under it (the menu's backdrop); scrolled it takes [scrolledContainerColor]. */
    @Composable
    fun largeTopAppBarColors(scrolledContainerColor: Color, actionIconContentColor: Color): TopAppBarColors =
        MaterialTopAppBarDefaults.largeTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = scrolledContainerColor,
            actionIconContentColor = actionIconContentColor,
        )

    /**
     * Uses a state that Material creates itself, so it is not shared with any other bar.
     */
    @Composable
    fun enterAlwaysScrollBehavior(): TopAppBarScrollBehavior = MaterialTopAppBarDefaults.enterAlwaysScrollBehavior()

    /** The bar collapses as the page scrolls while [canScrollIfBottomMenu] holds. */
    @Composable
    fun exitUntilCollapsedScrollBehavior(state: TopAppBarState, canScrollIfBottomMenu: Boolean): TopAppBarScrollBehavior =
        MaterialTopAppBarDefaults.exitUntilCollapsedScrollBehavior(state, canScroll = { canScrollIfBottomMenu })

    /** The profile gate's bar: it collapses as the page scrolls while scrolling is enabled and the page has content. */
    @Composable
    fun exitUntilCollapsedScrollBehavior(
        state: TopAppBarState,
        isScrollEnabled: Boolean,
        isContentEmpty: Boolean,
    ): TopAppBarScrollBehavior =
        MaterialTopAppBarDefaults.exitUntilCollapsedScrollBehavior(state, canScroll = { isScrollEnabled && !isContentEmpty })

    /** The profile gate's colours: [containerColor] at rest, [scrolledContainerColor] once scrolled. */
    @Composable
    fun largeTopAppBarColors(containerColor: Color, scrolledContainerColor: Color, actionIconContentColor: Color): TopAppBarColors =
        MaterialTopAppBarDefaults.largeTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            actionIconContentColor = actionIconContentColor,
        )
}

/** The container colour at [elevation]: the surface is tinted, any other colour stays. */
fun ColorScheme.applyTonalElevation(backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == surface) surfaceColorAtElevation(elevation) else backgroundColor

/**
 * A bar of [TopAppBarSmallTokens.ContainerHeight] holding [navigationIcon], [title] and [actions],
 * over [expandedContent]: the bar is [expandedHeight] high at rest and the page's scroll collapses
 * the expanded part (its height offset limit is the difference).
 */
@Composable
fun CustomLargeTopAppBar(
    expandedContent: @Composable () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    colors: TopAppBarColors = MaterialTopAppBarDefaults.largeTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    expandedHeight: Dp = 152.dp,
) {
    val density = LocalDensity.current
    val collapsedHeight = TopAppBarSmallTokens.ContainerHeight
    // Example: the default 152 dp against 64 dp gives -88 dp, which is -176 px at density 2. An
    // expanded height under 64 dp gives 0, so nothing collapses.
    val offsetLimit = with(density) { (collapsedHeight - expandedHeight).coerceAtMost(0.dp).toPx() }
    // Runs after each successful composition and writes only when the value differs, so the scroll
    // state's limit follows expandedHeight and density and the behaviour stops collapsing there.
    SideEffect {
        if (scrollBehavior != null && scrollBehavior.state.heightOffsetLimit != offsetLimit) {
            scrollBehavior.state.heightOffsetLimit = offsetLimit
        }
    }
    // With no behaviour the bar stays at rest: the fraction is 0 and the colour is the at-rest
    // colour.
    val fraction = scrollBehavior?.state?.collapsedFraction ?: 0f
    // The easing keeps the colour close to the rest colour for most of the collapse and shifts it
    // faster near the end.
    val containerColor = lerp(colors.containerColor, colors.scrolledContainerColor, FastOutLinearInEasing.transform(fraction))
    val expandedPx = with(density) { (expandedHeight - collapsedHeight).coerceAtLeast(0.dp).toPx() }
    // The offset runs from 0 down to the limit. Example: with 176 px expanded, an offset of -88 px
    // shows 88 px and the limit shows 0; the clamp keeps the height from going negative.
    val visiblePx = (expandedPx + (scrollBehavior?.state?.heightOffset ?: 0f)).coerceAtLeast(0f).roundToInt()
    // The expanded content is measured up to the screen's height, whatever part of it shows, so
    // that its reported height does not follow the collapse.
    val maxContentPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() }
    Surface(modifier = modifier, color = containerColor) {
        // Padding by the app bar insets keeps the rows below the status bar while the surface
        // colour still fills behind it.
        Column(Modifier.windowInsetsPadding(MaterialTopAppBarDefaults.windowInsets)) {
            Row(Modifier.fillMaxWidth().height(collapsedHeight), verticalAlignment = Alignment.CenterVertically) {
                CompositionLocalProvider(LocalContentColor provides colors.navigationIconContentColor) {
                    navigationIcon()
                }
                // The title and the actions are both placed in this Box, so their own modifiers
                // decide where each sits within it.
                Box(Modifier.weight(1f).fillMaxHeight()) {
                    CompositionLocalProvider(LocalContentColor provides colors.titleContentColor) { title() }
                    CompositionLocalProvider(LocalContentColor provides colors.actionIconContentColor) { actions() }
                }
            }
            Layout(content = expandedContent, modifier = Modifier.fillMaxWidth().clipToBounds()) { measurables, constraints ->
                val placeables = measurables.map {
                    // Width constraints pass through unchanged; dropping the minimum height lets
                    // short content keep its own size.
                    it.measure(constraints.copy(minHeight = 0, maxHeight = maxContentPx))
                }
                // The layout is only visiblePx high, with the children placed at the top, and
                // clipToBounds hides what lies below, so collapsing cuts the content from its
                // bottom edge.
                layout(constraints.maxWidth, visiblePx) { placeables.forEach { it.place(0, 0) } }
            }
        }
    }
}
