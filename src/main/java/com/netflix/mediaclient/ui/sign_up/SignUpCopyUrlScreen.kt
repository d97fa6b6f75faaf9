/*
 * Renders the sign-up "copy your link" card and wires its buttons to the ViewModel. The
 * ViewModel-bound overload collects the link, copy model and loading flag as Compose state and
 * passes everything to the stateless overload. That overload shows a centered spinner while
 * loading and otherwise fades in the card: header, title, description, feature rows, the link box
 * and two buttons. A null url means the link is still pending, so the box shows a small spinner
 * and copying stays disabled. Copying writes the link to the system clipboard, and both copying
 * and "do it later" first log a Navigate event.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.hawkins.consumer.component.button.Button
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.loading.LoadingIndicator
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTestTag

/**
 * Tag for the small spinner inside the link box, shown only while url is null.
 */
const val TEST_TAG_COPY_URL_LINK_LOADING = "TEST_TAG_SHOWING_COPY_URL_LOADER"

/**
 * Tag for the full-screen spinner shown while isLoading is true.
 */
const val TEST_TAG_COPY_URL_STRINGS_LOADING = "TEST_TAG_SHOWING_COPY_URL_LOADER"

const val TEST_TAG_SIGN_UP_DISMISS_BUTTON = "sign_up_copy_url_dismiss_button"

/**
 * Tag for the scrolling card column, so tests can scroll it to reach the lower buttons.
 */
const val TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN = "sign_up_copy_url_scrollable_column"

@Composable
fun SignUpCopyUrlScreen(
    paddingValues: PaddingValues,
    viewModel: SignUpCopyUrlViewModel
) {
    // The two capability flags are read as plain properties, while the three flows below are
    // collected, so only changes in the flows trigger recomposition from here.
    val canCopyUrl = viewModel.canCopyUrl
    val canFollowLinks = viewModel.canFollowLinks
    val copyUrl = viewModel.copyUrl.collectAsState().value
    val uiModel = viewModel.uiModel.collectAsState().value
    val isLoading = viewModel.loadingUiModel.collectAsState().value

    // Method references let the stateless overload take plain lambdas and stay unaware of the
    // ViewModel.
    val onSignOut = viewModel::onSignOutClick
    val onDoItLater = viewModel::onDoItLaterClick
    val onLink = viewModel::onLinkClicked

    SignUpCopyUrlScreen(
        onSignOut = onSignOut,
        onDoItLater = onDoItLater,
        onLink = onLink,
        canCopyUrl = canCopyUrl,
        canFollowLinks = canFollowLinks,
        url = copyUrl,
        model = uiModel,
        isLoading = isLoading,
        paddingValues = paddingValues
    )
}

@Composable
fun SignUpCopyUrlScreen(
    onSignOut: () -> Unit,
    onDoItLater: () -> Unit,
    onLink: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    url: String?,
    model: CopyLinkUiModel,
    isLoading: Boolean,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Spinner and content are siblings in the Box. When isLoading turns false the spinner
        // disappears at once, while the content fades in from 90% scale; leaving, it only fades.
        if (isLoading) {
            LoadingIndicator(Modifier.withTestTag(TEST_TAG_COPY_URL_STRINGS_LOADING))
        }
        AnimatedVisibility(
            visible = !isLoading,
            enter = fadeIn() + scaleIn(initialScale = 0.9f),
            exit = fadeOut()
        ) {
            // widthIn caps the card at 500dp, and the Box's center alignment keeps it centered on
            // wider screens.
            SignUpCopyUrlContent(
                onDoItLater = onDoItLater,
                onSignOut = onSignOut,
                onLink = onLink,
                canCopyUrl = canCopyUrl,
                canFollowLinks = canFollowLinks,
                url = url,
                paddingValues = paddingValues,
                model = model,
                modifier = Modifier.widthIn(max = 500.dp)
            )
        }
    }
}

/**
 * Logs a Navigate event by starting and immediately ending a session, then copies the link as
 * plain text.
 */
private fun copyLinkToClipboard(context: Context, link: String?) {
    Logger.INSTANCE.endSession(
        Logger.INSTANCE.startSession(Navigate(AppView.copyLinkButton, AppView.finishSignUp, null, null))
    )
    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    // A null link copies an empty string. The copy button is disabled while url is null, so from
    // this screen a real link is normally passed.
    val url = link.orEmpty()
    // If no clipboard service is returned, nothing is copied, but the event above has already been
    // logged.
    if (clipboard != null) {
        val clip = ClipData.newPlainText("link", url)
        clip.description.apply {
            // The sensitive flag set to false goes in the clip description extras, telling the
            // system the text is not sensitive content.
            extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, false)
            }
        }
        clipboard.setPrimaryClip(clip)
    }
}

@Composable
private fun SignUpCopyUrlContent(
    onDoItLater: () -> Unit,
    onSignOut: () -> Unit,
    onLink: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    url: String?,
    paddingValues: PaddingValues,
    model: CopyLinkUiModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Modifier order matters: the outer paddings sit outside the shadowed rounded surface, and the
    // last padding insets the content within it. Shadow comes before background so it draws under
    // the same 16dp shape.
    Column(
        modifier = modifier
            .withTestTag(TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN)
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .shadow(elevation = 4.dp, shape = RoundedCornerShape(16.dp))
            .background(color = colorOf(Tokens.Color.Surface), shape = RoundedCornerShape(16.dp))
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header receives the sign-out callback together with its resolved label.
        NetflixDialogHeader(onSignOut, model.signOut.resolve())
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                model.title.resolve(),
                modifier = Modifier.fillMaxWidth(),
                color = Tokens.Color.TextTitle,
                style = Tokens.Typography.Title,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            SignUpDescription(
                text = model.description.resolve()
            )
            Spacer(modifier = Modifier.height(16.dp))
            FeaturesList(
                features = model.features
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                model.copyLinkInstruction.resolve(),
                modifier = Modifier.fillMaxWidth(),
                color = Tokens.Color.TextBody,
                style = Tokens.Typography.Label
            )
            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // animateContentSize animates the box when url arrives and the text replaces the
                // spinner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, colorOf(Tokens.Color.Border), RoundedCornerShape(Tokens.Radius.Field.value.dp))
                        .padding(12.dp)
                        .animateContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The empty string shown for a null url keeps the Text in place, so the
                    // spinner appears beside it. The link is clickable only when canFollowLinks
                    // holds and url is non-null and non-blank. A null interaction source and
                    // indication mean no ripple.
                    Text(
                        url ?: "",
                        modifier = Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = canFollowLinks && url != null && !url.isBlank(),
                            onClick = onLink
                        ),
                        maxLines = 1
                    )
                    // The link is still being fetched
                    if (url == null) {
                        LoadingIndicator(Modifier.size(24.dp).withTestTag(TEST_TAG_COPY_URL_LINK_LOADING))
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                Button(
                    HawkinsButtonType.Secondary,
                    model.copyLink.resolve(),
                    {
                        copyLinkToClipboard(context, url)
                    },
                    Modifier.fillMaxWidth(),
                    enabled = canCopyUrl && url != null
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                HawkinsButtonType.Tertiary,
                model.doItLater.resolve(),
                remember(onDoItLater) {
                    {
                        Logger.INSTANCE.endSession(
                            Logger.INSTANCE.startSession(
                                Navigate(AppView.doItLaterButton, AppView.finishSignUp, null, null)
                            )
                        )
                        onDoItLater()
                    }
                },
                Modifier
                    .fillMaxWidth()
                    .withTestTag(TEST_TAG_SIGN_UP_DISMISS_BUTTON)
            )
        }
    }
}

/**
 * Builds one row per feature in iteration order, destructuring each pair into its icon and text.
 */
@Composable
private fun FeaturesList(
    features: ia.c<Pair<HawkinsIcon, FallbackString>>
) {
    // The 280dp cap makes long feature text wrap instead of filling the card width.
    val maxTextWidth = 280.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        features.forEach { (icon, string) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Icon(
                    icon,
                    contentDescription = null,
                    color = Tokens.Color.IconForeground
                )
                Text(
                    string.resolve(),
                    modifier = Modifier.widthIn(max = maxTextWidth),
                    color = Tokens.Color.TextBody,
                    style = Tokens.Typography.Body
                )
            }
        }
    }
}

/**
 * Centered body text for the description paragraph.
 */
@Composable
private fun SignUpDescription(
    text: String
) {
    Text(
        text,
        color = Tokens.Color.TextBody,
        style = Tokens.Typography.Body,
        textAlign = TextAlign.Center
    )
}
