/*
 * Loads the kids welcome billboard into an Async state flow. The view model starts the fetch in
 * init on the IO dispatcher, so the fetch runs once per view model and the screen only collects
 * kidsImageData. The factory looks up the discovery UI agent and passes a repository only when
 * that agent exists.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The kids welcome screen's billboard: fetched once from the welcome page. Without a repository
 * (no discovery UI agent on the platform) there is no billboard to fetch and it stays uninitialized.
 */
class KidsWelcomeViewModel(private val repository: WelcomeRepository?) : ViewModel() {
    private val imageData = MutableStateFlow<Async<KidsImageUrlData?>>(Async.Uninitialized)
    /**
     * Exposed as read-only, and only the init block writes it.
     */
    val kidsImageData: StateFlow<Async<KidsImageUrlData?>> get() = imageData

    init {
        repository?.let {
            // Set to Loading before the launch, so once a repository exists, readers never see
            // Uninitialized.
            imageData.value = Async.Loading()
            viewModelScope.launch(Dispatchers.IO) {
                // A null result from the repository still becomes Success(null). Any Exception
                // thrown by the fetch becomes Fail.
                imageData.value = try {
                    Async.Success(it.fetchKidsImageUrl())
                } catch (e: Exception) {
                    Async.Fail(e)
                }
            }
        }
    }

    /** The billboard shown until, or instead of, the fetched one: none is configured. */
    fun getDefaultBillboardUrl(): String? = null
}

/** Makes the kids welcome view model over the platform's discovery UI agent, when there is one. */
class KidsWelcomeViewModelFactory(activity: FragmentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // A missing registry, a missing entry, or an entry of another type gives a null agent and
        // so a null repository.
        val agent = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
            ?.getAgentByName(DiscoveryUiAgent.NAME) as? DiscoveryUiAgent
        return KidsWelcomeViewModel(agent?.let { WelcomeRepositoryImpl(it) }) as T
    }
}
