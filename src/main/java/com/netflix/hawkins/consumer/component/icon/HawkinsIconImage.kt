package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolveColor

/** [IconImage] under the name the social icons use. */
@Composable
fun HawkinsIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: TokenColorValue? = null,
) = IconImage(icon, contentDescription, modifier, size, color = color?.let { resolveColor(it) })
