/*
 * Draws a 1 dp divider line, horizontal or vertical, centered inside the area the caller's
 * modifier defines. The emphasis picks a divider color token, and resolveColor turns it into a
 * color under the given theme, which defaults to the one from LocalTheme.
 */
package com.netflix.hawkins.consumer.component.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    emphasis: Emphasis = Emphasis.High,
    theme: Theme = LocalTheme.current,
) {
    val backgroundColor = when (emphasis) {
        Emphasis.High -> ColorToken.Divider.High
        Emphasis.Low -> ColorToken.Divider.Low
    }

    // The outer box takes the caller's modifier, so any size or padding applies to it while the
    // line is centered inside.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .let {
                    // A horizontal line spans the full width and is 1 dp tall; a vertical one
                    // spans the full height and is 1 dp wide.
                    when (orientation) {
                        Orientation.Horizontal -> it.fillMaxWidth().height(1.dp)
                        Orientation.Vertical -> it.fillMaxHeight().width(1.dp)
                    }
                }
                .background(resolveColor(backgroundColor, theme)),
        )
    }
}
