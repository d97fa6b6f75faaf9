/*
 * Gives a text field's colour tokens as one enum, each constant fixing a dark and a light ARGB
 * value, plus toShape for the container's outline. Constants come in plain, focused, error and
 * disabled groups, so changing a state's look means editing each member of its group.
 */
package com.netflix.hawkins.d.d

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.TokenColor
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenDimension
import com.netflix.hawkins.consumer.tokens.TokenDimensionValue
import com.netflix.hawkins.consumer.tokens.TokenTypography
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

// Token tables: each entry carries its dark and light colour, its type style or its size.
enum class MetricsSource(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    ContainerColor(0xFF141414, 0xFFFFFFFF),
    /**
     * Its colour pair is the same as ContainerColor's.
     */
    ContainerShape(0xFF141414, 0xFFFFFFFF),
    CursorColor(0xFFFFFFFF, 0xFF000000),
    /**
     * All six Disabled constants share one pair.
     */
    DisabledFrameColor(0xFF808080, 0xFF9E9E9E),
    DisabledInputColor(0xFF808080, 0xFF9E9E9E),
    DisabledLabelColor(0xFF808080, 0xFF9E9E9E),
    DisabledLeadingIconColor(0xFF808080, 0xFF9E9E9E),
    DisabledSupportingTextColor(0xFF808080, 0xFF9E9E9E),
    DisabledTrailingIconColor(0xFF808080, 0xFF9E9E9E),
    /**
     * All seven Error constants, cursor included, share one pair.
     */
    ErrorCursorColor(0xFFE50914, 0xFFB00710),
    ErrorFrameColor(0xFFE50914, 0xFFB00710),
    ErrorInputColor(0xFFE50914, 0xFFB00710),
    ErrorLabelColor(0xFFE50914, 0xFFB00710),
    ErrorLeadingIconColor(0xFFE50914, 0xFFB00710),
    ErrorSupportingTextColor(0xFFE50914, 0xFFB00710),
    ErrorTrailingIconColor(0xFFE50914, 0xFFB00710),
    /**
     * Each Focused constant has the same pair as its plain counterpart below, so focus alone
     * changes no colour taken from this table.
     */
    FocusedFrameColor(0xFF404040, 0xFFD6D6D6),
    FocusedInputColor(0xFFFFFFFF, 0xFF000000),
    FocusedLabelColor(0xFFFFFFFF, 0xFF000000),
    FocusedLeadingIconColor(0xFFFFFFFF, 0xFF000000),
    FocusedSupportingTextColor(0xFFB3B3B3, 0xFF595959),
    FocusedTrailingIconColor(0xFFFFFFFF, 0xFF000000),
    FrameColor(0xFF404040, 0xFFD6D6D6),
    InputColor(0xFFFFFFFF, 0xFF000000),
    LabelColor(0xFFFFFFFF, 0xFF000000),
    LeadingIconColor(0xFFFFFFFF, 0xFF000000),
    /**
     * Placeholder and supporting text share one pair.
     */
    PlaceholderColor(0xFFB3B3B3, 0xFF595959),
    PrefixColor(0xFFFFFFFF, 0xFF000000),
    SuffixColor(0xFFFFFFFF, 0xFF000000),
    SupportingTextColor(0xFFB3B3B3, 0xFF595959),
    /**
     * The semicolon ends the constants so toShape can follow; toShape returns a 4 dp rounded
     * corner whichever constant it is called on.
     */
    TrailingIconColor(0xFFFFFFFF, 0xFF000000);

    /** The field container shape (only [ContainerShape] is read as a shape). */
    @Composable
    fun toShape(): Shape = RoundedCornerShape(4.dp)
}
