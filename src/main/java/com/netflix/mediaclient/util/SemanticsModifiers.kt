package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.r_2
import androidx.compose.ui.semantics.semantics

fun Modifier.withSemanticsTag(tag: String): Modifier {
    return testTag(tag).semantics {
        r_2.a(this, true)
    }
}
