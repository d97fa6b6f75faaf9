package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The error dialog for [errorCode] ([ErrorDialogFromCode]) as the sign-in screens call it. */
@Composable
fun ErrorDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null,
) = ErrorDialogFromCode(onDismiss = onClose, modifier = modifier, code = errorCode)

/** A shown or hidden error whose code is a refused step's [status] code. */
fun ShowError(isShown: Boolean, status: Int?): ShowError = ShowError(isShown = isShown, code = status)

/** The social error dialog ([SocialErrorDialog]) as the sections screen shows it over the game: [text] is the message. */
@Composable
fun InGameErrorDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    text: Int,
) = SocialErrorDialog(onDismiss = onClose, modifier = modifier, messageRes = text)
