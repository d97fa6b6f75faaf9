/*
 * Builds the top bars for the social screens. Three of them lay a black scrim behind transparent
 * Material 3 content and fade it between 0 and 0.8 alpha over 300 ms as showScrim changes. The
 * plain TopBar draws no scrim. Each animated variant wraps its content in a pass-through layout
 * modifier that reports the measured pixel height through onMeasured, so a caller can place
 * content relative to the bar. A back tap in any bar is only sent to the supplied UiEventHandler
 * as BaseUiEvent.NavigationBack; the bar itself never navigates.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.topbar

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import com.netflix.games.social.ui.components.friends.FriendsComposables
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.pager.PagerTabs
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * A bar with a back icon and the Games logo in a title row, plus an optional title text at the
 * start. showScrim drives the scrim, and the back icon reports NavigationBack to handler.
 */
@Composable
fun AnimatedTopBar(
    showScrim: Boolean,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    title: String? = null,
    onMeasured: ((Int) -> Unit)? = null
) {
    // Fades a black scrim in behind the bar while showScrim is set
    val alpha =
        animateFloatAsState(
            if (showScrim) 0.8f else 0f,
            tween(durationMillis = 300, easing = LinearOutSlowInEasing)
        )

    // alpha is kept as State and read inside drawBehind, so each animation frame only redraws the
    // rect and does not recompose the Surface. The Surface color stays transparent so that nothing
    // but the scrim paints behind the bar.
    Surface(
        modifier = modifier.drawBehind {
            drawRect(Color.Black.copy(alpha = alpha.value))
        },
        color = Color.Transparent
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            // Reports the measured height to the caller
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // This runs on every measure pass, so the callback can get the same height many
                // times and must handle repeats. The child is placed at its own size, which leaves
                // the layout unchanged.
                onMeasured?.invoke(placeable.height)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
        )   {
            // This bar has its own height-reporting modifier. The Column measures it before the
            // Column's layout block runs, so in each pass the callback first gets the bar's height
            // and then the Column's height.
            CenterAlignedTopAppBar(
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The text and the first Spacer both have weight 1f, so they split
                        // whatever width the logo and the trailing spacer leave. For example, a
                        // 300dp row with the 31dp logo and a 48dp trailing spacer leaves 221dp, so
                        // each gets 110.5dp. A null title becomes an empty string, so the text
                        // keeps its weighted slot and the logo stays in place.
                        Text(
                            text = title ?: "",
                            style = Tokens.Typography.Title,
                            modifier = Modifier.weight(1f)
                        )
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
                            contentDescription = null,
                            modifier = Modifier.size(31.dp),
                            contentScale = ContentScale.Fit,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // This reserves touch-target-sized space on the trailing edge, matching
                        // the icon button on the leading side.
                        Spacer(modifier = Modifier.minimumInteractiveComponentSize().width(40.dp))
                    }
                },
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    onMeasured?.invoke(placeable.height)
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, 0)
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            handler.onUiEvent(BaseUiEvent.NavigationBack)
                        }
                    ) {
                        // The tint is fixed to white whatever the theme's content color is, so the
                        // icon stays visible over the dark scrim.
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "Back button",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
    }
}

/**
 * A pager version of the bar. Its app bar title slot shows no text, the optional title goes below
 * the bar in Body style, and PagerTabs for pagerState and tabs sit at the bottom. Here onMeasured
 * is required.
 */
@Composable
fun AnimatedPagerTopBar(
    showScrim: Boolean,
    handler: UiEventHandler,
    pagerState: PagerState,
    tabs: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    onMeasured: (Int) -> Unit
) {
    // Fades a black scrim in behind the bar while showScrim is set
    val alpha =
        animateFloatAsState(
            if (showScrim) 0.8f else 0f,
            tween(durationMillis = 300, easing = LinearOutSlowInEasing)
        )

    // Same draw-phase scrim as the other bars: alpha is read only inside drawBehind, over a
    // transparent Surface.
    Surface(
        modifier = modifier.drawBehind {
            drawRect(Color.Black.copy(alpha = alpha.value))
        },
        color = Color.Transparent
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            // Reports the measured height to the caller
            modifier = Modifier.layout {measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The reported height includes the app bar, the title line when there is one, and
                // the tabs with their 24dp of vertical padding. So it changes whenever title
                // switches between null and a value.
                onMeasured(placeable.height)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
        ) {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            handler.onUiEvent(BaseUiEvent.NavigationBack)
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "Back button",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
            // A null title leaves the Text out entirely, which makes the column shorter.
            if (title != null) {
                Text(
                    text = title,
                    style = Tokens.Typography.Body,
                )
            }
            // The tabs are padded 12dp on every side. Their page state lives in pagerState, which
            // the caller owns and passes in.
            PagerTabs(
                pagerState = pagerState,
                tabs = tabs,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp,
                        horizontal = 12.dp
                    )
            )
        }
    }
}

/**
 * A general scrim container with the same fade and height reporting as the bars, around any
 * content, centered in a Box.
 */
@Composable
fun AnimatedScrimBox(
    showScrim: Boolean,
    onMeasured: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Fades a black scrim in behind the content while showScrim is set
    val alpha =
        animateFloatAsState(
            if (showScrim) 0.8f else 0f,
            tween(durationMillis = 300, easing = LinearOutSlowInEasing)
        )

    Surface(
        modifier = modifier.drawBehind {
            drawRect(Color.Black.copy(alpha = alpha.value))
        },
        color = Color.Transparent
    ) {
        Box(
            // Reports the measured height to the caller
            modifier = Modifier.layout {measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Passing null skips reporting, but the pass-through layout still runs and places
                // the Box unchanged.
                onMeasured?.invoke(placeable.height)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            },
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

/**
 * A plain bar with no scrim and no height reporting. The title is optional, and a back-to-game
 * action can be turned on.
 */
@Composable
fun TopBar(
    title: String?,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    showBackToGameButton: Boolean = false
) {
    TopAppBar(
        title = {
            title?.let {
                // maxLines 1 keeps a long title to one line. A null title leaves the title slot
                // empty rather than showing blank text.
                Text(
                    text = it,
                    style = Tokens.Typography.Title,
                    maxLines = 1
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = {
                    handler.onUiEvent(BaseUiEvent.NavigationBack)
                }
            ) {
                // The auto-mirrored back arrow the bars' compiled lambdas hold, in white.
                CompositionLocalProvider(LocalContentColor provides Color.White, content = FriendsComposables.backArrowButton)
            }
        },
        actions = {
            if (showBackToGameButton) {
                // Shown only when showBackToGameButton is true. It gets the same handler, so its
                // events reach the same place as the back event, and the 8dp end padding keeps it
                // off the bar's trailing edge.
                BackToGameButton(
                    handler,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
    )
}
