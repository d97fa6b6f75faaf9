package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** [HawkinsText] with its [titleTypography] third, as the social sheet's title calls it. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier,
    titleTypography: TokenTypographyValue,
    color: TokenColorValue? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
): Unit = HawkinsText(text, modifier, color = color, typography = titleTypography, textAlign = textAlign, maxLines = maxLines)
