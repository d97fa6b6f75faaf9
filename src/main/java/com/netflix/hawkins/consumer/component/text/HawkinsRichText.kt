package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** What a Hawkins rich text shows. */
sealed interface TextContent {
    /** Text without markup. */
    data class Plain(val text: String) : TextContent
}

/** Hawkins text of a [TextContent]. */
@Composable
fun HawkinsRichText(
    content: TextContent,
    modifier: Modifier = Modifier,
    style: TokenTypographyValue? = null,
    color: TokenColorValue? = null,
    maxLines: Int = Int.MAX_VALUE,
) = when (content) {
    is TextContent.Plain -> HawkinsText(content.text, modifier, color = color, typography = style, maxLines = maxLines)
}
