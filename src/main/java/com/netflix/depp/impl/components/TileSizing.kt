package com.netflix.depp.impl.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.netflix.depp.impl.b.columnWidth

/**
 * The height of a 0.75 (3:4) tile one grid column wide.
 */
@Composable
fun tileHeight(): Dp = columnWidth() / 0.75f
