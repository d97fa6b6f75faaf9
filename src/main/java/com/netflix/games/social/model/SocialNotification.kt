package com.netflix.games.social.model

/** The social notifications the database keeps, under the name the social UI agent uses. */
typealias SocialNotification = com.netflix.games.social.notification.SocialNotification
