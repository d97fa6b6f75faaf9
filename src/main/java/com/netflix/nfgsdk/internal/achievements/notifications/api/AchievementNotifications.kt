package com.netflix.nfgsdk.internal.achievements.notifications.api

/**
 * The SDK's notices over the game of the player's newly unlocked achievements; started once by
 * the SDK UI ([com.netflix.mediaclient.ui.api.SdkUiApi.startAchievementNotifications]).
 */
interface AchievementNotifications
