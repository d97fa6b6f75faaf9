package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue
import com.netflix.hawkins.consumer.tokens.theme.ColorToken

/**
 * [HawkinsText] with a type token as its style, under the name the social screens use; without a
 * colour it is the theme's primary text colour.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: TokenTypographyValue? = null,
    color: TokenColorValue? = ColorToken.TextPrimary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text, modifier, color = color, typography = style, textAlign = textAlign, maxLines = maxLines)
