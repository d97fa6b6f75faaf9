package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import gb.d_2
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.b_2
import org.intellij.markdown.c_2
import org.intellij.markdown.flavours.commonmark.a_2

@Composable
fun toAnnotatedMarkdown(text: String, styles: MarkdownStyles, onLinkClick: (String) -> Unit, onError: (Exception) -> Boolean): AnnotatedString =
  buildAnnotated(text, styles, onLinkClick, onError)

private fun buildAnnotated(text: String, styles: MarkdownStyles, onLinkClick: (String) -> Unit, onError: (Exception) -> Boolean): AnnotatedString {
  try{
    val parsed = org.intellij.markdown.parser.c_2(a_2()).a(text)
    return AnnotatedString.Builder().appendNode(text, styles, parsed, 0, onLinkClick).toAnnotatedString()
  }catch(e: Exception){
    // True rethrows with only counts and the length, never the text itself. False degrades to
    // unstyled output.
    if(onError(e)) {
      // Counts of brackets, parentheses and emphasis markers help locate the malformed input
      throw Exception("Failed to parse markdown: ${text.count { it == '[' }} ${text.count { it == ']' }} ${text.count { it == '(' }} ${text.count { it == ')' }} ${text.count { it == '*' }} ${text.count { it == '_' }} ${text.length}", e)
    }
    // The whole source is returned unstyled rather than any partially built result.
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
    b_2.b, b_2.k -> node.children.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
    c_2.t -> node.children.filter { it.type != c_2.N }.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
    b_2.m -> {
      // strongStyle is an interface property, so it cannot be smart-cast; it is copied to a local
      // and checked again.
      val spanStyle = if(styles.strongStyle != null) {
        val style = styles.strongStyle
        requireNotNull(style)
        SpanStyle(
          fontSize = style.l(),
          fontFamily = style.fontFamily,
          fontWeight = style.fontWeight,
        )
      } else {
        SpanStyle(
          fontWeight = FontWeight.n.b(),
        )
      }
      // drop and dropLast never throw, so a node with fewer than four children adds nothing.
      withStyle(spanStyle) {
        // Skips the two opening and the two closing delimiter children
        node.children.drop(2).dropLast(2).forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
      }
    }
    b_2.l -> {
      withStyle(SpanStyle(fontStyle = FontStyle.b.a())) {
        // Skips the opening and the closing delimiter child
        node.children.drop(1).dropLast(1).forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
      }
    }
    b_2.s -> {
      // A link missing either child type adds nothing, not even its text.
      val destination = node.children.lastOrNull { it.type == b_2.p } ?: return this
      val linkText = node.children.firstOrNull { it.type == b_2.r }?.let{
        when{
          // Drops the first and last child of the link text
          it.type == b_2.r && it.children.size >= 2 -> d_2(b_2.r, it.children.subList(1, it.children.size - 1))
          else -> it
        }
      } ?: return this
      // With two or fewer destination children, the link text is dropped too.
      if (destination.children.size > 2) {
        val urlString = gb.c_2.a(destination, text).toString()
        i()
        pushLink(LinkAnnotation.Url(url = urlString, linkInteractionListener = {onLinkClick(urlString) }))
        withStyle(styles.linkStyle) {
          appendNode(text, styles, linkText, depth + 1, onLinkClick)
        }
        j()
      }
    }
    b_2.x, b_2.z, 
    b_2.y, b_2.A, 
    b_2.B, b_2.C, 
    b_2.D, b_2.E -> {
      // The outer arm admits only these eight types, so else is never taken.
      val spanStyle = when {
        node.type == b_2.x || node.type == b_2.z -> styles.heading1
        node.type == b_2.y || node.type == b_2.A -> styles.heading2
        node.type == b_2.B -> styles.heading3
        node.type == b_2.C -> styles.heading4
        node.type == b_2.D -> styles.heading5
        node.type == b_2.E -> styles.heading6
        else -> styles.heading1
      }
      // Only size, family and weight are copied; the heading's color and other fields are not
      // applied.
      withStyle(
        SpanStyle(
          fontSize = spanStyle.l(),
          fontFamily = spanStyle.fontFamily,
          fontWeight = spanStyle.fontWeight,
        )
      ) {
        // With no children, subList throws; the exception reaches the catch in buildAnnotated.
        node.children.subList(1, node.children.size).forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
      }
    }
    b_2.c -> {
      node.children.filter { it.type == b_2.e }.forEach {
        // Every item ends with a newline, including the last one.
        append("\u2022\t\t")
        it.children.filter { it.type != c_2.A }.forEach { appendNode(text, styles, it, depth + 1, onLinkClick) }
        append("\n")
      }
    }
    else ->{
      val string = gb.c_2.a(node, text).toString()
      // Removes the backslash in front of escaped punctuation
      append("""\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""".toRegex().replace(string) {
        m -> m.groups[1]?.value ?: ""
      })
    }
  }
  return this
}
