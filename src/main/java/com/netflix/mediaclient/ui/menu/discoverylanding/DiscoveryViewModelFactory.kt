/*
 * Builds DiscoveryViewModel for the lifecycle library. The repository, CL logger and menu type
 * come from the constructor, and each create call makes a new SdkAuthRepository on the global app
 * context.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.AppContextProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.menu.MenuSettingType

/**
 * Creates the menu's [DiscoveryViewModel] for [menuSettingType], with the SDK's auth repository
 * (which tells members from the rest). Written from DiscoveryMenuFragment's call.
 */
class DiscoveryViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts DiscoveryViewModel or any supertype of it, such as ViewModel; any other
        // requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            return DiscoveryViewModel(discoveryRepo, SdkAuthRepository(AppContextProvider.getAppContext()), discoveryCl, menuSettingType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
