/*
 * Defines the interfaces that every colour, type and size table implements, along with their
 * conversions to Compose values. A colour token picks its ARGB value for the theme, and a type
 * token builds a TextStyle with the default font family. Small classes wrap single tokens for
 * values that are not enum entries.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.fonts.DefaultFonts

/** The two colour themes every colour token carries a value for. */
enum class Theme { Dark, Light }

/** The token set in use; only the dark set is ever selected. */
enum class TokenSet { Dark, Light }

/** Colour mode of a surface, read by components that draw on a fixed background (e.g. a spinner on a brand button). */
enum class HawkinsColorMode { Dark, Light }

/**
 * A colour token: one ARGB value per [Theme]. Every colour table (`Token.Color`, `Tokens.Colors`,
 * `definitions.Colors`, ...) is an enum of these, so every resolver takes any of them.
 */
interface TokenColorValue {
    /**
     * An ARGB colour packed into a Long, as Compose's Color(Long) expects; for example, 0xFF000000
     * is opaque black.
     */
    val darkArgb: Long
    val lightArgb: Long

    /**
     * Only Theme.Light selects lightArgb; every other case uses darkArgb.
     */
    fun resolve(theme: Theme): Color = Color(if (theme == Theme.Light) lightArgb else darkArgb)
}

/** A type style token: size in sp and font weight; the family is the default Hawkins family. */
interface TokenTypographyValue {
    val sizeSp: Int
    val weight: Int

    /**
     * The line height is the size times 5/4 in integer arithmetic. For example, 20 sp gives 25 sp,
     * while 14 sp gives 17 sp because 70 / 4 truncates.
     */
    fun toTextStyle(): TextStyle = TextStyle(
        fontFamily = DefaultFonts.defaultFontFamily(FontFamily.Companion),
        fontWeight = FontWeight(weight),
        fontSize = sizeSp.sp,
        lineHeight = (sizeSp * 5 / 4).sp,
    )
}

/** A size token in dp. */
interface TokenDimensionValue {
    val value: Float
}

/** Single colour tokens held as properties rather than enum entries. */
class TokenColor(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue

/**
 * Builds one-off styles inline, as PinCodeDigit does with TokenTypography(24, 500).
 */
class TokenTypography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue

class TokenDimension(override val value: Float) : TokenDimensionValue

/** Keys and variants of the input component tokens; each has a single entry. */
object TokenKeys {
    enum class Key { Default }
    enum class Variant { Base }
}
