package com.netflix.hawkins.ui.theme.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Every entry builds its shape from the same 4 dp value, so the entries differ only by name.
 */
enum class CornerSize {

    CornerExtraSmall,
    CornerExtraSmallTop;

    /** The [RoundedCornerShape] that can be used to implement the desired corner size. */
    val shape: RoundedCornerShape = RoundedCornerShape(4.0f.dp)
}
