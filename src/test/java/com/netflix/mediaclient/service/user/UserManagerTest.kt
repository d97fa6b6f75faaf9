/*
 * Uses UserManager instances one after another over shared storage, each acting as a new run. One
 * instance writes the user and profiles. A later one calls restorePreviousUser and is checked for
 * the user, profile list, current profile, activation and user state. The agents come from a full
 * NetflixPlatform built from the network agents plus the SDK config agent and started until
 * initialized, which gives restore an MSL agent to ask about the users it has credentials for.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user store keeps the user and its profiles between runs and restores them on start. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val context = object : PlatformClientContext {
        override fun getContext() = RuntimeEnvironment.getApplication()
        override fun getUniqueId() = 1L
        override fun getPackageName(): String = getContext().packageName
        override fun getCachedId(): Int? = null
        override fun getGson() = GsonProvider.get()
    }
    private val clLogger = object : ClLogger {
        override fun log(event: DiscreteEvent) {}
    }
    /** The platform's MSL agent, started, so that it knows the users it holds credentials for. */
    private val agents = NetflixPlatform(context, networkAgents(context, clLogger) + SdkConfigAgent(context, clLogger), emptyList()).run {
        start()
        while (!isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        agentRegistry
    }
    private val member = UserImpl("U1", "Tester", MembershipStatus.CURRENT_MEMBER, false)

    /**
     * Each call gives a store with nothing loaded, which sees what an earlier instance saved only
     * after restorePreviousUser.
     */
    private fun newStart() = UserManager(context, Handler(Looper.getMainLooper()), agents)

    /**
     * The guid fills the name, handle, gamer id and token: P2 gives "Tester P2", "tester#P2",
     * "G-P2" and "T-P2". The fourth flag is true only for guid U1.
     */
    private fun profile(guid: String, pinLocked: Boolean) = UserProfileImpl(
        ProfileFields(
            guid, "U1", "Tester $guid", guid == "U1", false, pinLocked, "en", null,
            ProfileFields.PublicIdentity(ProfileFields.Handle("tester#$guid")), null, null,
        )
    ).apply {
        gamerProfileId = "G-$guid"
        gamerAccessToken = "T-$guid"
    }

    /** What one run stores (user, profiles, current profile), the next run reads back and activates. */
    @Test
    fun storedUserAndProfileAreRestoredOnANewStart() {
        val first = newStart()
        first.updateUser(member)
        // handleProfileDataFetched makes U1 the current profile. updateProfile adds P2 to the list
        // but leaves U1 current, as the restored instance confirms.
        first.handleProfileDataFetched("U1", profile("U1", false))
        first.updateProfile(profile("P2", false))
        assertEquals(UserAgent.UserState.SignedIn, first.userState)

        val second = newStart()
        // A new instance knows no user until restorePreviousUser runs.
        assertNull(second.user)
        second.restorePreviousUser()
        assertEquals("U1", second.user?.userGuid)
        assertEquals(MembershipStatus.CURRENT_MEMBER, second.user?.membershipStatus)
        assertFalse(second.isNonMember())
        assertEquals(listOf("U1", "P2"), second.getProfiles()?.map { it.profileGuid })
        assertEquals("U1", second.profile?.profileGuid)
        // The gamer access token is stored and restored along with the profile.
        assertEquals("T-U1", second.profile?.gamerAccessToken)
        assertTrue(second.isProfileActivated)
        assertEquals(UserAgent.UserState.SignedIn, second.userState)
    }

    /**
     * On start a pin-locked profile is restored but not activated (the player must pick it again);
     * after a logout the profile is unknown to MSL and nothing is activated.
     */
    @Test
    fun restoreActivatesOnlyAKnownUnlockedProfile() {
        val first = newStart()
        first.updateUser(member)
        // P3 is pin-locked, yet it is activated in the run that fetched it.
        first.handleProfileDataFetched("P3", profile("P3", true))
        assertTrue(first.isProfileActivated)

        val locked = newStart()
        locked.restorePreviousUser()
        assertEquals("P3", locked.profile?.profileGuid)
        assertFalse(locked.isProfileActivated)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, locked.userState)

        // After logout the state is NotSignedIn, and a later start restores no profile.
        locked.onLogout(UserAgent.LogoutReason.UserInitiated)
        assertEquals(UserAgent.UserState.NotSignedIn, locked.userState)
        val afterLogout = newStart()
        afterLogout.restorePreviousUser()
        assertNull(afterLogout.profile)
        assertFalse(afterLogout.isProfileActivated)
        assertEquals(UserAgent.UserState.NotSignedIn, afterLogout.userState)
    }
}
