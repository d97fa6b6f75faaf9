package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The in-game menu's host, started with the menu type it shows. A plain host: the menu's content
 * (DiscoveryMenuFragment) joins it with the discovery menu.
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.netflixGameMenu

    companion object {
        const val EXTRA_MENU_SETTING_TYPE = "MenuSettingType"

        /** A context that is not an activity starts the menu in a new task. */
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType = MenuSettingType.DISCOVERY_HOME_POST_PLAY,
            newTask: Boolean = context !is Activity,
            netflixActivitySessionKey: String,
        ) {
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
