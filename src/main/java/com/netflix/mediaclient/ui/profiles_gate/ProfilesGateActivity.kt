/*
 * Hosts the profiles gate fragment in the content view. It reports a result to whichever activity
 * started it through the companion helper.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/** Hosts [ProfilesGateFragment], started from the menu's profile selector. */
class ProfilesGateActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.profilesGate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ProfilesGateFragment(), ProfilesGateFragment.TAG)
                .commit()
        }
    }

    /**
     * Finds the fragment by its tag; if none is attached, the change is dropped.
     */
    override fun onNetworkChange() {
        (supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG) as? ProfilesGateFragment)?.onNetworkChange()
    }

    companion object {
        const val REQUEST_CODE = 1002

        /**
         * Adds the session key to the intent and starts for result with REQUEST_CODE, which the
         * caller matches in its result callback.
         */
        fun startProfilesGatesActivityForResult(activity: Activity, uniqueSessionKey: String) {
            val intent = Intent(activity, ProfilesGateActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, uniqueSessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
