/*
 * Adapts the menu's classes to the signatures that the menu handler and the discovery menu call. A
 * top-level function builds MenuActionHandler from a FragmentActivity, which must be a
 * NetflixActivity because the cast throws otherwise. Another extension routes discovery menu
 * events to the settings view model's actions, and small extensions rename or reshape existing
 * members. IdentityOpener and the private start helper open the identity screen by class name,
 * after checking that the package manager can resolve it.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event as DiscoveryEvent
import kotlinx.coroutines.flow.Flow

/*
 * Joins between MenuActionHandler / DiscoveryMenuFragment and the menu's classes as they build:
 * the names and shapes the two files call, handing on to the existing members.
 */

/** The handler as DiscoveryMenuFragment constructs it. */
fun MenuActionHandler(menuSettingsViewModel: MenuSettingsViewModel, netflixActivity: FragmentActivity) =
    MenuActionHandler(viewModel = menuSettingsViewModel, activity = netflixActivity as NetflixActivity)

/** The menu events of the discovery screens, as the settings menu's own events. */
fun MenuSettingsViewModel.onDiscoveryMenuEvent(event: DiscoveryEvent) {
    // Each event calls one view model action. OpenContinueToPlay is matched by type because it is
    // a class rather than an object, and any other event falls to else and is ignored.
    when (event) {
        DiscoveryEvent.OpenAccountSetting -> openAccountSetting()
        DiscoveryEvent.OpenAchievements -> onAchievements()
        DiscoveryEvent.OpenBlockedPlayers -> openBlockedPlayers()
        DiscoveryEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
        DiscoveryEvent.OpenFriends -> openFriends()
        DiscoveryEvent.OpenGameHandle -> openGameHandle()
        DiscoveryEvent.OpenHelp -> openHelp()
        DiscoveryEvent.OpenLicense -> openLicenseScreen()
        DiscoveryEvent.OpenOnlineVisibility -> openOnlineVisibility()
        DiscoveryEvent.OpenProfileSelector -> openProfileSelector()
        DiscoveryEvent.OpenSignOut -> openSignOut()
        is DiscoveryEvent.OpenContinueToPlay -> onContinueToPlay()
        DiscoveryEvent.UpsellRegister -> openUpsellRegister()
        DiscoveryEvent.UpsellSignIn -> openUpsellSignIn()
        DiscoveryEvent.UpsellSignUp -> openUpsellSignUp()
        else -> Unit
    }
}

/**
 * Each read calls getHelpUrl again and returns a new Flow.
 */
val MenuSettingsViewModel.helpUrl: Flow<String> get() = getHelpUrl()

/**
 * Hands on to the view model's member of the same name, calling the error callback from inside a
 * new lambda.
 */
fun MenuSettingsViewModel.fetchAutoLoginTokenAndOpenUrlInApp(onUrlReady: (String) -> Unit, onError: () -> Any?) =
    fetchAutoLoginTokenAndOpenUrlInApp(onUrlReady) { onError() }

/**
 * Passes the session key by name as netflixActivitySessionKey.
 */
fun AchievementsActivity.Companion.startAchievementsActivity(context: Context, uniqueSessionKey: String) =
    startAchievementsActivity(context, netflixActivitySessionKey = uniqueSessionKey)

/**
 * The identity screen the menu opens. Its activity is started by its class name: the menu opens it
 * when the manifest declares it, and otherwise logs that the screen is missing.
 */
object IdentityOpener {
    // The intent carries useMockData under "IS_CREATION" and the AppView's name under
    // "IDENTITY_ORIGIN", and the activity then starts it. Nothing starts when the class does not
    // resolve.
    fun startIdentityCreationActivity(activity: Activity, useMockData: Boolean, appView: AppView, uniqueSessionKey: String) =
        start(activity, "com.netflix.mediaclient.ui.identity.IdentityActivity", uniqueSessionKey) {
            it.putExtra("IS_CREATION", useMockData).putExtra("IDENTITY_ORIGIN", appView.name)
            activity.startActivity(it)
        }
}

/**
 * Builds an explicit intent for the class name within the activity's package. launch runs only
 * after the class resolves and the session key is attached.
 */
private fun start(activity: Activity, className: String, sessionKey: String, launch: (Intent) -> Unit) {
    val intent = Intent().setClassName(activity, className)
    // resolveActivity returns null when no installed activity matches. A missing screen is then
    // logged and skipped, rather than the start throwing ActivityNotFoundException.
    if (intent.resolveActivity(activity.packageManager) == null) {
        Log.log("MenuActionHandler", "$className is not in the build")
        return
    }
    // Added before launch, so the key travels on the same intent that is started.
    NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
    launch(intent)
}
