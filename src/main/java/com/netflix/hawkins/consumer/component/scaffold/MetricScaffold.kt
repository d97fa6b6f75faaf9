/*
 * Wraps Material 3 Scaffold, passing every slot and setting straight through and renaming
 * floatingActionButton to fab. Its only logic is in the defaults: each slot defaults to an empty
 * composable, and the container and content colors are resolved from Hawkins tokens against the
 * theme in LocalTheme at call time.
 */
package com.netflix.hawkins.consumer.component.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

/**
 * Page-level scaffold with semantic defaults that resolve to Hawkins tokens.
 */
@Composable
fun MetricScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    fab: @Composable () -> Unit = {},
    fabPosition: FabPosition = FabPosition.End,
    containerColor: Color = resolveColor(HawkinsTokens.ColorToken.ScaffoldContainer, LocalTheme.current),
    contentColor: Color = resolveColor(HawkinsTokens.ColorToken.ScaffoldContent, LocalTheme.current),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Default colors are computed in the caller's composition, so a theme change through
    // LocalTheme resolves them again; passing an explicit color skips the token lookup entirely.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = fab,
        floatingActionButtonPosition = fabPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}
