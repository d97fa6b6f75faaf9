package androidx.compose.ui.text

/*
 * Stand-in names: Compose UI's TextLayoutResult line measures under the obfuscated names the
 * profile card calls (`v` top, `m` bottom, `u` start offset of a line).
 */

fun TextLayoutResult.v(lineIndex: Int): Float = getLineTop(lineIndex)

fun TextLayoutResult.m(lineIndex: Int): Float = getLineBottom(lineIndex)

fun TextLayoutResult.u(lineIndex: Int): Int = getLineStart(lineIndex)
