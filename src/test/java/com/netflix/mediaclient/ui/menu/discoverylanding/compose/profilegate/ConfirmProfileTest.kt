/*
 * Composes the profile-gate cards with profiles built from ProfileFields, each wrapped in a
 * MutableStateFlow, and checks their spoken labels and the events they send. Images are given a
 * no-op loader.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.e.ProvideImageLoader
import com.netflix.image.noopImageLoader
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmProfileTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Only the name and handle vary. The handle is set after construction through setFullHandle,
     * and null leaves the profile without one.
     */
    private fun profile(name: String, handle: String?): UserProfile = UserProfileImpl(
        ProfileFields(
            "P1", "U1", name, true, false, false, "en",
            ProfileFields.Icon(ProfileFields.Image("http://127.0.0.1/a.png")),
            null, null, null,
        )
    ).apply { setFullHandle(handle) }

    @Test
    fun profileGateCardsSayWhoPlaysAndStartTheGame() {
        val events = mutableListOf<Event>()
        compose.setContent {
            ProvideImageLoader(noopImageLoader()) {
                Column {
                    ConfirmProfile(MutableStateFlow(profile("Sam", "sam#0042")), { events += it })
                    ConfirmProfile(MutableStateFlow(profile("Kim", null)), { events += it })
                    // Three cards share one event list: two profile cards and one card with a play
                    // button.
                    ConfirmProfileAndPlay(MutableStateFlow(profile("Sam", "sam#0042")), { events += it })
                }
            }
        }
        // The spoken label names the handle only when the profile has one.
        compose.onNodeWithContentDescription("Profile Sam, handle sam#0042").performClick()
        compose.onNodeWithContentDescription("Profile Kim").assertExists()
        // The play-as button sends OpenContinueToPlay with false, while tapping the profile card
        // sent it with true.
        compose.onNodeWithText("Play as this profile").performClick()

        // The expected list holds two impressions, which arrive before either click, followed by
        // the two clicks in the order they were made.
        assertEquals(
            listOf(Event.OpenContinueToPlayImpression, Event.OpenContinueToPlayImpression,
                Event.OpenContinueToPlay(true), Event.OpenContinueToPlay(false)),
            events,
        )
    }

    @Test
    fun theSpokenLabelFollowsTheProfile() {
        // The flow starts with no profile, so the card first composes without one.
        val current = MutableStateFlow<UserProfile?>(null)
        compose.setContent {
            ProvideImageLoader(noopImageLoader()) { Column { ConfirmProfile(current, { }) } }
        }
        // Setting the flow's value recomposes the existing card, whose label then names both the
        // profile and its handle.
        current.value = profile("Sam", "sam#0042")
        compose.onNodeWithContentDescription("Profile Sam, handle sam#0042").assertExists()
    }
}
