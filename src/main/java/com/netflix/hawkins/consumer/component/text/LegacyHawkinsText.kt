package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** [HawkinsText] under the player card's name and argument names; its text is primary unless a colour is given. */
@Composable
fun LegacyHawkinsText(
    text: String,
    textStyle: TokenTypographyValue,
    modifier: Modifier = Modifier,
    textColor: TokenColorValue = HawkinsTokens.Colors.Primary,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) = HawkinsText(text, modifier, color = textColor, typography = textStyle, textAlign = textAlign, maxLines = maxLines)

/** [LegacyHawkinsText] of a [TextContent]. */
@Composable
fun LegacyHawkinsContentText(
    text: TextContent,
    textStyle: TokenTypographyValue,
    modifier: Modifier = Modifier,
    textColor: TokenColorValue = HawkinsTokens.Colors.Primary,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) = when (text) {
    is TextContent.Plain -> LegacyHawkinsText(text.text, textStyle, modifier, textColor, maxLines, textAlign)
}
