package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.runtime.Composable

// The guest-to-profile card as the previews call it.

/** One choice's card: the avatar, the name and the progress line. */
@Composable
internal fun ProfileAvatar(avatarUrl: String?, name: String, hasProgress: Boolean) = PlayerAvatar(avatarUrl, name, hasProgress)
