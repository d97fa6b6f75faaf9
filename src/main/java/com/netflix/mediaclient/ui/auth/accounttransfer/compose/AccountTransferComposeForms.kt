package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar as CommonPlayerAvatar

// The avatar and the error state as the account transfer's composables and previews call them.

/** The player's avatar of [profileName] from [avatarURL], its fallback initial in [avatarSize]. */
@Composable
internal fun PlayerAvatar(
    avatarURL: String?,
    profileName: String?,
    modifier: Modifier = Modifier,
    avatarSize: PlayerAvatarSize?,
) = CommonPlayerAvatar(profileIconImageUrl = avatarURL, firstName = profileName, modifier = modifier, size = avatarSize)

/** A shown or hidden error with its [code]. */
internal fun ShowError(show: Boolean, code: Int?): ShowError = ShowError(isShown = show, code = code)

/**
 * Properties of a button that the player can press ([interactive]) and that ends its dialog
 * ([canBeDismissed]): neither hides the button or its words, so both give the plain properties.
 */
internal fun ActionButtonProperties(interactive: Boolean, canBeDismissed: Boolean): ActionButtonProperties =
    ActionButtonProperties()
