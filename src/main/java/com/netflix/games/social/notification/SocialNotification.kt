package com.netflix.games.social.notification

import com.netflix.games.social.db.SocialPlayerEntry

/** A social notification: the stored row it was read from. */
data class SocialNotification(val entry: SocialPlayerEntry)
