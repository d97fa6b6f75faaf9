package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** Hawkins text with an already resolved colour, under the name the social screens use. */
@Composable
fun HawkinsTextWithColor(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    typography: TokenTypographyValue? = null,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text, color, modifier, typography = typography, maxLines = maxLines)
