/*
 * Adds a Compose test tag and exposes test tags as resource ids, so view-based UI test tools can
 * find the node by that tag.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withSemanticsTag(tag: String): Modifier {
    return testTag(tag).semantics {
        testTagsAsResourceId = true
    }
}
