package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** [IconImage] under the name the social screens use. */
@Composable
fun IconView(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) = IconImage(icon, contentDescription, modifier, tint = tint)
