/*
 * Every extension here returns withSemanticsTag(tag) on its receiver, so all of the names tag
 * identically.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** The test tag, under the names the sign-up screens give it. */
fun Modifier.withTestTag(tag: String): Modifier = withSemanticsTag(tag)

fun Modifier.applyTestTag(tag: String): Modifier = withSemanticsTag(tag)

// The names the social screens give the test tag that is also a resource id (withSemanticsTag).
fun Modifier.testTag(tag: String): Modifier = withSemanticsTag(tag)

fun Modifier.testTagId(tag: String): Modifier = withSemanticsTag(tag)

/** Separates an error message from its code line, as [ErrorFormat] does. */
object MessageUtils {
    // A const copy of ErrorFormat.separator, so both hold the same two newlines.
    const val SEPARATOR = ErrorFormat.separator
}
