/*
 * A contract for the styles a markdown renderer applies: one per heading level, plus bold and
 * links.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/** The styles markdown text is annotated with. A null [strongStyle] makes bold text only bold. */
interface MarkdownStyles {
    /**
     * Level-one headings use this; heading2 through heading6 cover levels two to six.
     */
    val heading1: TextStyle
    val heading2: TextStyle
    val heading3: TextStyle
    val heading4: TextStyle
    val heading5: TextStyle
    val heading6: TextStyle
    val strongStyle: TextStyle?
    val linkStyle: SpanStyle
}
