package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

/**
 * Cutout shape for the mini avatar
 */
internal object MiniAvatarCutoutShape : AvatarShape(
    outerInset = 4.dp,
    innerSize = 8.dp,
    gap = -5.3.dp
)
