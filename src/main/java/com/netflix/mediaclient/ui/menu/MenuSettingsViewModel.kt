/*
 * Backs a settings menu screen: it loads the profile list, social counts, achievement count, game
 * and app info, help and auto-login URLs, and reports user actions as one-shot navigation events.
 * Repository calls run on ioDispatcher; results are published through StateFlow or LiveData
 * holders, and profile and logout responses are handled back on mainDispatcher. Assigning
 * currentProfile is the central trigger: a non-null profile starts the online-visibility, social,
 * achievement and user-type fetches. Clicks arrive either through uiEventHandler or the open*
 * methods and all leave as Event values on navigateTo.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementsModule
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialModule
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.getCachedOnlineVisibilitySetting
import com.netflix.games.social.ui.observeAvailableFriendsCount
import com.netflix.games.social.ui.observePendingInvitesCount
import com.netflix.games.social.ui.refreshSocialFeatureFlags
import com.netflix.games.social.ui.refreshSocialSettings
import com.netflix.games.social.ui.requestOnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodes
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val authRepo: AuthRepository,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidViewModel(application) {

    /**
     * Read once at construction so the logo can show before fetchGameLogo returns; it falls back
     * to an empty string when nothing has been stored yet.
     */
    private val gameLogoUrl: String = PreferenceUtils.getString(
        application,
        "netflixGameLogoUrlForDiscoveryMenu",
        "",
    )

    /**
     * Flow holders for compose screen
     */
    // holder for current profile
    private val currentProfileMutable = MutableStateFlow<UserProfile?>(null)
    val currentProfileState: StateFlow<UserProfile?> = currentProfileMutable.asStateFlow()
    // social feature flags
    private var socialFeatureFlags: SocialFeatureFlags = SocialModule.socialService.disable()
    private val socialFeatureFlagsMutable = MutableStateFlow(SocialModule.socialService.disable())
    val socialFeatureFlagsState: StateFlow<SocialFeatureFlags?> =
        socialFeatureFlagsMutable.asStateFlow()

    private val profilesMutable = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>> = profilesMutable


    private val aboutGameMutable = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame> = aboutGameMutable

    private val achievementCountMutable = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = achievementCountMutable

    // is loading  flag
    private val isLoadingMutable = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = isLoadingMutable
    // has internet flag
    private val hasNetworkMutable = MutableStateFlow(true)
    val hasNetwork: StateFlow<Boolean> = hasNetworkMutable
    // OnlineVisibility setting flag
    private val onlineVisibilitySettingMutable = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)
    val onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>
        get() = onlineVisibilitySettingMutable
            .asStateFlow()
    // invites count
    val invitesCount: StateFlow<Int> by lazy {
        // flatMapLatest cancels the previous inner flow on each profile change, so counts from an
        // old profile stop arriving. A null or kids profile, or a disabled social service, yields
        // a constant 0.
        currentProfileState
            .flatMapLatest { profile ->
                when {
                    (profile == null || profile.isKidsProfile()) -> flowOf(0)
                    SocialModule.socialService.isEnabled() -> socialRepo.observePendingInvitesCount()
                    else -> flowOf(0)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
    }

    // available friends
    val availableFriendsCount: StateFlow<Int> by lazy {
        // Follows the same rules as invitesCount: 0 for a null or kids profile or a disabled
        // social service, otherwise the repository's live count.
        currentProfileState
            .flatMapLatest { profile ->
                when {
                    (profile == null || profile.isKidsProfile()) -> flowOf(0)
                    SocialModule.socialService.isEnabled() -> socialRepo.observeAvailableFriendsCount()
                    else -> flowOf(0)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
    }

    private val gamesLogoMutable = MutableStateFlow(gameLogoUrl)
    val gamesLogo = gamesLogoMutable.asStateFlow()
    // account upgrade state
    private val accountUpgradeConfigMutable =
        MutableLiveData<NgpAccountUpgradeMutation.Data>()
    val accountUpgradeConfig: LiveData<NgpAccountUpgradeMutation.Data> =
        accountUpgradeConfigMutable

    private val userTypeMutable = MutableStateFlow<UserType?>(null)
    val userType: StateFlow<UserType?>
        get() = userTypeMutable.asStateFlow()
    /**
     * Allows easy access to current profile as property.
     */
    var currentProfile: UserProfile? = null
        set(profile) {
            // The backing field and the flow are written together so property readers and flow
            // collectors see the same profile.
            field = profile
            currentProfileMutable.value = profile

            // profile was changed, so some states might be changed too
            if (profile != null) {
                if (SocialModule.socialService.isEnabled()) {
                    fetchOnlineVisibilitySetting()
                    fetchSocials()
                }

                if (AchievementsModule.achievementsService.isEnabled()) {
                    fetchAchievementCount()
                }

                fetchUserType()
            }
        }

    /**
     * Each subclass is one navigation or dialog request posted to navigateTo; only ShowLogoutError
     * carries data.
     */
    sealed class Event {
        object Close : Event()
        object OpenProfileSelector : Event()
        object SignOut : Event()
        object OpenAccountSetting : Event()
        object OpenFriends : Event()
        object OpenOnlineVisibility : Event()
        object OpenBlockedPlayers : Event()
        object OpenHelp : Event()
        object OpenCommunityGuidelines : Event()
        object OpenAchievements : Event()
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        object ShowRefreshProfilesError : Event()
        object Loading : Event()
        object OpenLicense : Event()
        object OpenGameHandle : Event()
        object OpenUpsellRegister : Event()
        object OpenUpsellSignIn : Event()
        object OpenUpsellSignUp : Event()
    }

    /**
     * Cold flow: each collection calls the repository again on ioDispatcher and emits exactly one
     * URL.
     */
    fun getHelpUrl(): Flow<String> = flow {
        val helpUrl = withContext(ioDispatcher) {
            menuRepository.getHelpUrl()
        }
        emit(helpUrl)
    }

    /**
     * SingleLiveEvent is used so that each posted Event is acted on once rather than replayed to a
     * re-subscribing observer.
     */
    val navigateTo = SingleLiveEvent<Event>()

    fun refreshProfilesListAsync() {
        // The refresh runs on ioDispatcher; on success handleRefreshProfilesResponse chains into
        // fetchProfilesList, on failure it posts ShowRefreshProfilesError.
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.refreshProfiles()
            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(response)
            }
        }
    }

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.getProfilesList()
            withContext(mainDispatcher) {
                // The response is handled on mainDispatcher because handling assigns
                // currentProfile, whose setter launches further fetches.
                handleProfilesListResponse(response.status, response.list, response.profile)
            }
        }
    }

    fun refreshProfilesList() {
        // The refresh is only launched here, so Loading is posted right away, before any profile
        // result arrives.
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.logout()
            withContext(mainDispatcher) {
                // Only failures reach the UI, as ShowLogoutError; this path always passes a null
                // message.
                handleLogoutResponse(status, null)
            }
        }
    }

    fun fetchAutoLoginTokenAndOpenUrlInApp(onUrlReady: (String) -> Unit, onError: () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val token = menuRepository.createAutoLoginToken()
            withContext(mainDispatcher) {
                val url = token.url
                // A null or blank URL counts as failure; both callbacks run on mainDispatcher, so
                // callers can touch views directly.
                if (url.isNullOrBlank()) {
                    onError()
                } else {
                    onUrlReady(url)
                }
            }
        }
    }

    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) {
            menuRepository.getLocalizedNetflixGamesLogo()?.let {
                // A blank result is ignored, so the stored URL and the current gamesLogo value
                // stay as they were; a non-blank one is persisted for the next construction and
                // published.
                if (it.isNotBlank()) {
                    PreferenceUtils.putString(application, "netflixGameLogoUrlForDiscoveryMenu", it)
                    gamesLogoMutable.value = it
                }
            }
        }
    }

    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            // get from memory cache
            onlineVisibilitySettingMutable.value =
                onlineVisibilitySettingToWrapper(socialRepo.getCachedOnlineVisibilitySetting())
            // update
            onlineVisibilitySettingMutable.value =
                onlineVisibilitySettingToWrapper(socialRepo.requestOnlineVisibilitySetting().data)
        }
    }

    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            // Checked again inside the coroutine even though callers already test it, so a direct
            // call with the service disabled leaves the flags untouched.
            if (!SocialModule.socialService.isEnabled()) {
                return@launch // no need to update
            }

            // Settings are refreshed before feature flags, and the flags are published only after
            // both calls return.
            socialRepo.refreshSocialSettings()
            socialRepo.refreshSocialFeatureFlags()
            socialFeatureFlags = SocialModule.socialService.disable()
            socialFeatureFlagsMutable.value =
                socialFeatureFlags
        }
    }

    fun fetchAchievementCount() {
        viewModelScope.launch(ioDispatcher) {
            // collect does not return while the repository flow stays open, so each call starts
            // another collector that lives until viewModelScope is cancelled; postValue is used
            // because this runs off the main thread.
            achievementsRepo.observeAchievementCount().collect {
                achievementCountMutable.postValue(it)
            }
        }
    }


    fun fetchAboutGameInfo(context: Context) {
        // These four reads run synchronously on the caller's thread; only the esn lookup is moved
        // to ioDispatcher.
        val ngpSvcVersion = menuRepository.getNgpUserVersion()
        val gameAppVersion = menuRepository.getGameAppVersion(context)
        val gameAppBundleVersion = menuRepository.getGameAppBuildVersion(context)
        val compliance = menuRepository.getMessagingOnboardingInfo(context)

        // Posted at once with an empty esn, then posted again with the fetched esn; if getEsn
        // throws, exceptionHandler swallows it and the first value remains.
        aboutGameMutable.postValue(
            MenuAboutGame(
                esn = "",
                ngpSvcVersion = ngpSvcVersion,
                compliance = compliance,
                gameAppVersion = gameAppVersion,
                gameAppBundleVersion = gameAppBundleVersion,
            )
        )

        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            val esn = menuRepository.getEsn()
            withContext(mainDispatcher) {
                aboutGameMutable.postValue(
                    MenuAboutGame(
                        esn = esn,
                        ngpSvcVersion = ngpSvcVersion,
                        compliance = compliance,
                        gameAppVersion = gameAppVersion,
                        gameAppBundleVersion = gameAppBundleVersion,
                    )
                )
            }
        }
    }

    // failures while loading the about-game info are swallowed
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun fetchAccountUpgradeConfig() {
        viewModelScope.launch(ioDispatcher) {
            val result = menuRepository.fetchAccountUpgradeConfig()
            withContext(mainDispatcher) {
                // Any result other than Success leaves the previously published config unchanged.
                if (result is MenuRepository.FetchAccountUpgradeConfigResult.Success) {
                    accountUpgradeConfigMutable.value = result.data
                }
            }
        }
    }

    fun fetchUserType() {
        viewModelScope.launch(ioDispatcher) {
            // StateFlow.value may be set from the IO thread, so no switch to the main dispatcher
            // is needed.
            userTypeMutable.value = authRepo.getUserType()
        }
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    fun openLicenseScreen() {
        navigateTo.postValue(Event.OpenLicense)
    }


    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openUpsellRegister() {
        navigateTo.postValue(Event.OpenUpsellRegister)
    }

    fun openUpsellSignIn() {
        navigateTo.postValue(Event.OpenUpsellSignIn)
    }

    fun openUpsellSignUp() {
        navigateTo.postValue(Event.OpenUpsellSignUp)
    }

    fun allowUpsellToRegisteredGuest(): Boolean {
        return menuRepository.isRegisteredGuestModeEnabled()
    }

    fun allowSignUp(): Boolean {
        return menuRepository.isSignUpEnabled()
    }

    /**
     * Lets the repository release its own resources when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    private fun handleProfilesListResponse(status: Status, list: List<UserProfile>, profile: UserProfile?) {
        // Only a status equal to StatusCodes.FAILURE closes the menu; any other status continues
        // to update the profile and the list.
        if (StatusCodes.FAILURE == status) {
            navigateTo.postValue(Event.Close)
            return
        }
        // Assigning currentProfile runs the setter, which starts the dependent fetches for a
        // non-null profile.
        currentProfile = profile
        // Kids profiles are left out of the published list, for example three profiles with one
        // kids profile publish two entries.
        profilesMutable.postValue(list.filter {
            it.isKidsProfile().not()
        })
        // The loading flag is cleared only on the non-failure path; a failure leaves it as it was.
        isLoadingMutable.value = false
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        // On success the list is fetched again so the new profiles reach profiles and
        // currentProfile.
        if (status.isSuccess()) {
            fetchProfilesList()
        } else {
            navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    private fun handleLogoutResponse(status: Status, message: String?) {
        if (status.isSuccess().not()) {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * Lets the compose screen drive the same flag that handleProfilesListResponse clears.
     */
    fun setLoadingForCompose(isLoading: Boolean) {
        isLoadingMutable.value = isLoading
    }

    fun onNetworkChange(context: Context) {
        // hasNetwork is written on every call, but the refreshes below run only when a network is
        // available.
        val hasNet = ConnectivityUtils.isNetworkAvailable(context)
        hasNetworkMutable.value = hasNet
        if (hasNet) {
            // Repeats the profile-setter fetches plus a profile refresh, so state is reloaded
            // after connectivity returns.
            this.refreshProfilesListAsync()
            if (SocialModule.socialService.isEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }

            if (AchievementsModule.achievementsService.isEnabled()) {
                fetchAchievementCount()
            }

            fetchUserType()
        }
    }

    /**
     * Converts [OnlineVisibilitySetting] to [OnlineVisibilitySettingWrapper]
     * for using in compose screen
     */
    private suspend fun onlineVisibilitySettingToWrapper(
        setting: OnlineVisibilitySetting?,
    ): OnlineVisibilitySettingWrapper? {
        // ONLY_YOU maps to OnlyYou, ONLY_FRIENDS maps to OnlyFriends with the current game title,
        // and every other value, including null, maps to null.
        return when (setting) {
            OnlineVisibilitySetting.ONLY_YOU -> OnlineVisibilitySettingWrapper.OnlyYou
            OnlineVisibilitySetting.ONLY_FRIENDS ->
                OnlineVisibilitySettingWrapper.OnlyFriends(
                    menuRepository.getCurrentGameTitle()
                )
            else -> null
        }
    }

    /**
     * A function reference is passed, so the screen's events are routed into handleUiEvent below.
     */
    val uiEventHandler = UiEventHandler(::handleUiEvent)

    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            // generic
            is BaseUiEvent -> when(event) {
                is BaseUiEvent.CloseErrorDialog -> {
                }
                // CloseErrorDialog and RetryConnectivity are accepted but do nothing here.
                BaseUiEvent.RetryConnectivity -> {
                }
                // Both BackToGame and NavigationBack close the menu by posting Event.Close.
                BaseUiEvent.BackToGame -> {
                    navigateTo.postValue(Event.Close)
                }
                BaseUiEvent.NavigationBack -> {
                    navigateTo.postValue(Event.Close)
                }
            }
            // specific
            is MenuUiEvent -> when(event) {
                // Each menu event delegates to the matching open method, so both entry points post
                // the same Event.
                MenuUiEvent.SignOut -> openSignOut()
                MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
                MenuUiEvent.OpenHelp -> openHelp()
                MenuUiEvent.OpenLicense -> openLicenseScreen()
                MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                MenuUiEvent.OpenGameHandle -> openGameHandle()
                MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
            }
        }
    }

    /**
     * The companion object supplies the Logger with this class's tag.
     */
    companion object : Logger("MenuSettingsViewModel")
}
