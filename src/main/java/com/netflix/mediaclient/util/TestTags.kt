package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** The test tag, under the names the sign-up screens give it. */
fun Modifier.withTestTag(tag: String): Modifier = withSemanticsTag(tag)

fun Modifier.applyTestTag(tag: String): Modifier = withSemanticsTag(tag)
