package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** The profile card's name for a Hawkins icon in a colour token. */
@Composable
fun NetflixGamesIcon(
    imageVector: HawkinsIcon,
    description: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: TokenColorValue? = null,
) = Icon(imageVector, description, modifier, size, color)
