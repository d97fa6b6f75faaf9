/*
 * Turns markdown text into a Compose AnnotatedString. The text is parsed with the CommonMark
 * flavour, and a recursive walk over the tree appends each node's visible text to one builder.
 * Strong, emphasis, heading and link nodes are wrapped in span styles taken from MarkdownStyles,
 * and links also get a link annotation. Node offsets index into the source string, so the same
 * text must be passed down the whole walk. Any exception is passed to onError, which chooses
 * between rethrowing and falling back to the unstyled text.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Parses on every call, because nothing here is remembered across recompositions.
 */
@Composable
fun toAnnotatedMarkdown(text: String, styles: MarkdownStyles, onLinkClick: (String) -> Unit, onError: (Exception) -> Boolean): AnnotatedString =
  buildAnnotated(text, styles, onLinkClick, onError)

private fun buildAnnotated(text: String, styles: MarkdownStyles, onLinkClick: (String) -> Unit, onError: (Exception) -> Boolean): AnnotatedString {
  try{
    val parsed = MarkdownParser(CommonMarkFlavourDescriptor()).buildMarkdownTreeFromString(text)
    return AnnotatedString.Builder().appendNode(text, styles, parsed, 0, onLinkClick).toAnnotatedString()
  }catch(e: Exception){
    // A true result rethrows, wrapping the cause with counts of markup characters and the length.
    // A false result returns the raw text with no styles.
    if(onError(e)) {
      // Counts of brackets, parentheses and emphasis markers help locate the malformed input
      throw Exception("Failed to parse markdown: ${text.count { it == '[' }} ${text.count { it == ']' }} ${text.count { it == '(' }} ${text.count { it == ')' }} ${text.count { it == '*' }} ${text.count { it == '_' }} ${text.length}", e)
    }
    return AnnotatedString(text)
  }
}

private fun AnnotatedString.Builder.appendNode(
  text: String,
  styles: MarkdownStyles,
  node: ASTNode,
  depth: Int,
  onLinkClick: (String) -> Unit
): AnnotatedString.Builder {

  when (node.type) {
    MarkdownElementTypes.MARKDOWN_FILE, MarkdownElementTypes.PARAGRAPH -> node.children.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
    // Whitespace children are dropped, so the space after the heading markers is not appended.
    MarkdownTokenTypes.ATX_CONTENT, MarkdownTokenTypes.SETEXT_CONTENT -> node.children.filter { it.type != MarkdownTokenTypes.WHITE_SPACE }.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
    MarkdownElementTypes.STRONG -> {
      // Only size, family and weight are copied from strongStyle, so its other fields, such as
      // color, are ignored. Because the property is read twice, it is not smart-cast, which is why
      // requireNotNull is needed.
      val spanStyle = if(styles.strongStyle != null) {
        val style = styles.strongStyle
        requireNotNull(style)
        SpanStyle(
          fontSize = style.fontSize,
          fontFamily = style.fontFamily,
          fontWeight = style.fontWeight,
        )
      } else {
        SpanStyle(
          fontWeight = FontWeight.Bold,
        )
      }
      withStyle(spanStyle) {
        // Skips the two opening and the two closing delimiter children
        node.children.drop(2).dropLast(2).forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
      }
    }
    MarkdownElementTypes.EMPH -> {
      withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
        // Skips the opening and the closing delimiter child
        node.children.drop(1).dropLast(1).forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
      }
    }
    MarkdownElementTypes.INLINE_LINK -> {
      // If the link has no destination or no text, nothing is appended for it, and the early
      // return ends handling of this node.
      val destination = node.children.lastOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION } ?: return this
      // For example, a text node with the children '[', 'docs' and ']' keeps only 'docs'.
      val linkText = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT }?.let{
        when{
          // Drops the first and last child of the link text
          it.type == MarkdownElementTypes.LINK_TEXT && it.children.size >= 2 -> CompositeASTNode(MarkdownElementTypes.LINK_TEXT, it.children.subList(1, it.children.size - 1))
          else -> it
        }
      } ?: return this
      // If the destination has two or fewer children, neither the link nor its text is appended.
      if (destination.children.size > 2) {
        val urlString = destination.getTextInNode(text).toString()
        // pushLink opens an annotation that the pop below closes. Without that pop, the link would
        // cover all later text.
        pushLink(LinkAnnotation.Url(url = urlString, linkInteractionListener = {onLinkClick(urlString) }))
        withStyle(styles.linkStyle) {
          appendNode(text, styles, linkText, depth + 1, onLinkClick)
        }
        pop()
      }
    }
    MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.ATX_1, 
    MarkdownElementTypes.SETEXT_2, MarkdownElementTypes.ATX_2, 
    MarkdownElementTypes.ATX_3, MarkdownElementTypes.ATX_4, 
    MarkdownElementTypes.ATX_5, MarkdownElementTypes.ATX_6 -> {
      // Setext headings only have levels 1 and 2. As with strong, only size, family and weight are
      // applied.
      val spanStyle = when {
        node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.ATX_1 -> styles.heading1
        node.type == MarkdownElementTypes.SETEXT_2 || node.type == MarkdownElementTypes.ATX_2 -> styles.heading2
        node.type == MarkdownElementTypes.ATX_3 -> styles.heading3
        node.type == MarkdownElementTypes.ATX_4 -> styles.heading4
        node.type == MarkdownElementTypes.ATX_5 -> styles.heading5
        node.type == MarkdownElementTypes.ATX_6 -> styles.heading6
        else -> styles.heading1
      }
      withStyle(
        SpanStyle(
          fontSize = spanStyle.fontSize,
          fontFamily = spanStyle.fontFamily,
          fontWeight = spanStyle.fontWeight,
        )
      ) {
        // For an ATX heading with no children, subList throws; the exception reaches the catch in buildAnnotated.
        if (node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.SETEXT_2) {
          node.children.filter { it.type == MarkdownTokenTypes.SETEXT_CONTENT }.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
        } else {
          // Drops the first child, which holds the '#' markers, so for "## Title" only the content
          // is styled.
          node.children.subList(1, node.children.size).forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
        }
      }
    }
    MarkdownElementTypes.UNORDERED_LIST -> {
      node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }.forEach {
        // Each item becomes a bullet, two tabs, its content and a newline. Ordered lists reach the
        // else branch and are appended as raw source.
        append("\u2022\t\t")
        it.children.filter { it.type != MarkdownTokenTypes.LIST_BULLET }.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
        append("\n")
      }
    }
    else ->{
      // Any other node, such as plain text or a code span, is appended as its slice of the source.
      // The regex turns an escape like "\*" into "*".
      val string = node.getTextInNode(text).toString()
      // Removes the backslash in front of escaped punctuation
      append("""\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""".toRegex().replace(string) {
        m -> m.groups[1]?.value ?: ""
      })
    }
  }
  // Returns the builder so that buildAnnotated can chain toAnnotatedString on the result.
  return this
}
