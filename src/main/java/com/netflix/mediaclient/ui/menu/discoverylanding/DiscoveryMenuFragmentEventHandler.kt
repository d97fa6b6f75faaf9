/*
 * Defines a single handler method and the closed set of events the menu's screens send through it.
 * Requests without parameters are singleton objects; the others are data classes that carry what
 * the handler needs, such as the entity and Context of a click. Because this is a fun interface, a
 * handler can be written as a lambda.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Receives what the discovery menu's screens ask for: menu actions, upsells and the server-driven
 * page's entity clicks, impressions and pagination.
 */
fun interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)

    sealed class Event {
        object OpenAccountSetting : Event()
        object OpenAchievements : Event()
        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object OpenHelp : Event()
        object OpenLicense : Event()
        object OpenOnlineVisibility : Event()
        object OpenProfileSelector : Event()
        object OpenSignOut : Event()
        object OpenContinueToPlayImpression : Event()
        data class OpenContinueToPlay(val fromProfileGate: Boolean) : Event()
        object UpsellRegister : Event()
        object UpsellSignIn : Event()
        object UpsellSignUp : Event()
        // DiscoveryViewModel.onEvent handles these last four page events itself; it passes every
        // other event on to the menu's sink.
        data class EntityClicked(val entity: ServerElementEntityData, val context: Context) : Event()
        data class EntityImpression(val entity: ServerElementEntityData) : Event()
        data class FetchMoreGamesForSection(val section: ServerElementSectionData) : Event()
        data class FetchMoreSection(val pageData: ServerElementPageData.PageData) : Event()
    }
}
