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
) {
    /** The names the about-game panel reads these by. */
    val sdkVersion: String get() = ngpSvcVersion
    val gameVersion: String get() = gameAppVersion
    val gameBuildVersion: String get() = gameAppBundleVersion
    val messagingOnboardingInfo: String get() = esn
}

/**
 * Sample about-game values for the menu's previews.
 */
fun getFakeMenuABoutGame(): MenuAboutGame = MenuAboutGame(
    "123456789",
    "1.0.0",
    "messaging_easy_mode:true",
    "ngp-8.0.0.1.1234.main.debug",
    "3200",
)
