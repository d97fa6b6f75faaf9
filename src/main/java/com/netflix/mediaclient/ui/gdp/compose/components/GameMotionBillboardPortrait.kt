/*
 * Builds a square game billboard card from three ConstraintLayout children: a trailer-play icon
 * button, a background image with a darkening gradient, and a column of logo, metric lines and an
 * advisory row anchored to the bottom. The button is the only element wired to onClick. The image
 * carries zIndex -1, so the button and column draw on top of it whatever order they are declared
 * in. The rating icon is chosen from the advisory board's provider and appears only alongside the
 * snapshot text.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText as BodyText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

@Composable
fun GameMotionBillboardPortrait(
    title: String,
    logo: String,
    metrics: String,
    firstMetric: String?,
    secondMetric: String?,
    isFocused: Boolean,
    advisory: ContentAdvisory,
    snapshot: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        // These three references link each child's constrainAs block to the others. The column
        // ties its start to background.start, so changing how the image is constrained also moves
        // the text column.
        val (trailerButton, background, content) = createRefs()

        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onClick,
            HawkinsIcon.TrailerPlay,
            null,
            Modifier.constrainAs(trailerButton) {
                // Both margins pin the button 16dp in from the parent's top-right corner.
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
            }
        )

        // The image is given title as its source. fillMaxWidth with aspectRatio(1f) makes the
        // height equal the width, so a 360dp-wide parent gives a 360 by 360dp image. Linking both
        // top and bottom to the parent centres it vertically if the parent is taller.
        AsyncImage(
            title,
            null,
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(background) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // Gradient over the lower half of the image
                    val gradient = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        startY = size.height / 2,
                        endY = size.height
                    )
                    // Content is drawn before the rectangle. If the order were reversed, the image
                    // would cover the gradient. With Multiply, the transparent stop leaves pixels
                    // unchanged and black drives them to black. For a 400px-tall image, darkening
                    // starts at y=200 and is full at y=400. The brush is built in the cache block,
                    // so it is rebuilt only when the size changes.
                    onDrawWithContent {
                        drawContent()
                        drawRect(gradient, blendMode = BlendMode.Multiply)
                    }
                },
            placeholder = { },
            contentScale = ContentScale.Crop
        )

        // The column is linked to both the parent's top and bottom, and Arrangement.Bottom pushes
        // its children toward the lower edge, over the darkened half of the image.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(content) {
                    start.linkTo(background.start)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo is a fixed 96dp square with 16dp corners. The empty placeholder leaves the
            // space blank while it loads.
            AsyncImage(
                logo,
                null,
                Modifier
                    .width(96.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = { },
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The metrics line is always shown. firstMetric below is skipped when null or blank.
            // secondMetric is checked only for null, so an empty string still renders along with
            // its 12dp spacer.
            BodyText(
                metrics,
                color = HawkinsTokens.Color.Primary,
                typography = HawkinsTokens.Typography.Body,
                textAlign = TextAlign.Center
            )
            if (!firstMetric.isNullOrBlank()) {
                BodyText(
                    firstMetric,
                    color = HawkinsTokens.Color.Primary,
                    typography = HawkinsTokens.Typography.BodySmall,
                    textAlign = TextAlign.Center
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (secondMetric != null) {
                    BodyText(
                        secondMetric,
                        color = HawkinsTokens.Color.Secondary,
                        typography = HawkinsTokens.Typography.Label
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }

                // The context is read here because remember's calculation block cannot make
                // composable calls such as LocalContext.current.
                val context = LocalContext.current
                // Keyed on advisory alone, the provider lookup reruns only when a new advisory
                // arrives. The result can be null, which is handled by the check below.
                val ratingIcon = remember(advisory) {
                    val contentAdvisoryProvider = ContentAdvisoryProvider.getProvider(advisory.advisoryBoard)
                    contentAdvisoryProvider.getRatingIconResource(context, advisory, true)
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The rating icon is only shown together with the snapshot text
                    if (snapshot != null) {
                        // When no icon resource is found, the snapshot text is still shown without
                        // it.
                        if (ratingIcon != null) {
                            Image(
                                painter = painterResource(id = ratingIcon),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                        // The snapshot stays on one line and is cut with an ellipsis when it runs
                        // past the row width.
                        BodyText(
                            snapshot,
                            color = HawkinsTokens.Color.Primary,
                            typography = HawkinsTokens.Typography.Caption,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                        // Inside a Row this spacer adds no width. It only makes the row at least
                        // 16dp tall.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
