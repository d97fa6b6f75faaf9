/*
 * Fixes one dark and light ARGB pair, the same pair the theme tables give TextSecondary and
 * SubtitleText.
 */
package com.netflix.hawkins.consumer.tokens.semantic.color

import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** Secondary text colour by its semantic name. */
object TextSecondary : TokenColorValue {
    override val darkArgb = 0xFFB3B3B3
    override val lightArgb = 0xFF595959
}
