package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

/**
 * Reusable no-op composable for content slots that should render nothing.
 */
internal object NoOpContent {
    /**
     * One shared lambda instance, so every caller passes the same object.
     */
    val content: @Composable () -> Unit = { }
}
