/*
 * Lists text colour roles, each with a dark-theme and a light-theme ARGB value; TextColors.token
 * returns the role itself, which already is a TokenColorValue.
 */
package com.netflix.hawkins.consumer.component.color

import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** Text colours a component can ask for by role. */
enum class TextColor(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    Primary(0xFFFFFFFF, 0xFF000000),
    Secondary(0xFFB3B3B3, 0xFF595959),
    Link(0xFFFFFFFF, 0xFF000000),
}

object TextColors {
    /** The colour token of a text colour role. */
    fun token(color: TextColor): TokenColorValue = color
}
