/*
 * Takes the modifier as an argument and returns it chained with withSemanticsTag(tag).
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** The test tag as the account transfer screens set it. */
object TestTagUtils {
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.withSemanticsTag(tag)
}
