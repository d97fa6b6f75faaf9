/*
 * Declares token enums whose values are fixed in each constant's constructor and read through the
 * token interfaces they implement.
 */
package com.netflix.hawkins.consumer.tokens.text

import com.netflix.hawkins.consumer.tokens.TokenColor
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenDimension
import com.netflix.hawkins.consumer.tokens.TokenDimensionValue
import com.netflix.hawkins.consumer.tokens.TokenTypography
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

// Token tables: each entry carries its dark and light colour, its type style or its size.
enum class TextColor(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    /**
     * Same dark and light pair as ColorToken.TextPrimary in the theme tables.
     */
    Primary(0xFFFFFFFF, 0xFF000000),
}

/**
 * The theme package has another enum named Typography, so a file using both needs an import alias.
 */
enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
    Body1(16, 400),
    Body2(16, 400),
}
