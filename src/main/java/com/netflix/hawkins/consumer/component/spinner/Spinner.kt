package com.netflix.hawkins.consumer.component.spinner

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorSize

/** The report sheet's name for a progress indicator's size. */
typealias SpinnerSize = ProgressIndicatorSize

/** A turning progress indicator ([ProgressIndicator]) of [size]. */
@Composable
fun Spinner(modifier: Modifier = Modifier, size: SpinnerSize = SpinnerSize.Standard, strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth): Unit =
    ProgressIndicator(modifier, size = size, strokeWidth = strokeWidth)
