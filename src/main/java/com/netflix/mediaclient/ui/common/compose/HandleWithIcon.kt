/*
 * Shows a user handle as one row: a small icon, a 4 dp gap, then the text. The icon and text share
 * one foreground colour token. Nothing is drawn when the handle is blank.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.IconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor

@Composable
fun HandleWithIcon(handle: String, modifier: Modifier = Modifier) {
  // The early return covers empty and whitespace-only strings. In that case no Row is emitted and
  // the caller's modifier is never applied.
  val actualHandle = handle.takeIf { it.isNotBlank() } ?: return
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon and the text resolve this same token, so their colours always match.
    val color = HawkinsTokens.Colors.HandleForeground
    Icon(
      HawkinsIcon.Handle,
      "",
      Modifier,
      size = HawkinsIconSize.Small,
      color = resolveColor(color),
    )
    Spacer(Modifier.size(4.dp))
    // maxLines of 1 with Ellipsis keeps a long handle on one line and truncates it with an
    // ellipsis.
    HawkinsText(
      actualHandle,
      color = resolveColor(color),
      style = HawkinsTokens.Typography.HandleLabel,
      overflow = TextOverflow.Ellipsis,
      softWrap = true,
      maxLines = 1,
    )
  }
}
