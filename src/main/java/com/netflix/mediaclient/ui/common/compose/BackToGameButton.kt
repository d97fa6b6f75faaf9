/*
 * Renders a 44 dp tappable image that sends BaseUiEvent.BackToGame to the supplied handler. The
 * image source depends on LocalInspectionMode: previews draw a bundled drawable, and at runtime
 * the icon comes from GameIconUtils. Either drawable is rasterised with toBitmap and wrapped as an
 * ImageBitmap for Image.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.GameIconUtils
import com.netflix.nfgsdk.R

@Composable
fun BackToGameButton(
  handler: UiEventHandler,
  modifier: Modifier = Modifier,
) {
  // Previews use a bundled drawable since the game icon is not available there
  val imageBitmap =
    if (LocalInspectionMode.current) {
      AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_hawkins_apple_jumbo)!!
        .toBitmap()
        .asImageBitmap()
    } else {
      // toBitmap rasterises the drawable so that Image, which takes an ImageBitmap here, can draw
      // it.
      GameIconUtils.getGameIcon(LocalContext.current).toBitmap().asImageBitmap()
    }
  // The interaction source is remembered so it survives recomposition. The unbounded ripple can
  // spread past the 44 dp bounds. The click label and Role.Button tell accessibility services what
  // the tap does.
  Image(
    bitmap = imageBitmap,
    contentDescription = "Back to game",
    modifier =
      modifier
        .size(44.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = ripple(bounded = false),
          onClickLabel = "Back to game",
          role = Role.Button,
          onClick = { handler.onUiEvent(BaseUiEvent.BackToGame) },
        ),
    contentScale = ContentScale.Fit,
  )
}
