package com.netflix.mediaclient.service.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuestAccountDataManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun profile(ucid: String?, name: String?) = object : UserProfile {
        override fun getProfileGuid() = "P1"
        override fun getProfileName() = name
        override fun getFullHandle() = "guest#0001"
        override fun getAvatarUrl() = "http://127.0.0.1/a.png"
        override fun getUcid() = ucid
        override fun getPrimaryLanguage() = "en"
        override fun isProfilePinLocked() = false
        override fun isKidsProfile() = false
        override fun isPrimaryProfile() = true
        override fun getGamerProfileId() = "GP1"
        override fun setGamerProfileId(gamerProfileId: String?) {}
        override fun getGamerAccessToken() = "GAT1"
        override fun setGamerAccessToken(gamerAccessToken: String?) {}
        override fun setGamePreferredLanguage(language: String?) {}
    }

    /** What one manager stores, a new manager reads back on start; later updates keep the record. */
    @Test
    fun storedGuestDataIsReadBackByANewManager() {
        val writer = GuestAccountDataManager()
        writer.initialize(context)
        writer.saveProfile(context, profile("U1", "Tester"))
        writer.updateAuthCode(context, "AUTH1")
        writer.setInTransferProcess(context, true)

        val reader = GuestAccountDataManager()
        reader.initialize(context)
        assertEquals(
            GuestAccountData("U1", "Tester", "http://127.0.0.1/a.png", "guest#0001", "AUTH1", "P1", true, true),
            reader.getGuestAccountData(),
        )
    }

    /** A stored record without a name reads back with the guest name; one without a player id is dropped. */
    @Test
    fun missingNameFallsBackAndMissingPlayerIdDropsTheRecord() {
        val writer = GuestAccountDataManager()
        writer.initialize(context)
        writer.saveProfile(context, profile("U1", null))
        val reader = GuestAccountDataManager()
        reader.initialize(context)
        assertEquals(context.getString(com.netflix.nfgsdk.R.string.guest_mode_guest_name), reader.getGuestAccountData()?.profileName)

        writer.saveProfile(context, profile(null, "Tester"))
        reader.initialize(context)
        assertNull(reader.getGuestAccountData())
    }
}
