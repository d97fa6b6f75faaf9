/*
 * Shows the discovery landing page in Compose. While the first load is pending and no data exists,
 * it shows a centered loading indicator. Otherwise it draws a vertical gradient background and,
 * when data is present, renders the server-driven page with PinotPageRenderer on top of it.
 * Renderer callbacks are turned into handler events: entity clicks become EntityClicked, and
 * entity impressions become EntityImpression. Scroll-to-end becomes a request for more games in a
 * section or for more sections of the page. The Context read during composition is captured so
 * click handling can pass it to the handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.netflix.depp.api.RendererContext as EventCallbacks
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.defaultRenderers
import com.netflix.depp.impl.pinot.page.PinotPageRenderer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator as LoadingIndicator
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.withSemanticsTag

/**
 * The default brushes are two copies of the page background color, so the gradient is flat unless
 * a caller passes different colors.
 */
@Composable
public fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    brushes: List<Color> = listOf(
        resolveColor(ColorTokens.Background.Page),
        resolveColor(ColorTokens.Background.Page)
    ),
) {
    Box(
        modifier = modifier,
    ) {
        // Both checks are needed: once data exists, a LOADING state keeps showing the existing
        // content instead of the spinner. When nothing is loading and data is null, only the
        // background is drawn.
        if (state.pageLoadingState == LoadingState.LOADING &&
            state.data == null
        ) {
            Box(
                modifier =
                // we pad the loading screen with the same padding as the real content
                Modifier.padding(contentPadding).fillMaxSize(),
            ) {
                LoadingIndicator(
                    Modifier.align(Alignment.Center).withSemanticsTag("DiscoveryDeppPage_loader")
                )
            }
        } else {
            // This is drawn first inside the outer Box so the rendered page, added after it,
            // stacks on top of the gradient.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            brushes,
                        ),
                    ),
            )
            // LocalContext can only be read during composition, so it is captured here for the
            // event lambdas that run later.
            val context = LocalContext.current

            state.data?.let {
                val pages = PinotPageRenderer()
                pages.Render(
                    defaultRenderers(),
                    EventCallbacks(onUserInteraction = {
                        handleUiEvent(handler, context, it)
                    }, onSystemEvent = {
                        when (it.eventType) {
                            // Impressions are forwarded only when the target is an entity; any
                            // other target is ignored.
                            UiEvent.SystemEvent.Impression -> {
                                val metric = it.target
                                if (metric is ServerElementEntityData) {
                                    handler
                                        .handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.EntityImpression(
                                                metric
                                            )
                                        )
                                }
                            }
                            // The target type selects the request: a section asks for more games
                            // in that section, and page data asks for more sections. Any other
                            // target sends nothing.
                            UiEvent.SystemEvent.ScrollToEnd -> {
                                val metric = it.target
                                if (metric is ServerElementSectionData) {
                                    handler
                                        .handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event
                                                .FetchMoreGamesForSection(metric)
                                        )
                                } else if (metric is ServerElementPageData.PageData) {
                                    handler
                                        .handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(
                                                metric
                                            )
                                        )
                                }
                            }
                        }
                    }),
                    data = it,
                    bottomPadding = contentPadding,
                    contentModifier =
                    Modifier.withSemanticsTag("DiscoveryDeppPage")
                )
            }
        }
    }
}

private fun handleUiEvent(
    handler: DiscoveryMenuFragmentEventHandler,
    context: Context,
    it: UiEvent<*, *, *>,
) {
    // This assumes onUserInteraction only delivers UserInteraction event types, because the cast
    // throws for any other type.
    when (it.eventType as UiEvent.UserInteraction) {
        UiEvent.UserInteraction.Click -> {
            // Only clicks on entities reach the handler, together with the captured Context.
            if (it.target is ServerElementEntityData) {
                handler
                    .handleEvent(
                        DiscoveryMenuFragmentEventHandler.Event.EntityClicked(
                            it.target as ServerElementEntityData,
                            context
                        )
                    )
            }
        }
        // Play interactions are deliberately ignored on this page.
        UiEvent.UserInteraction.Play -> {
            // do nothing
        }
    }
}
