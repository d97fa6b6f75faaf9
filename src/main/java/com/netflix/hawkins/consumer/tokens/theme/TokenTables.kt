/*
 * Declares the theme's token tables as enums: colour constants carry a dark and a light ARGB
 * value, typography constants a size in sp and a weight. Values repeat across constants, so
 * changing one constant leaves its twins as they were.
 */
package com.netflix.hawkins.consumer.tokens.theme

import com.netflix.hawkins.consumer.tokens.TokenColor
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenDimension
import com.netflix.hawkins.consumer.tokens.TokenDimensionValue
import com.netflix.hawkins.consumer.tokens.TokenTypography
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

// Token tables: each entry carries its dark and light colour, its type style or its size.
enum class ColorToken(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    CheckMark(0xFF46D369, 0xFF1E7B34),
    /**
     * Highlight and Surface hold the same pair.
     */
    Highlight(0xFF141414, 0xFFFFFFFF),
    OnHighlight(0xFFFFFFFF, 0xFF000000),
    SubtitleText(0xFFB3B3B3, 0xFF595959),
    Surface(0xFF141414, 0xFFFFFFFF),
    TextPrimary(0xFFFFFFFF, 0xFF000000),
    /**
     * TextSecondary and SubtitleText share one pair, which TextColorToken.SheetSubtitle also uses.
     */
    TextSecondary(0xFFB3B3B3, 0xFF595959),
}

enum class TextColorToken(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    SheetSubtitle(0xFFB3B3B3, 0xFF595959),
}

enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
    Description(12, 400),
    /**
     * Subtitle and Title are both 20 sp at weight 700.
     */
    Subtitle(20, 700),
    Title(20, 700),
}

enum class TypographyToken(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
    Body(16, 400),
    EducationColumnText(16, 400),
    EducationRowText(16, 400),
    /**
     * Heading and SheetSubtitle equal Typography.Title above; Body and both Education rows are 16
     * sp at 400.
     */
    Heading(20, 700),
    SheetSubtitle(20, 700),
}
