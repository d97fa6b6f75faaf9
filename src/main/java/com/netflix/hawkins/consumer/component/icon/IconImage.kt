package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

/**
 * Displays an icon using the Hawkins icon set.
 * An [icon] must be provided for which icon to show.
 * It is strongly suggested that you provide a [contentDescription].
 * This is an a11y feature that will help describe what your icon is representing to a screen reader.
 *
 * An icon [size] can be specified; it defaults to [HawkinsIconSize.Standard].
 *
 * Defaulting to null, a [color] can be specified. By default, this icon will be colored with
 * whatever the default Jetpack Compose [LocalContentColor] is provided.
 *
 * @param icon the icon to display.
 * @param contentDescription the text used by accessibility services to describe what this icon represents.
 * @param size the target size of the icon.
 * @param color the color to tint the icon.
 * @param tint the same as [color], under the name some callers use; [color] wins when both are given.
 *
 * @see HawkinsIcon
 * @see Icon
 * @see LocalContentColor
 */
@Composable
fun IconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: Color? = null,
    tint: Color? = null,
) {
    // Each size reads its own resource id from the icon rather than scaling one image. The when
    // has no else branch, so a new HawkinsIconSize must be mapped here before this compiles.
    val iconResId = when (size) {
        HawkinsIconSize.Small -> icon.smallResId()
        HawkinsIconSize.Standard -> icon.standardResId()
        HawkinsIconSize.Large -> icon.largeResId()
        HawkinsIconSize.Jumbo -> icon.jumboResId()
    }
    // A null color falls back to LocalContentColor.current, read during composition, so an
    // untinted icon follows the content color of whatever surrounds it. The modifier is passed
    // through as given.
    Icon(
        painter = painterResource(id = iconResId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = color ?: tint ?: LocalContentColor.current
    )
}

/**
 * Displays an icon using the Hawkins icon set.
 * An [icon] must be provided for which icon to show.
 * It is strongly suggested that you provide a [contentDescription].
 * This is an a11y feature that will help describe what your icon is representing to a screen reader.
 *
 * An icon [size] can be specified; it defaults to [HawkinsIconSize.Standard].
 *
 * The tint is resolved from the [metric] within the [theme]. Without a [metric],
 * the icon is colored with the [LocalContentColor].
 *
 * @param icon the icon to display.
 * @param contentDescription the text used by accessibility services to describe what this icon represents.
 * @param theme the theme to apply this icon's color.
 * @param size the target size of the icon.
 * @param metric the metric to show the color for.
 *
 * @see HawkinsIcon
 * @see Icon
 * @see LocalTheme
 * @see Token.Color
 */
@Composable
fun ThemedIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    metric: Token.Color? = null
) {
    // The theme is only consulted when a metric is given. Without one, color stays null and
    // IconImage tints with LocalContentColor instead of any theme color.
    val color = metric?.let {
        resolveColor(it, theme)
    }
    // Everything except the tint is forwarded unchanged, so both functions pick resources the same
    // way.
    IconImage(
        icon = icon,
        contentDescription = contentDescription,
        modifier = modifier,
        size = size,
        color = color
    )
}
