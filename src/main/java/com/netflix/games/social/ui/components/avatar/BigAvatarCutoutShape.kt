package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

/**
 * Cutout shape for the big avatar
 */
internal object BigAvatarCutoutShape : AvatarShape(
    outerInset = 8.dp,
    innerSize = 11.5.dp,
    gap = -5.8.dp
)
