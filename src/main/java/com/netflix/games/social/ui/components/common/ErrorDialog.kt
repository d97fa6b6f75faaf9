/*
 * Shows error dialogs that close only through an OK button. ErrorDialogFromCode turns a numeric
 * error code into title and message strings, and SocialErrorDialog turns a message string into its
 * matching title. Both pass the resolved text to the private ErrorDialog. ErrorDialog joins the
 * message with an optional code line and builds a Material AlertDialog from the title, body and
 * button helpers, all colored through TokenResolver keys.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenResolver
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.util.MessageUtils
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlin.Triple

@Composable
private fun ErrorDialogTitle(text: String) {
    HawkinsText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("test_tag_error_dialog_title"),
        color = resolveColor(TokenResolver.ColorKey.TitleText),
        style = TokenResolver.TypographyKey.Title,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun ErrorDialogOkButton(onClick: () -> Unit) {
    HawkinsButton(
        type = HawkinsButtonType.Brand,
        text = stringResource(R.string.label_ok),
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("test_tag_error_dialog_ok"),
    )
}

@Composable
private fun ErrorDialog(
    title: String,
    message: String,
    messageCode: String?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // The code line goes after MessageUtils.SEPARATOR. For the message "Try again" and the code
    // line "Code -42", the body is the message, then the separator, then "Code -42". A null code
    // leaves the message unchanged.
    val entireMessage: String = messageCode?.let {
        "$message${MessageUtils.SEPARATOR}$it"
    } ?: message
    val backgroundColor = resolveColor(TokenResolver.ColorKey.DialogBackground)
    // The dialog's width comes from dialogWidth, and its height wraps the title and body text.
    AlertDialog(
        // The dialog closes only through the OK button.
        onDismissRequest = {},
        confirmButton = { ErrorDialogOkButton(onClick = onDismiss) },
        modifier = modifier
            .dialogWidth()
            .wrapContentHeight(),
        title = { ErrorDialogTitle(text = title) },
        text = { ErrorDescription(text = entireMessage) },
        containerColor = backgroundColor,
        properties = DialogProperties(false, false, false),
    )
}

@Composable
private fun ErrorDescription(text: String) {
    HawkinsText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("test_tag_error_dialog_desc"),
        color = resolveColor(TokenResolver.ColorKey.BodyText),
        style = TokenResolver.TypographyKey.Body,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ErrorDialogFromCode(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    code: Int? = null,
) {
    // Each code picks a title, a message and an optional code-line resource. -7 gives the
    // no-network pair, -6112 and -6114 give one friend-limit pair, and -6111 and -6113 give the
    // other, all with no code line. Any other value, say -42, falls to the generic failure pair.
    // The code-line resource is set only when code is not null, so a null code shows the generic
    // text alone.
    val (titleRes, descRes, codeRes) = when(code) {
        -7 -> Triple(R.string.error_no_network_title, R.string.error_no_network_message, null)
        -6112,
        -6114,
        -> Triple(R.string.social_friend_other_player_limit_reach_error_title, R.string.social_friend_other_player_limit_reach_error_description, null)
        -6113,
        -6111,
        -> Triple(R.string.social_friend_limit_reached_error_title, R.string.social_friend_limit_reached_error_description, null)
        else -> Triple(
            R.string.error_login_failure_unknown_title,
            R.string.error_login_failure_unknown_message,
            code?.let { R.string.error_code },
        )
    }
    ErrorDialog(
        title = stringResource(id = titleRes),
        message = stringResource(id = descRes),
        messageCode = if (codeRes != null && code != null) {
            // Formats the numeric code into the error_code string; for example, -42 goes in as the
            // format argument.
            stringResource(codeRes, code)
        } else null,
        onDismiss = onDismiss,
        modifier = modifier,
    )
}

/**
 * The error dialog with the message [messageRes] (a [ShowError]'s) under the title of the same
 * error, as the social list screens show it.
 */
@Composable
fun SocialErrorDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    messageRes: Int,
) {
    // Reverses the mapping in ErrorDialogFromCode by finding the title that goes with a known
    // message. Any other message is still shown as given, under the generic failure title.
    val titleRes = when (messageRes) {
        R.string.error_no_network_message -> R.string.error_no_network_title
        R.string.social_friend_other_player_limit_reach_error_description -> R.string.social_friend_other_player_limit_reach_error_title
        R.string.social_friend_limit_reached_error_description -> R.string.social_friend_limit_reached_error_title
        else -> R.string.error_login_failure_unknown_title
    }
    // No code line is passed here, so the body is the message alone.
    ErrorDialog(stringResource(titleRes), stringResource(messageRes), null, modifier, onDismiss)
}
