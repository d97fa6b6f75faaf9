/*
 * Lists three button sizes, each carrying the icon size it uses.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class HawkinsButtonSize(val iconSize: Dp) {
    Small(16.dp),
    Standard(24.dp),
    Large(36.dp),
}
