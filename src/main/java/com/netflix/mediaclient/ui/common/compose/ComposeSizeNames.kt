package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [dialogWidth] as a modifier of the dialog. */
@Composable
fun Modifier.dialogWidth(): Modifier = dialogWidth(this)
