/*
 * Composes MembershipUpsellGroup on its own, with the user type and sign-up flag kept in Compose
 * state. The test changes them between taps, so one composition is checked under each combination,
 * and events are collected in tap order.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembershipUpsellGroupTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun upsellFollowsTheUserTypeAndSendsItsEvent() {
        val events = mutableListOf<Event>()
        var userType by mutableStateOf<UserType?>(UserType.GUEST)
        var signUpEnabled by mutableStateOf(true)
        compose.setContent {
            // The user type and sign-up flag are read from state inside the content, so assigning
            // them later recomposes the group.
            MembershipUpsellGroup({ events += it }, true, signUpEnabled, userType)
        }

        // A guest is asked to sign in even with sign-up enabled, and, expanded, to register.
        compose.onNodeWithText("Get the full experience").assertExists()
        compose.onNodeWithText("Sign In").performClick()
        compose.onNodeWithText("Create Account").performClick()

        // A registered guest gets sign-up when it is enabled, sign-in otherwise, and no register
        // upsell.
        userType = UserType.REGISTERED_GUEST
        // waitForIdle lets the recomposition for the new user type finish before the next lookup.
        compose.waitForIdle()
        compose.onNodeWithText("Create Account").assertDoesNotExist()
        compose.onNodeWithText("Sign Up").performClick()
        signUpEnabled = false
        compose.waitForIdle()
        compose.onNodeWithText("Sign In").performClick()

        // The four events follow tap order; the final sign-in comes from the registered guest once
        // sign-up is disabled.
        assertEquals(listOf(Event.UpsellSignIn, Event.UpsellRegister, Event.UpsellSignUp, Event.UpsellSignIn), events)
    }
}
