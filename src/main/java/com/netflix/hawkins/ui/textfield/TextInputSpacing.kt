/*
 * Keeps text input paddings and minimum line heights as fixed dp values.
 */
package com.netflix.hawkins.ui.textfield

import androidx.compose.ui.unit.dp

/** Paddings and minimum line heights inside a text input. */
object TextInputSpacing {
    val FieldPadding = 16.dp
    val SupportingTextTopPadding = 4.dp
    /**
     * Same 24 dp as InputTextMinHeight.
     */
    val MinTextLineHeight = 24.dp
    val MinFocusedLabelLineHeight = 16.dp
    val PrefixSuffixTextPadding = 2.dp
    val MinSupportingTextLineHeight = 16.dp
}
