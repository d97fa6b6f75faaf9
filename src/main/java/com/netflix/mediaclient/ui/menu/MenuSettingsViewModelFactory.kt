/*
 * Builds MenuSettingsViewModel for the lifecycle library. Each create call makes a new
 * MenuSettingsRepository and SdkAuthRepository, while the achievements repository, social
 * repository and application come from the constructor and are shared.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

/**
 * Creates the menu's [MenuSettingsViewModel] over the platform's menu repository (logging to
 * [menuCl]) and the SDK's auth repository. Written from DiscoveryMenuFragment's call.
 */
class MenuSettingsViewModelFactory(
    private val menuCl: MenuCL,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model's own class or any supertype of it, such as ViewModel itself, so
        // the cast to T holds; any other class throws.
        if (modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            return MenuSettingsViewModel(
                MenuSettingsRepository(menuCl), SdkAuthRepository(application), achievementsRepo, socialRepo, application
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
