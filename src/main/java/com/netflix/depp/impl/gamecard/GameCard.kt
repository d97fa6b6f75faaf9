/*
 * Renders a game card as a square remote image, a title and an optional genre, plus a shimmer
 * placeholder with the same width, corner shapes and bordered image box. GameCard uses a
 * constraint layout. It pins the image to the top and reserves three title lines with an invisible
 * text. The real title is drawn from the same anchor, and the genre is placed below it. The title
 * string comes from gameCardTitle, which only reads a string resource when a sub-game title is
 * present.
 */
package com.netflix.depp.impl.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.netflix.depp.impl.b.columnWidth as gameCardWidth
import com.netflix.depp.impl.gamecard.image.GameCardImages
import com.netflix.hawkins.consumer.component.text.HawkinsText as HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.image.AsyncImage as RemoteImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Used by both the card image and the shimmer image for the clip and the border, so the border
 * follows the clipped rounded outline.
 */
private val cornerShape16: RoundedCornerShape = RoundedCornerShape(16.dp)

/**
 * Top corners match the 16dp image corners; the bottom corners under the text area are tighter at
 * 6dp.
 */
private val cardShape: RoundedCornerShape = RoundedCornerShape(16.dp, 16.dp, 6.dp, 6.dp)

private val titleShape: RoundedCornerShape = RoundedCornerShape(6.dp)

@Composable
fun GameCard(
    title: String,
    subGameTitle: String?,
    imageUrl: String?,
    genre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both GameCard and GameCardShimmer take their width from this call, so a placeholder and a
    // loaded card are equally wide.
    val cardWidth = gameCardWidth()
    ConstraintLayout(
        modifier = modifier.clip(cardShape).width(cardWidth).clickable { onClick() }
    ) {
        // textSpace is only the invisible spacer, while titleRef and genreRef anchor the visible
        // texts.
        val (image, textSpace, titleRef, genreRef) = createRefs()
        // Linking both sides and applying aspectRatio(1f) makes the image square at the card
        // width, for example 120dp wide and 120dp tall. Clip comes before border so the border is
        // drawn on the rounded shape.
        val imageModifier = Modifier
            .constrainAs(image) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .aspectRatio(1f)
            .clip(cornerShape16)
            .border(
                1.dp,
                colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                cornerShape16
            )
            .withTestTag("game_card_image")
        val contentScale = ContentScale.Crop
        RemoteImage(
            imageUrl,
            null,
            imageModifier,
            placeholder = GameCardImages.placeholder(),
            contentScale = contentScale,
        )
        val titleTypography = Token.Typography.CardTitle
        // Empty text that keeps three lines of room below the image
        HawkinsText(
            "",
            Modifier.constrainAs(textSpace) {
                top.linkTo(image.bottom, 5.dp)
                start.linkTo(parent.start)
            },
            typography = titleTypography,
            minLines = 3,
            maxLines = 3,
        )
        // The title and the spacer share the anchor and the 5dp margin, so the title draws over
        // the reserved space instead of adding height.
        val titleModifier = Modifier
            .constrainAs(titleRef) {
                top.linkTo(image.bottom, 5.dp)
                // Linking both edges bounds the title to the card width, and bias 0f keeps shorter
                // text aligned to the start.
                linkTo(parent.start, parent.end, bias = 0f)
            }
            .withTestTag("game_card_title")
        val displayTitle = gameCardTitle(subGameTitle, title)
        HawkinsText(
            displayTitle,
            titleModifier,
            typography = titleTypography,
            lineHeight = 15.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )
        // Without a genre, genreRef stays unconstrained and unused, and the spacer still holds the
        // card height.
        if (genre != null) {
            val genreModifier = Modifier
                .constrainAs(genreRef) {
                    linkTo(parent.start, parent.end, bias = 0f)
                    // Bias 0f between the title bottom and the parent bottom pulls the genre up to
                    // sit 2dp under the title, whether the title takes one line or two.
                    linkTo(titleRef.bottom, parent.bottom, topMargin = 2.dp, bias = 0f)
                }
                .withTestTag("game_card_genre")
            HawkinsColoredText(
                genre,
                resolveColor(Token.Color.GenreText),
                genreModifier,
                Token.Typography.CardGenre,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun GameCardShimmer(modifier: Modifier = Modifier) {
    Box {
        val cardWidth = gameCardWidth()
        Column(modifier = modifier.clip(cardShape).width(cardWidth)) {
            val borderColor = Token.Color.Border
            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(cornerShape16)
                    .border(1.dp, resolveColor(borderColor), cornerShape16)
                    .withTestTag("game_card_image")
                    .shimmerBrush()
            )
            // Stands in for the title area with the 6dp title corners and the same 5dp gap below
            // the image as the real card.
            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clip(titleShape)
                    .border(1.dp, resolveColor(borderColor), titleShape)
                    .shimmerBrush()
            ) {
                // The text "\n\n" has three lines, but maxLines = 2 caps it, so the shimmer bar is
                // two lines tall and spans the full width.
                HawkinsText(
                    "\n\n",
                    Modifier.fillMaxWidth(),
                    typography = Token.Typography.CardTitle,
                    minLines = 1,
                    maxLines = 2,
                )
            }
        }
    }
}

// Shows the title alone, or title and sub-game title combined when a sub-game is given
@Composable
fun gameCardTitle(subGameTitle: String?, title: String): String {
    // Only a null sub-game skips formatting; an empty sub-game title is still passed into the
    // combined string resource.
    if (subGameTitle == null) {
        return title
    }
    return stringResource(R.string.game_title_with_sub_game, title, subGameTitle)
}
