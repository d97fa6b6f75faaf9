/*
 * Hosts the in-game menu as a single fragment placed under the content view and found again by its
 * tag. onCreate reads the menu type from the intent, adds DiscoveryMenuFragment once, and
 * registers a Back handler. Network changes, Back and the profile gate's result are forwarded to
 * the fragment through MenuActivityCallbacks. The companion starts the activity with the type
 * extra that onCreate reads and the session key.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity

/**
 * The in-game menu's host, started with the menu type it shows: the discovery menu
 * (DiscoveryMenuFragment) for that type. Connectivity changes and the profile gate's result reach
 * the menu through its callbacks; Back closes the menu as its close does.
 */
class MenuActivity : SdkBaseActivity() {
    /**
     * These are the base activity's abstract members, fixed for this screen.
     */
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.netflixGameMenu

    /**
     * Looked up on every use, so it is null before the fragment is added, after it is gone, or if
     * it does not implement the callbacks. Every forwarded call is then skipped.
     */
    private val menu: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG) as? MenuActivityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // An intent without the extra, or with a value of another type, opens the discovery
            // home post-play menu.
            val type = IntentCompat.getSerializableExtra(intent, EXTRA_MENU_SETTING_TYPE, MenuSettingType::class.java)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
            // commitNow attaches the fragment immediately, so the tag lookup already works for
            // callbacks that arrive right after onCreate.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DiscoveryMenuFragment.newInstance(type), DiscoveryMenuFragment.TAG)
                .commitNow()
        }
        // As the menu's close: a current profile without a handle is sent to the profile selector.
        onBackPressedDispatcher.addCallback(this) {
            // The fragment's answer is not used, and the activity finishes either way.
            menu?.willStartHandleCreationFlow()
            finish()
        }
    }

    override fun onNetworkChange() {
        menu?.onNetworkChange()
    }

    /** Back from the profile gate: the menu shows the profiles as they are now. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the profile gate's request code triggers a refresh, whatever the result code.
        if (requestCode == ProfilesGateActivity.REQUEST_CODE) menu?.refreshProfilesList()
    }

    companion object {
        const val EXTRA_MENU_SETTING_TYPE = "MenuSettingType"

        /** A context that is not an activity starts the menu in a new task. */
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType = MenuSettingType.DISCOVERY_HOME_POST_PLAY,
            newTask: Boolean = context !is Activity,
            netflixActivitySessionKey: String,
        ) {
            // The type travels as a Serializable extra under EXTRA_MENU_SETTING_TYPE, which
            // onCreate reads back. For example, starting from the application context adds
            // FLAG_ACTIVITY_NEW_TASK, which the platform requires when starting from outside an
            // activity.
            context.startActivity(
                Intent(context, MenuActivity::class.java).apply {
                    if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(EXTRA_MENU_SETTING_TYPE, type)
                    NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                }
            )
        }
    }
}
