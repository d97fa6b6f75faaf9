/*
 * Hosts the achievements list screen. A companion starter builds an explicit intent carrying the
 * session key and optional recent achievement ids. onCreate reads those ids back to build the
 * fragment. The fragment is added under a fixed tag only on a fresh start, so after recreation the
 * restored fragment is reused rather than duplicated. The same tag lets network-change callbacks
 * be forwarded to it.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.achievementsList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.achievements_activity)

        // Add AchievementsFragment to the container if there is no fragment inside it
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.achievements_activity_container,
                    AchievementsFragment.newInstance(intent.recentAchievementIds()),
                    "AchievementsFragment",
                )
                .commit()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Must use the same tag as onCreate; if no fragment is found or it has another type, the
        // as? cast yields null and nothing is forwarded.
        val fragment = supportFragmentManager.findFragmentByTag("AchievementsFragment")
        (fragment as? AchievementsFragment)?.onNetworkChange()
    }

    companion object {
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

        /**
         * Returns null when the extra was never put, i.e. the starter got null ids.
         */
        private fun Intent.recentAchievementIds(): ArrayList<String>? =
            getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)

        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            if (newTask) {
                // setFlags replaces all flags; a new task is required when context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // With null ids no extra is written, so the fragment later receives null rather than
            // an empty list.
            if (recentAchievementIds != null) {
                // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
                intent.putStringArrayListExtra(
                    ARG_KEY_RECENT_ACHIEVEMENT_IDS,
                    ArrayList(recentAchievementIds),
                )
            }
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }
}
