package com.netflix.games.social.db

/** Whether a row's notification has been shown; stored as an integer by [SocialTypeConverters]. */
enum class SocialNotificationState {
    NONE,
    UNACKNOWLEDGED,
    ACKNOWLEDGED,
}
