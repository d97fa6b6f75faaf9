/*
 * Declares the calls the menu activity makes on the fragment it hosts, which it finds by tag and
 * casts to this interface.
 */
package com.netflix.mediaclient.ui.menu

/**
 * What [MenuActivity] asks of the menu fragment it hosts: profiles to fetch or refresh (after the
 * profile gate), connectivity changes, the loading screen, and whether closing starts the handle
 * creation flow. Written from DiscoveryMenuFragment's overrides.
 */
interface MenuActivityCallbacks {
    fun fetchProfilesList()
    fun refreshProfilesList()
    fun showLoadingScreen()
    fun hideLoadingScreen()
    fun onNetworkChange()
    /**
     * MenuActivity calls this on Back and ignores the answer.
     */
    fun willStartHandleCreationFlow(): Boolean
}
