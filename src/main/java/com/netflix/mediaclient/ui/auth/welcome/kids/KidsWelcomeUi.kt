/*
 * Builds the kids welcome screen in Jetpack Compose and picks a portrait or landscape layout from
 * the current configuration orientation. Both layouts draw the same billboard, brand logo, welcome
 * text, Next button and privacy link, differing only in how they arrange them. The billboard tries
 * the primary image URL first and falls back to the secondary one. It reports through onResult
 * whether the primary image was the one shown. The click callbacks are passed straight to the
 * buttons, and the screen holds no state of its own beyond the remembered scroll state and
 * modifier.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.util.withSemanticsTag as testTag
import com.netflix.image.BillboardImage
import com.netflix.nfgsdk.R

/**
 * Kids welcome screen.
 *
 * Portrait: KidsWelcomePortrait — full-screen background + billboard + privacy link + logo and welcome text.
 * Landscape: KidsWelcomeLandscape — billboard on the start side, and a panel with background,
 *            privacy link, KidsBrandLogo and welcome text on the remaining width.
 */
@Composable
fun KidsWelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    primaryImageUrl: String?,
    secondaryImageUrl: String?,
    onResult: (Boolean) -> Unit,
) {
    // Orientation comes from LocalConfiguration, so a rotation recomposes this call and swaps
    // layouts; any value other than landscape, including an undefined orientation, falls through
    // to the portrait layout.
    val configuration = LocalConfiguration.current
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        KidsWelcomeLandscape(
            onNextClick = onNextClick,
            onPrivacyClick = onPrivacyClick,
            primaryImageUrl = primaryImageUrl,
            secondaryImageUrl = secondaryImageUrl,
            onResult = onResult,
        )
    } else {
        KidsWelcomePortrait(
            onNextClick = onNextClick,
            onPrivacyClick = onPrivacyClick,
            primaryImageUrl = primaryImageUrl,
            secondaryImageUrl = secondaryImageUrl,
            onResult = onResult,
        )
    }
}

/**
 * The same responsiveModifier is applied to both the primary image and the fallback image built
 * inside its onError content, which is the pattern this lint check flags.
 */
@SuppressLint("ComposeModifierReused")
@Composable
fun WelcomeBillboardKids(
    primaryImageUrl: String?,
    secondaryImageUrl: String?,
    modifier: Modifier = Modifier,
    onResult: (Boolean) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val isInspectionMode = LocalInspectionMode.current

    // In inspection mode (previews) the billboard gets an explicit size, since no image is loaded.
    val responsiveModifier = if (isInspectionMode) {
        // In a landscape preview the billboard takes half the width, matching the start-side half
        // it occupies in KidsWelcomeLandscape.
        if (isLandscape) {
            modifier.fillMaxHeight().fillMaxWidth(0.5f)
        } else {
            modifier.fillMaxHeight().fillMaxWidth()
        }
    } else {
        modifier
    }

    // Landscape fills the available height, portrait fills the available width.
    val contentScale = if (isLandscape) {
        ContentScale.FillHeight
    } else {
        ContentScale.FillWidth
    }

    when {
        // Branch order sets the priority: a non-null primary URL always wins, even if the
        // secondary is also set. onResult(true) is reported only when the primary image loads. If
        // it fails, false is reported and the secondary image is drawn in its place with no
        // further callback.
        primaryImageUrl != null -> {
            BillboardImage(
                url = primaryImageUrl,
                contentDescription = stringResource(R.string.accessibility_Kids_welcome_billboard),
                modifier = responsiveModifier,
                onSuccess = { onResult(true) },
                onError = {
                    // Primary image failed: report it and fall back to the secondary image.
                    onResult(false)
                    BillboardImage(
                        url = secondaryImageUrl,
                        contentDescription = stringResource(R.string.accessibility_Kids_welcome_billboard),
                        modifier = responsiveModifier,
                        onSuccess = null,
                        scale = contentScale,
                    )
                },
                scale = contentScale,
            )
        }
        // This branch reports false whether the secondary image loads or fails, so callers learn
        // only whether the primary was shown. When both URLs are null, the else branch emits no
        // image and reports false from a LaunchedEffect. Its key is always null there, so it fires
        // once each time that branch enters composition.
        secondaryImageUrl != null -> {
            BillboardImage(
                url = secondaryImageUrl,
                contentDescription = stringResource(R.string.accessibility_Kids_welcome_billboard),
                modifier = responsiveModifier,
                onSuccess = { onResult(false) },
                onError = { onResult(false) },
                scale = contentScale,
            )
        }
        else -> {
            // No billboard image available.
            LaunchedEffect(primaryImageUrl) { onResult(false) }
        }
    }
}

// ─── Shared content ───────────────────────────────────────────────────────────

/**
 * Welcome text + "Next" button.
 * Shared between portrait and landscape layouts.
 */

@Composable
private fun KidsWelcomeContent(
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before verticalScroll, so the 16dp side padding stays fixed while the text and
    // button scroll. This keeps the Next button reachable when the height is short, such as in
    // landscape.
    Column(
        modifier = modifier.padding(horizontal = 16.dp).verticalScroll(rememberScrollState())
    ) {
        HawkinsText(
            text = stringResource(R.string.label_welcome_to_netflix_kids_games),
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth().testTag("header"),
            color = HawkinsToken.Color.Foreground,
            style = HawkinsToken.Typography.Title,
            textAlign = TextAlign.Center
        )

        // The gaps are 16dp between title and message and 24dp before the button.
        Spacer(Modifier.height(16.dp))

        HawkinsText(
            text = stringResource(R.string.label_welcome_signin_kids_message),
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
            color = HawkinsToken.Color.Foreground,
            style = HawkinsToken.Typography.Body,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(24.dp))

        // fillMaxWidth fills the column, so the button's width follows the caller's cap, which is
        // 480dp in portrait and 520dp minus padding in landscape.
        HawkinsButton(
            type = HawkinsButtonType.Brand,
            text = stringResource(R.string.button_next),
            onClick = onNextClick,
            modifier = Modifier.fillMaxWidth().testTag("next_button"),
            size = HawkinsButtonSize.Large
        )
    }
}

// ─── Kids brand logo ────────────────────────────────────────────────────────

@Composable
private fun KidsBrandLogo(modifier: Modifier = Modifier) {
    // The Box fills the width so that Alignment.Center can centre the logo horizontally.
    // ContentScale.None draws the drawable at its intrinsic size without scaling.
    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.kids_brand_logo),
            contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier.padding(bottom = 20.dp).align(Alignment.Center).testTag("logo"),
            contentScale = ContentScale.None,
        )
    }
}

/**
 * Appends a sizeIn of at least 48dp on both axes after the receiver's modifiers. A button whose
 * content measures smaller, say 30dp tall, is therefore laid out 48dp tall.
 */
@Composable
fun Modifier.minimumInteractiveComponentSize(): Modifier {
    val size = 48.dp
    return this.then(Modifier.sizeIn(minWidth = size, minHeight = size))
}

// ─── Portrait layout (Kids) ─────────────────────────────────────────────────

@Composable
private fun KidsWelcomePortrait(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    primaryImageUrl: String?,
    secondaryImageUrl: String?,
    onResult: (Boolean) -> Unit,
) {
    // matchParentSize lets the background image stretch to whatever size the Box ends up with
    // without affecting that size itself.
    Box(
        modifier = Modifier
            .background(resolveColor(HawkinsToken.Color.Background))
            .fillMaxSize(),
    ) {
        // Background layer
        Image(
            painter = painterResource(R.drawable.kids_background),
            contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )

        // This only checks whether a URL is present, not whether loading succeeds. A failed load
        // therefore still keeps the bottom-packed billboard layout.
        val hasBillboard = primaryImageUrl != null || secondaryImageUrl != null
        Column(
            modifier = Modifier.fillMaxHeight().padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = when {
                // With a billboard, children pack at the bottom and the billboard takes the
                // leftover height above. Without one, SpaceBetween spreads the children from top
                // to bottom.
                hasBillboard -> Arrangement.Bottom
                else -> Arrangement.SpaceBetween
            }
        ) {
            // The 32dp top spacer keeps the billboard off the top edge, and it is only needed when
            // there is an image to push down.
            if (hasBillboard) { Spacer(Modifier.height(32.dp)) }
            // remember keeps one Modifier instance across recompositions. animateContentSize then
            // animates the billboard's size change when an image arrives or the fallback replaces
            // it.
            val billboardModifier = remember {
                Modifier.fillMaxWidth().animateContentSize()
            }
            // weight(1f, fill = false) lets the billboard use at most the height left after the
            // other children, but shrink below it. The 20dp rounded clip applies to whatever size
            // results.
            Box(modifier = Modifier.weight(1f, fill = false).wrapContentSize().clip(RoundedCornerShape(20.dp))) {
                WelcomeBillboardKids(
                    primaryImageUrl = primaryImageUrl,
                    secondaryImageUrl = secondaryImageUrl,
                    modifier = billboardModifier,
                    onResult = onResult,
                )
            }

            // Privacy link, aligned to the end
            Row(
                modifier = Modifier.fillMaxWidth().animateContentSize(),
                horizontalArrangement = Arrangement.End
            ) {
                // Without a billboard, the 32dp top padding gives the link the spacing that the
                // billboard's spacer would otherwise supply.
                val privacyModifier = if (hasBillboard) Modifier else Modifier.padding(top = 32.dp)
                HawkinsButton(
                    type = HawkinsButtonType.Tertiary,
                    text = stringResource(R.string.label_welcome_dialog_privacy_link),
                    onClick = onPrivacyClick,
                    modifier = privacyModifier.minimumInteractiveComponentSize().testTag("privacy")
                )
            }

            // The logo and content are capped at 480dp so they stay readable on wide portrait
            // screens. The 48dp spacer keeps them above the bottom edge.
            Column {
                KidsBrandLogo(modifier = Modifier.widthIn(max = 480.dp))
                KidsWelcomeContent(onNextClick = onNextClick, modifier = Modifier.widthIn(max = 480.dp))
                Spacer(Modifier.height(48.dp))
            }

            // This gives SpaceBetween a final child to pin to the bottom, so the content column
            // above it sits with a gap below rather than against the edge.
            if (!hasBillboard) {
                Spacer(Modifier.height(1.dp))
            }
        }
    }
}

// ─── Landscape layout (Kids) ──────────────────────────────────────────────────

@Composable
private fun KidsWelcomeLandscape(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    primaryImageUrl: String?,
    secondaryImageUrl: String?,
    onResult: (Boolean) -> Unit,
) {
    // Row measures the billboard Box first at its content width. The second Box's fillMaxWidth
    // then takes only the remaining width.
    Row(modifier = Modifier.fillMaxSize().background(resolveColor(HawkinsToken.Color.Background))) {
        Box(modifier = Modifier.fillMaxHeight().animateContentSize()) {
            // fillMaxHeight, combined with the FillHeight scale chosen inside
            // WelcomeBillboardKids, makes the image's width follow its aspect ratio at full
            // height.
            WelcomeBillboardKids(primaryImageUrl = primaryImageUrl, secondaryImageUrl = secondaryImageUrl, modifier = Modifier.fillMaxHeight(), onResult = onResult)
        }
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().animateContentSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(R.drawable.kids_background),
                contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The 48dp minimum is applied before the 32dp padding, so it constrains the outer
            // bounds including the padding. The button is aligned to the panel's top end,
            // independent of the centred column.
            HawkinsButton(type = HawkinsButtonType.Tertiary, text = stringResource(R.string.label_welcome_dialog_privacy_link), onClick = onPrivacyClick, modifier = Modifier.align(Alignment.TopEnd).minimumInteractiveComponentSize().padding(32.dp).testTag("privacy"))
            // The column is capped at 520dp and centred in the panel by the Box's
            // contentAlignment. The logo and content use default modifiers, so they fill the
            // column's width.
            Column(modifier = Modifier.sizeIn(maxWidth = 520.dp).padding(horizontal = 24.dp, vertical = 16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                KidsBrandLogo()
                KidsWelcomeContent(onNextClick = onNextClick)
            }
        }
    }
}
