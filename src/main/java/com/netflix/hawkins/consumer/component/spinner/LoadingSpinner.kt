package com.netflix.hawkins.consumer.component.spinner

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorVariant

/** The spinner's variants are the progress indicator's. */
typealias SpinnerVariant = ProgressIndicatorVariant

/** The Hawkins progress indicator under the name the social screens use. */
@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    variant: SpinnerVariant = SpinnerVariant.Brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) = ProgressIndicator(modifier, variant = variant, strokeWidth = strokeWidth)
