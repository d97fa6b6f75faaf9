/*
 * Names the three discovery menus a caller can open; each one maps to its own page path in
 * DiscoveryPageViews.
 */
package com.netflix.mediaclient.ui.menu

/**
 * Which discovery menu opens: the home before or after play, or the profile gate before play
 * (SdkUiApi.completeShowHomeMenuFlow, the player access service, DiscoveryMenuFragment). Only the
 * constants the callers name.
 */
enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY,
}
