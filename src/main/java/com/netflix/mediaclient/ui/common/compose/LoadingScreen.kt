/*
 * Centres a 56 dp standard-style progress indicator with a 2 dp stroke in a box that spans the
 * full available width.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator as HawkinsLoaderOrbit
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorVariant as LoaderStyle

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
  // Only the width is filled. Unless the caller's modifier sets a height, the box wraps the
  // indicator's height.
  Box(
    modifier = modifier.fillMaxWidth(),
  ) {
    HawkinsLoaderOrbit(
      modifier = Modifier.size(56.dp).align(Alignment.Center),
      style = LoaderStyle.Standard,
      strokeWidth = 2.dp,
    )
  }
}
