/*
 * Checks that GuestAccountDataManager keeps guest data across instances. One manager writes
 * through saveProfile, updateAuthCode and setInTransferProcess. A second manager sees that data
 * once its own initialize has read the stored record. The profile helper builds a UserProfileImpl
 * from fixed ProfileFields in which only the name and the ucid vary.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuestAccountDataManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The ucid is set after construction through setUcid; passing null yields a record with no
     * player id.
     */
    private fun profile(ucid: String?, name: String?) = UserProfileImpl(
        ProfileFields(
            "P1", "U1", name, true, false, false, "en",
            ProfileFields.Icon(ProfileFields.Image("http://127.0.0.1/a.png")),
            ProfileFields.PublicIdentity(ProfileFields.Handle("guest#0001")),
            null, null,
        )
    ).apply { setUcid(ucid) }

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
        // The expected record combines the ucid, name, icon URL, handle, auth code and profile
        // guid written above, followed by the two flags as stored.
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
        // A stored null name reads back as the guest-name string resource.
        assertEquals(context.getString(com.netflix.nfgsdk.R.string.guest_mode_guest_name), reader.getGuestAccountData()?.profileName)

        // Overwrites the earlier record with one whose ucid is null.
        writer.saveProfile(context, profile(null, "Tester"))
        // Initialized again so that reader reads the newly saved record.
        reader.initialize(context)
        assertNull(reader.getGuestAccountData())
    }
}
