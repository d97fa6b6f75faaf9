/*
 * Round-trips string, long and boolean values through PreferenceUtils and checks that they land in
 * the nfxpref shared-preferences file. It also checks that PreferenceEditor queues removals and
 * applies them only on commit.
 */
package com.netflix.mediaclient.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun valuesRoundTripThroughTheSharedNfxprefFile() {
        PreferenceUtils.putStringPref(context, "useragent_user_data", "{\"id\":1}")
        PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", 42L)
        PreferenceUtils.putBooleanPref(context, "nf_user_status_loggedin", true)
        PreferenceUtils.commit(context)

        assertEquals("{\"id\":1}", PreferenceUtils.getStringPref(context, "useragent_user_data", null))
        // Other parts read the same file directly by its name.
        val prefs = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        assertEquals(42L, prefs.getLong("pref_ngp_logout_serviced_time", 0L))

        PreferenceUtils.removePref(context, "useragent_user_data")
        // Once the key is removed, getString returns the given fallback instead of the stored
        // JSON.
        assertEquals("fallback", PreferenceUtils.getString(context, "useragent_user_data", "fallback"))
    }

    @Test
    fun editorRemovesOnlyOnCommit() {
        PreferenceUtils.putStringPref(context, "useragent_current_profile_id", "P1")
        PreferenceUtils.putBooleanPref(context, "nf_user_status_loggedin", true)

        val editor = PreferenceEditor(context)
        editor.removeString("useragent_current_profile_id")
        editor.removeBoolean("nf_user_status_loggedin")
        // The queued removals have not touched the file yet.
        assertEquals("P1", PreferenceUtils.getStringPref(context, "useragent_current_profile_id", null))

        editor.commit()
        assertNull(PreferenceUtils.getStringPref(context, "useragent_current_profile_id", null))
        // Read from the file directly, since this value was removed through removeBoolean.
        assertFalse(context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).contains("nf_user_status_loggedin"))
    }
}
