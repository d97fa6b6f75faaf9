package com.netflix.mediaclient.ui.menu

/**
 * The versions and ids the menu's "about game" block shows. Positions follow the previews' calls,
 * names the view model's.
 */
data class MenuAboutGame(
    val esn: String,
    val gameAppVersion: String,
    val compliance: String,
    val ngpSvcVersion: String,
    val gameAppBundleVersion: String,
)
