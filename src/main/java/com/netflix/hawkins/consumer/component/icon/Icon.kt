/*
 * Draws a Hawkins icon by handing its arguments to IconImage, after turning an optional colour
 * token into a Color.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolve

/**
 * A Hawkins icon tinted with a colour token resolved in the current theme; without a token it
 * takes the surrounding content colour (see [IconImage]).
 */
@Composable
fun Icon(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: TokenColorValue? = null,
) {
    // With `?.`, a null token stays null, so IconImage is passed no tint and applies its own
    // default.
    IconImage(icon, contentDescription, modifier, size, color?.resolve())
}
