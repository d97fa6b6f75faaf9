/*
 * Draws a count as a single line of label text in the button foreground colour. For example, 3
 * shows as "3", and a negative count keeps its minus sign.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsToken

/**
 * The number of friends shown beside the menu's friends button (written from its caller).
 */
@Composable
fun MenuStatusCounts(count: Int, modifier: Modifier = Modifier) {
    HawkinsText(
        text = count.toString(),
        modifier = modifier,
        color = HawkinsToken.Color.ButtonForeground,
        typography = HawkinsToken.Typography.Label,
        maxLines = 1,
    )
}
