/*
 * Declares one singleton object per setting under a sealed interface. A when over MenuUiEvent can
 * therefore be exhaustive, and the compiler flags any new event left unhandled.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * What the menu's settings ask for (written from MenuSettingsViewModel's handler and the profile
 * settings sheet): one event per setting.
 */
sealed interface MenuUiEvent : UiEvent {
    /**
     * Data objects are equal only to themselves and print their own name.
     */
    data object SignOut : MenuUiEvent
    data object OpenCommunityGuidelines : MenuUiEvent
    data object OpenAccountSettings : MenuUiEvent
    data object MenuItemFriendsClicked : MenuUiEvent
    data object OpenBlockedPlayers : MenuUiEvent
    data object OpenHelp : MenuUiEvent
    data object OpenLicense : MenuUiEvent
    data object OpenOnlineVisibility : MenuUiEvent
    data object OpenGameHandle : MenuUiEvent
    data object OpenProfileSelector : MenuUiEvent
    data object MenuItemAchievementsClicked : MenuUiEvent
}
