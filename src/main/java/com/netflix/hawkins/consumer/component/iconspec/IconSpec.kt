package com.netflix.hawkins.consumer.component.iconspec

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import androidx.compose.ui.unit.Dp

/**
 * Per-size layout values: box, padding and glyph sizes, the icon size, a dp value and a token.
 */
enum class IconSpec(
    val boxSize: Int,
    val padding: Int,
    val glyphSize: Int,
    val iconSize: HawkinsIconSize,
    val glyphDp: Dp,
    val token: HawkinsTokens.SpecToken,
) {
    /**
     * Each entry pairs raw sizes with its matching HawkinsIconSize and SpecToken. A new size needs
     * all six values kept in step.
     */
    Small(
        boxSize = 32,
        padding = 5,
        glyphSize = 12,
        iconSize = HawkinsIconSize.Small,
        glyphDp = Dp(21.0f),
        token = HawkinsTokens.SpecToken.Small,
    ),
    Standard(
        boxSize = 40,
        padding = 8,
        glyphSize = 16,
        iconSize = HawkinsIconSize.Standard,
        glyphDp = Dp(24.0f),
        token = HawkinsTokens.SpecToken.Standard,
    ),
}
