package com.netflix.hawkins.consumer.component.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator

/** The Hawkins spinning progress indicator, shown while something loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = ProgressIndicator(modifier = modifier)
