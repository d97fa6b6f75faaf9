/*
 * Draws a player card in Compose: a rounded box with the player's avatar as its background,
 * scaled, blurred and darkened, and the card's text laid over it. PlayerCard reads the width it is
 * given, draws AvatarImage underneath, then picks NarrowPlayerCard (stacked) or WidePlayerCard
 * (row). Both layouts show the same sections: name, game presence, blocked date and same-account
 * note. Each section reads the shared PlayerCardModel and draws nothing when its data or condition
 * is missing. The avatar comes from an image repository held in a composition local, or from a
 * preview repository in inspection mode.
 */
package com.netflix.games.social.ui.components.playercard

import android.graphics.Bitmap
import android.icu.text.DateFormat
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.e.ImageLoader as ImageRepository
import com.netflix.e.LocalImageLoader as LocalImageRepository
import com.netflix.image.noopImageLoader as previewImageRepository
import com.netflix.image.rememberBitmap as rememberBitmapResult
import com.netflix.image.rememberFetchedBitmap as rememberBitmapResultLegacy
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.PlayerCardModel
import com.netflix.games.social.ui.models.PlayerCardStatus
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.LegacyHawkinsContentText
import com.netflix.hawkins.consumer.component.text.LegacyHawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolver.resolveColor
import com.netflix.mediaclient.service.user.UserLocales
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun PlayerCard(model: PlayerCardModel, modifier: Modifier = Modifier) {
    // The 8.dp clip keeps the blurred background inside the rounded corners, and it matches the
    // border radius AvatarImage is given.
    BoxWithConstraints(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
    ) {
        // AvatarImage is emitted first, so it sits beneath the content. It gets this
        // BoxWithConstraints scope so it can call matchParentSize and fill whatever size the card
        // ends up with.
        AvatarImage(
            scope = this,
            model = model,
            modifier = Modifier.border(1.dp, Color.LightGray.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
        )
        // Narrow cards stack their content vertically, wider ones lay it out in a row
        if (maxWidth < max_threshold_for_alternate_bottom_sheet_layout) {
            // Only the narrow layout is centred in the box; the wide layout keeps the box's
            // default top-start placement.
            NarrowPlayerCard(model = model, modifier = Modifier.align(Alignment.Center))
        } else {
            WidePlayerCard(model = model)
        }
    }
}

@Composable
private fun NarrowPlayerCard(model: PlayerCardModel, modifier: Modifier = Modifier) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .withTestTag("test_tag_social_player_card_narrow"),
    ) {
        // The avatar and each section below add their own padding. A section that draws nothing
        // therefore leaves no gap, and the next one moves up.
        SocialPlayerCardAvatar(
            model = model,
            modifier = Modifier.padding(4.dp),
            size = PlayerAvatarSize.Big
        )
        PlayerName(model = model, modifier = Modifier.padding(vertical = 2.dp), textAlign = TextAlign.Center)
        GamePresenceEvidence(
            model = model,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center
        )
        BlockedAtLabel(
            model = model,
            modifier = Modifier.padding(top = 2.dp)
        )
        SameAccountEvidence(
            model = model,
            modifier = Modifier.padding(top = 4.dp)
        )
        // Adds fixed space under the last section, so the narrow card keeps a bottom margin even
        // when all optional sections are hidden.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
private fun WidePlayerCard(model: PlayerCardModel, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, usually the avatar. This gives
    // the text column a fixed height to centre itself in.
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .height(IntrinsicSize.Max)
            .padding(6.dp)
            .withTestTag("test_tag_social_player_card_wide"),
    ) {
        SocialPlayerCardAvatar(
            model = model,
            modifier = Modifier.padding(2.dp),
            size = PlayerAvatarSize.Big
        )
        // Modifier order matters here. The 6.dp vertical padding is applied before fillMaxWidth,
        // and the start/end padding after it, so the text sits inset inside the full width.
        // wrapContentHeight then centres the text block vertically within the row height.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxWidth()
                .padding(start = 4.dp, end = 14.dp)
                .wrapContentHeight(Alignment.CenterVertically)
        ) {
            PlayerName(model = model)
            GamePresenceEvidence(
                model = model,
                modifier = Modifier.padding(top = 4.dp)
            )
            BlockedAtLabel(
                model = model,
                modifier = Modifier.padding(top = 2.dp)
            )
            SameAccountEvidence(
                model = model,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

@Composable
private fun PlayerName(
    model: PlayerCardModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    // A null name returns before anything is emitted, so no empty line takes up space.
    val playerName = model.playerName ?: return

    LegacyHawkinsText(
        text = playerName,
        textStyle = HawkinsTokens.Typography.BodyMedium,
        modifier = modifier.withTestTag("test_tag_social_player_card_name"),
        maxLines = 1,
        textAlign = textAlign,
    )
}

@Composable
private fun GamePresenceEvidence(
    model: PlayerCardModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    // Presence is shown only for the Available status; every other status hides this tag.
    if (model.status != PlayerCardStatus.Available) return

    // A title is used only when the relationship is CONNECTED and the title is neither null nor
    // blank. For example, a connected player with title "   " yields null, and the section returns
    // below.
    val connectedGame =
        if (model.relationship == SocialRelationship.CONNECTED) model.gameTitle.takeUnless { it.isNullOrBlank() } else null

    // The string resource is looked up only when a game exists; otherwise the elvis return ends
    // the composable with no output.
    val gameEvidence = connectedGame?.let { game ->
        stringResource(R.string.social_player_card_title_presence_game_evidence, game)
    } ?: return

    LegacyHawkinsContentText(
        text = TextContent.Plain(gameEvidence),
        textStyle = HawkinsTokens.Typography.BodySmall,
        maxLines = 1,
        textAlign = textAlign,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(resolveColor(HawkinsTokens.Colors.TagBackground))
            .padding(horizontal = 6.dp, vertical = 4.dp)
    )
}

@Composable
private fun BlockedAtLabel(model: PlayerCardModel, modifier: Modifier = Modifier) {
    // Dates follow the primary locale from the user's locale list, taken from the current
    // configuration, not the default JVM locale.
    val locale = UserLocales.from(LocalConfiguration.current).primary().toLocale()

    // Singapore Chinese is formatted with the generic Chinese locale
    val dateFormat = DateFormat.getDateInstance(
        DateFormat.SHORT,
        if (locale.language == "zh" && locale.country == "SG") java.util.Locale.CHINESE
        else locale
    )
    // blockedAt is read as epoch milliseconds through java.util.Date(long). The formatting is
    // remembered and runs again only when blockedAt changes. A null value, or a blank formatted
    // string, leaves blockedAtText null and hides the row.
    val blockedAtText = remember(model.blockedAt) {
        model.blockedAt
            ?.let { dateFormat.format(java.util.Date(it)) }
            ?.takeIf { it.isNotBlank() }
    }

    // With a null date, no row, icon or label is drawn at all.
    if (blockedAtText != null) {

        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
        ) {
            HawkinsIconImage(
                HawkinsIcon.Blocked,
                null,
                size = HawkinsIconSize.Small,
                color = HawkinsTokens.Colors.IconSecondary
            )
            LegacyHawkinsText(
                text = stringResource(R.string.social_player_card_block_at_label, blockedAtText),
                textStyle = HawkinsTokens.Typography.BodySmall,
                textColor = HawkinsTokens.Colors.Secondary,
                maxLines = 2,
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .withTestTag("test_tag_social_player_card_evidence_blocked_datestamp")
            )
        }
    }
}

@Composable
private fun SameAccountEvidence(
    model: PlayerCardModel,
    modifier: Modifier = Modifier
) {
    // The note appears only when the evidence collection contains SAME_ACCOUNT; any other evidence
    // produces no output.
    if (model.evidence.contains(SocialEvidence.SAME_ACCOUNT).not()) {
        return
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        HawkinsIconImage(
            HawkinsIcon.SameAccount,
            null,
            size = HawkinsIconSize.Small,
            color = HawkinsTokens.Colors.IconSecondary
        )
        LegacyHawkinsContentText(
            text = TextContent.Plain(stringResource(R.string.social_player_card_same_account_evidence)),
            textStyle = HawkinsTokens.Typography.BodySmall,
            textColor = HawkinsTokens.Colors.Secondary,
            maxLines = 2,
            modifier = Modifier.padding(horizontal = 6.dp)
        )
    }
}

@Composable
private fun AvatarImage(
    scope: BoxScope,
    model: PlayerCardModel,
    modifier: Modifier = Modifier
) {
    val avatarUrl = model.avatarUrl
    // Previews get a preview repository, so they never need a real loader. At runtime,
    // LocalImageRepository must be provided higher in the tree; otherwise this throws
    // IllegalArgumentException.
    val imageRepository: ImageRepository = if (LocalInspectionMode.current) {
        previewImageRepository()
    } else {
        LocalImageRepository.current
            ?: throw IllegalArgumentException("imageRepository is required if you're not using `ProvideLocalImageRepository`")
    }

    // Devices on API level S (31) or higher use rememberBitmapResult; older devices use the legacy
    // fetch helper. Both take the same URL and repository.
    val result = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        true -> rememberBitmapResult(avatarUrl, imageRepository)
        else -> rememberBitmapResultLegacy(avatarUrl, imageRepository)
    }

    // The state is keyed on avatarUrl, so a new URL starts again from null. The placeholder shows
    // until the new image is ready, instead of the previous player's bitmap.
    val bitmapState = remember(avatarUrl) { mutableStateOf<Bitmap?>(null) }

    // Only a successful result starts scaling; a failure or a missing value leaves bitmapState
    // null and keeps the placeholder. The effect is keyed on avatarUrl, so a bitmap is scaled once
    // per URL, not on every recomposition.
    result.value?.onSuccess { bitmap ->
        LaunchedEffect(avatarUrl) {
            // Stretches the bitmap unevenly before blurring: a 100×100 avatar becomes 127×259.
            bitmapState.value = scaleBitmap(bitmap, 1.27f, 2.59f)
        }
    }

    // Blurred, darkened avatar as the card background; a flat placeholder until it is loaded
    bitmapState.value?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = with(scope) { modifier.matchParentSize() }
                .blur(80.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.4f), BlendMode.Darken)
        )
    } ?: run {
        // The placeholder fills the same area as the image, so the card does not change size once
        // loading finishes.
        Box(
            modifier = with(scope) { modifier.matchParentSize() }
                .background(resolveColor(HawkinsTokens.Colors.PlaceholderBackground))
        )
    }
}

/**
 * Public helper that resizes by separate horizontal and vertical factors.
 */
fun scaleBitmap(original: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
    // toInt truncates rather than rounds. For a 150-pixel width at 1.27 the result is 190.5, which
    // becomes 190.
    val width = (original.width * scaleX).toInt()
    // Height is truncated the same way: 150 at 2.59 gives 388.5, which becomes 388.
    val height = (original.height * scaleY).toInt()

    // Passing false for filter means no bilinear filtering, so the resize is cheaper but blockier.
    // Here the blur applied afterwards hides the blockiness.
    return Bitmap.createScaledBitmap(original, width, height, false)
}
