/*
 * Renders the guest-mode welcome screen. The first overload collects three view-model flows with
 * lifecycle awareness and passes their plain values to the second, stateless overload. That
 * overload draws a layout only once assets are non-null, choosing a side-by-side layout when its
 * box is wider than tall and a stacked one otherwise. Both layouts show a description, a play
 * button and a sign-in button, and their clicks become UI events through the private
 * UiEventHandler extensions at the end. While a guest is being created, play shows a loading state
 * and sign-in is disabled.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextContent
import com.netflix.hawkins.consumer.tokens.text.TextColor
import com.netflix.hawkins.consumer.tokens.text.Typography
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.common.compose.impression
import com.netflix.mediaclient.ui.common.compose.verticalFadingEdge
import com.netflix.mediaclient.util.BitmapUtils
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import com.netflix.image.AsyncImage

/**
 * Tags applied through testTag so nodes can be found by tag. The play and sign-in tags appear in
 * both layouts, but only one layout is composed at a time, so each tag matches a single node.
 */
const val TEST_TAG_WELCOME_GUEST = "test_tag_welcome_guest"
const val TEST_TAG_WELCOME_GUEST_PLAY = "test_tag_welcome_guest_play"
const val TEST_TAG_WELCOME_GUEST_SIGN_IN = "test_tag_welcome_guest_sign_in"
const val TEST_TAG_WELCOME_GUEST_ERROR_DIALOG = "test_tag_welcome_guest_error_dialog"

@Composable
fun WelcomeGuestScreen(
    model: WelcomeGuestViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val assets by model.welcomeGuestAssets.collectAsStateWithLifecycle()
    val inProgressCreatingGuest by model.inProgressCreatingGuest.collectAsStateWithLifecycle()
    val showError by model.showErrorState.collectAsStateWithLifecycle()

    // The root tag is added to the caller's modifier here, so it reaches the full-screen box and
    // also the error dialog, which reuses the same modifier.
    WelcomeGuestScreen(
        modifier = modifier.testTag(TEST_TAG_WELCOME_GUEST),
        assets = assets,
        isPlayDisabled = inProgressCreatingGuest,
        showError = showError,
        handler = model.uiEventHandler,
    )
}

@Composable
fun WelcomeGuestScreen(
    assets: WelcomeGuestAssets?,
    isPlayDisabled: Boolean,
    showError: ShowError,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // With null assets nothing but the error dialog can be composed, so an error can still be
    // shown before assets arrive.
    if (assets != null) {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // This compares only the box's own width and height, not the device type. An 800x400
            // dp box takes the side-by-side branch; a 400x800 or an exactly square 600x600 box
            // takes the portrait branch.
            val isTablet = maxWidth > maxHeight
            if (isTablet) {
                WelcomeGuestBackground(
                    assets = assets,
                    isPlayDisabled = isPlayDisabled,
                    handler = handler,
                )
            } else {
                WelcomeGuestPortrait(
                    assets = assets,
                    isPlayDisabled = isPlayDisabled,
                    handler = handler,
                )
            }
        }
    }
    // This check sits outside the assets check, so the dialog does not depend on assets having
    // loaded.
    if (showError.isShown) {
        // The dialog gets the same modifier as the screen box, including its fillMaxSize and root
        // tag, plus its own tag.
        ErrorDialog(
            onClose = {
                handler.closeErrorDialog(showError)
            },
            modifier = modifier.testTag(TEST_TAG_WELCOME_GUEST_ERROR_DIALOG),
            errorCode = showError.code,
        )
    }
}

@Composable
private fun BoxScope.WelcomeGuestBackground(
    assets: WelcomeGuestAssets,
    isPlayDisabled: Boolean,
    handler: UiEventHandler,
) {
    // This is the only weight in the Row. The preview image is unweighted, so the Row measures it
    // first, and this column then receives all of the remaining width. The 0.55 value does not
    // make the column 55% of the screen.
    val screenWidthFraction = 0.55f
    // This is drawn first in the BoxScope, so the gradient lies behind the Row and FillBounds
    // stretches it to the whole box whatever its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.welcome_gradient),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
    Row(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // With fillMaxHeight and FillHeight, the image's width comes from its aspect ratio at full
        // height, and that width decides how much is left for the text column.
        Image(
            painter = painterResource(id = assets.gamePreviewImageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .horizontalFadingEdge(
                    fadeStartRatio = 0f,
                    fadeEndRatio = 0.3f,
                )
                .impression(onItemViewed = {}),
            contentScale = ContentScale.FillHeight,
        )
        WelcomeGuestScrollable(
            assets = assets,
            isPlayDisabled = isPlayDisabled,
            handler = handler,
            modifier = Modifier
                .weight(screenWidthFraction)
                .fillMaxHeight(),
        )
    }
}

@Composable
private fun BoxScope.WelcomeGuestPortrait(
    assets: WelcomeGuestAssets,
    isPlayDisabled: Boolean,
    handler: UiEventHandler,
) {
    // The gradient is loaded as a bitmap rather than a painter so BitmapUtils can transform it
    // before drawing.
    val overlay = ImageBitmap.imageResource(id = R.drawable.welcome_gradient)
    // The gradient is converted for the portrait layout once per loaded bitmap.
    remember(overlay) {
        BitmapUtils.adjustForPortrait(overlay.asAndroidBitmap()).asImageBitmap()
    }.let {
        Image(
            bitmap = it,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) makes the Column measure the panel first at its natural height, so the image
        // takes whatever height is left. Crop fills that area and trims the overflow.
        Image(
            painter = painterResource(id = assets.gamePreviewImageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalFadingEdge(
                    fadeStartRatio = 0f,
                    fadeEndRatio = 0.40f,
                )
                .impression(onItemViewed = {}),
            contentScale = ContentScale.Crop,
        )

        // The panel is centered by the Column's horizontal alignment, which matters once its 520
        // dp width cap is narrower than the screen.
        WelcomePanel(
            assets = assets,
            handler = handler,
            isPlayDisabled = isPlayDisabled,
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun WelcomeGuestScrollable(
    assets: WelcomeGuestAssets,
    isPlayDisabled: Boolean,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // Scrolling lets the logo, text and buttons stay reachable when the landscape height is too
    // short to fit them.
    val verticalScrollState = rememberScrollState()
    BoxWithConstraints(modifier = modifier) {
        // The padding is 10% of the box width on each side and comes before the width cap. A 400
        // dp box gets 40 dp per side, leaving 320 dp. A 1000 dp box leaves 800 dp, which widthIn
        // then caps at 450 dp.
        Column(
            modifier = Modifier
                .padding(horizontal = maxWidth.times(0.10f))
                .align(Alignment.Center)
                .widthIn(max = 450f.dp)
                .fillMaxHeight()
                .verticalScroll(verticalScrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo_netflix_games),
                contentDescription = null,
                modifier = Modifier
                    .size(130f.dp),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(Modifier.height(16f.dp))
            HawkinsText(
                text = HawkinsTextContent.Markdown(assets.descriptionMarkdown),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.Body1,
                color = TextColor.Primary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32f.dp))
            // isLoading follows guest creation, so the play button shows its loading indicator for
            // as long as creation is in progress.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = assets.playButtonText,
                onClick = handler::playAsGuest,
                type = HawkinsButtonType.Brand,
                isLoading = isPlayDisabled,
                properties = ActionButtonProperties(showLoadingIndicator = true),
                testTag = TEST_TAG_WELCOME_GUEST_PLAY,
            )
            Spacer(Modifier.height(16f.dp))
            // Sign-in is disabled while play is loading, so the two actions cannot both be started
            // during guest creation.
            HawkinsButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEST_TAG_WELCOME_GUEST_SIGN_IN),
                text = assets.signInButtonText,
                onClick = handler::signIn,
                type = HawkinsButtonType.Secondary,
                enabled = !isPlayDisabled,
            )
        }
    }
}

@Composable
private fun WelcomePanel(
    assets: WelcomeGuestAssets,
    handler: UiEventHandler,
    isPlayDisabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The padding is applied before widthIn, so the 520 dp cap limits only the content inside the
    // 20 dp side margins and the 48 dp bottom margin.
    Column(
        modifier = modifier
            .padding(horizontal = 20f.dp)
            .padding(bottom = 48f.dp)
            .widthIn(max = 520f.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        with(assets) {
            // A non-null logo URL loads a remote logo at 54 dp tall, with its width taken from the
            // image. A null URL falls back to the bundled logo drawn in a 54 dp square. Both paths
            // use the same accessibility label.
            netflixGamesLogoUrl?.let { logoUrl ->
                AsyncImage(
                    url = logoUrl,
                    modifier = Modifier
                        .height(54f.dp),
                    contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                    contentScale = ContentScale.FillHeight,
                )
            } ?: run {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_netflix_games),
                    contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
                    modifier = Modifier
                        .size(54f.dp),
                    contentScale = ContentScale.FillHeight,
                )
            }
            Spacer(Modifier.height(16f.dp))
            HawkinsText(
                text = HawkinsTextContent.Markdown(descriptionMarkdown),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.Body2,
                color = TextColor.Primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(32f.dp))
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = playButtonText,
                onClick = handler::playAsGuest,
                type = HawkinsButtonType.Brand,
                isLoading = isPlayDisabled,
                properties = ActionButtonProperties(showLoadingIndicator = true),
                testTag = TEST_TAG_WELCOME_GUEST_PLAY,
            )
            Spacer(Modifier.height(16f.dp))
            HawkinsButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEST_TAG_WELCOME_GUEST_SIGN_IN),
                text = signInButtonText,
                onClick = handler::signIn,
                type = HawkinsButtonType.Secondary,
                enabled = !isPlayDisabled,
            )
        }
    }
}

/**
 * Passed as a bound reference such as handler::playAsGuest, so each click sends this fixed event
 * to the handler that drew the screen.
 */
private fun UiEventHandler.playAsGuest() {
    this.onUiEvent(event = WelcomeGuestUiEvent.OnPlayAsGuestClicked)
}

private fun UiEventHandler.signIn() {
    this.onUiEvent(event = WelcomeGuestUiEvent.OnSignInClicked)
}

/**
 * The errorId is copied into the close event so the handler can tell which error the dismissed
 * dialog was showing.
 */
private fun UiEventHandler.closeErrorDialog(
    showError: ShowError,
) {
    val errorId = showError.errorId
    this.onUiEvent(event = BaseUiEvent.CloseErrorDialog(errorId = errorId))
}
