package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** [dialogWidth] as a modifier of the dialog. */
@Composable
fun Modifier.dialogWidth(): Modifier = dialogWidth(this)

/** The narrowed bottom sheet width under the name the social player sheets read. */
fun getWidth_narrowed_bottom_sheet_content(): Dp = width_narrowed_bottom_sheet_content
