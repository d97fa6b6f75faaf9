package com.netflix.hawkins.ui.theme.tokens

import androidx.compose.foundation.shape.f_2
import androidx.compose.foundation.shape.g_2
import units.DimensionUtils

/**
 * Every entry builds its shape from the same 4 dp value, so the entries differ only by name.
 */
enum class CornerSize {

    CornerExtraSmall,
    CornerExtraSmallTop;

    /** The [f_2] that can be used to implement the desired corner size. */
    val shape: f_2 = g_2.c(DimensionUtils.dp(4.0f))
}
