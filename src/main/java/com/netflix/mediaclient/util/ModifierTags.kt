/*
 * Both extensions just forward to withSemanticsTag, so either name tags a composable identically.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** The menu's test tags under the two names its screens use: a semantics tag (see [withSemanticsTag]). */
fun Modifier.debugTag(tag: String): Modifier = withSemanticsTag(tag)

fun Modifier.testIdentifierPanel(tag: String): Modifier = withSemanticsTag(tag)
