/*
 * Drives a games discovery menu by loading a server-driven game page, paging in more sections and
 * carousel entities, and routing card clicks and impressions to logging and navigation. Page
 * results go into one view state flow, and any failure goes through the same error path. The first
 * section of a loaded page supplies the current game, whose title and the logo URL are cached in
 * shared preferences so the next instance can show them before any fetch. A network-change
 * callback is the only trigger for the first page load, and it runs only for members outside kids
 * mode.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.PaginatedSection
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.toMerged
import com.netflix.games.AppContextProvider
import com.netflix.games.cl.entityClicked
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.NetworkChangeDetector
import com.netflix.mediaclient.util.NflxHandler
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Exposes read-only state flows backed by private mutable ones, so only this class changes page,
 * network, current-game and logo state.
 */
class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Holds page data and its loading state; most results replace the whole value rather than
     * copying it, so a new state drops any fields not passed in.
     */
    private val _discoveryViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState = _discoveryViewState.asStateFlow()

    /**
     * Starts as ONLINE and changes only when onNetworkChange runs.
     */
    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    val internetState = _internetState.asStateFlow()

    /**
     * Read once at construction; the empty default means no title is shown until a fetched page
     * supplies one.
     */
    private val gameName: String =
        PreferenceUtils.getStringPref(AppContextProvider.getAppContext(), "gameNameForDiscoveryMenu", "")
    private val _currentGameState = MutableStateFlow(CurrentGame(gameName))
    val currentGameState = _currentGameState.asStateFlow()

    /**
     * Cached logo URL read once at construction, with an empty default until a fetch stores a
     * non-blank one.
     */
    private val gameLogoUrl: String =
        PreferenceUtils.getStringPref(AppContextProvider.getAppContext(), "netflixGameLogoUrlForDiscoveryMenu", "")
    private val _gamesLogoState = MutableStateFlow(gameLogoUrl)
    val gamesLogoState = _gamesLogoState.asStateFlow()

    /**
     * Stores the current game's title taken from the first section in shared prefs
     * and updates the current game state with that section.
     */
    private fun storeGameName(pageData: PageData): PageData {
        // Only the first page entry is checked, and only when it is a single-item section;
        // otherwise the current game state is left untouched.
        val navigationSection = pageData.pages.firstOrNull()
        if (navigationSection is ServerElementSectionData.SingleItemSectionData) {
            val gameTitle = navigationSection.content.module
                ?.item
                ?.game
                ?.details
                ?.title

            // A failed preference write is logged but does not stop the title from being used in
            // memory for this session.
            val storedTitle = if (gameTitle != null) {
                runCatching {
                    PreferenceUtils.putStringPref(
                        AppContextProvider.getAppContext(),
                        "gameNameForDiscoveryMenu",
                        gameTitle
                    )
                }.onFailure {
                    Log.e(logTag, "Failed to store app name in shared pref $it")
                }
                gameTitle
            } else null

            // Keeps the earlier title when the new section has none but still attaches the new
            // section; for example, a cached title "A" plus a section without a title gives
            // CurrentGame("A", section).
            _currentGameState.update { current -> CurrentGame(storedTitle ?: current.title, navigationSection) }
        }
        // Returns its input unchanged so it can be called inline while building the new view
        // state.
        return pageData
    }

    /**
     * Decides whether a first-page load is needed; only members outside kids mode see games.
     */
    private fun checkAndFetchGamePage(context: Context) {
        val isKidsModeEnabled = KidsConfigImpl(context).isKidsModeEnabled()
        val showGames = authRepo.getUserType() == UserType.MEMBER && !isKidsModeEnabled
        if (showGames) {
            // Fetches only before any load or after a failed load that left no data, so repeated
            // calls during LOADING or IDLE do not refetch.
            if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
                fetchGamePage()
            } else if (discoveryViewState.value.pageLoadingState == LoadingState.ERROR
                && discoveryViewState.value.data == null
            ) {
                fetchGamePage()
            }
        } else {
            // Users who may not see games get the default empty state, which clears any page
            // already loaded.
            this._discoveryViewState.value = DiscoveryViewState()
        }
    }

    /**
     * Fetch the game page
     */
    private fun fetchGamePage() {
        // An impression is logged on every fetch attempt, before the request starts.
        discoveryCl.pageImpression()
        // Entering LOADING replaces the state entirely, so any earlier page data is dropped while
        // loading.
        _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.LOADING) }
        viewModelScope.launch {
            // Exceptions from the repository are caught here and set the ERROR state, which lets
            // checkAndFetchGamePage retry on a later network change.
            runCatching {
                // no cursor is needed to load the first page
                discoveryRepo.getGamePage(menuSettingType.path)
            }
                .onFailure { error ->
                    discoveryCl.logError("Failed to fetch game page - status: - error msg: $error")
                    _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
                }
                .onSuccess { response ->
                    val pageData = response.page
                        ?.pageFragment
                        ?.let { PageData(it) }
                    // A response without a page fragment counts as an error, the same as a thrown
                    // exception.
                    if (pageData == null) {
                        discoveryCl.logError("Failed to fetch game page")
                        _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
                    } else {
                        // storeGameName runs while the new state is being built, so the current
                        // game and its cached title are updated together with the page data.
                        _discoveryViewState.update {
                            DiscoveryViewState(
                                storeGameName(pageData),
                                LoadingState.IDLE
                            )
                        }
                    }
                    // If new logo url is fetched, store in shared Prefs and update the logo state flow
                    response.logos
                        ?.firstOrNull()
                        ?.image
                        ?.url
                        ?.let { logoUrl ->
                            if (logoUrl.isNotBlank()) {
                                // The logo is handled whether or not the page parsed, and a blank
                                // URL is ignored so the cached one stays.
                                PreferenceUtils.putStringPref(
                                    AppContextProvider.getAppContext(),
                                    "netflixGameLogoUrlForDiscoveryMenu",
                                    logoUrl
                                )
                                // The flow is updated after the preference write, so a running
                                // screen shows the new logo without needing a restart.
                                _gamesLogoState.value = logoUrl
                            }
                        }
                }
        }
    }

    /**
     * Fetches remaining entities for the given carousel
     */
    fun fetchMoreGamesForSection(section: ServerElementSectionData) {
        // Only paginated sections can load more; they supply their own section ID and cursor for
        // the request.
        when (section) {
            is PaginatedSection -> {
                viewModelScope.launch {
                    runCatching {
                        discoveryRepo.getMoreEntitiesForCarousel(
                            section.sectionId,
                            section.cursor
                        )
                    }
                        .onFailure { error ->
                            discoveryCl.logError("Failed to load more carousel entities - status: - error msg: $error")

                            // A failed carousel load keeps the existing data and only resets the
                            // loading state.
                            _discoveryViewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
                        }
                        .onSuccess { newEntities ->
                            _discoveryViewState.update {
                                // New entities are merged into the matching entity section of the
                                // current data; if there is no data yet, the state keeps null
                                // data.
                                DiscoveryViewState(
                                    it.data?.toMerged(
                                        section.entitySection,
                                        newEntities
                                    ),
                                    LoadingState.IDLE
                                )
                            }
                        }
                }
            }
            else -> DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
        }
    }

    /**
     * Fetches the next page of games (PageData)
     */
    fun fetchMoreSection(pageData: PageData) {
        // Loads the page after the one passed in, using its pagination cursor, which may be null
        // and is passed to the repository unchanged.
        viewModelScope.launch {
            runCatching {
                val next = pageData.page.pagination
                    ?.nextPage
                    ?.pageCursor
                val response = discoveryRepo.getGamePage(menuSettingType.path, next)
                // A missing fragment is thrown so it takes the same failure path as a network
                // error.
                response.page
                    ?.pageFragment
                    ?: throw DefaultApolloException("No data found in response")
            }.onFailure { error ->
                discoveryCl.logError("Failed to fetch game page - status: - error msg: $error")

                // On failure the page already shown stays in place and the loading state goes back
                // to IDLE.
                _discoveryViewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
            }
                .onSuccess { newPageData ->
                    _discoveryViewState.update {
                        // The new fragment is wrapped together with the current data, so the
                        // previously loaded sections go into the combined PageData.
                        DiscoveryViewState(
                            PageData(
                                newPageData,
                                it.data
                            ),
                            LoadingState.IDLE
                        )
                    }
                }
        }
    }

    /**
     * Handle card clicks via CL event
     */
    fun onEntityClicked(
        data: ServerElementEntityData,
        context: Context,
    ) {
        // Each entity kind logs its click and opens its own destination; a missing destination
        // means nothing opens.
        when (data) {
            is ServerElementEntityData.AppIconEntity -> {
                // Read once so the click event and the navigation that follows share the same
                // parent session ID.
                val parentSessionId = discoveryCl.getParentSessionId()
                val displayEntity = data.appIcon
                val action = displayEntity.action
                val actionType = action?.actionType
                // Labels the redirect target for logging: "store" or "netflixApp", or null for any
                // other action type, including display-page actions.
                val targetsApp = when (actionType?.typename) {
                    "PinotNavigateToAppStoreAction" -> {
                        "store" // redirect to the app store
                    }
                    "PinotNavigateToNetflixAppAction" -> {
                        "netflixApp" // launch the Netflix app
                    }
                    else -> null
                }
                /**
                 * Log Redirect CL event
                 */
                viewModelScope.launch(dataProcessingDispatcher) {
                    // Logging runs on the data dispatcher without blocking navigation; if no
                    // tracking info or no event is produced, nothing is logged.
                    data.trackingInfo
                        ?.let { trackingInfo ->
                            trackingInfo.entityClicked("targetRedirect", targetsApp)
                                ?.let { event ->
                                    discoveryCl.redirectClicked(event)
                                    discoveryCl.targetLaunched(event, parentSessionId)
                                }
                        }
                }
                /**
                 * Trigger intent
                 */
                when (actionType?.typename) {
                    "PinotNavigateToDisplayPageAction" -> {
                        // A display-page action also logs its own redirect event, separately from
                        // the generic one above.
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data.trackingInfo?.let { pageTrackingInfo ->
                                discoveryCl.pageRedirectClicked(pageTrackingInfo)
                            }
                        }
                        // Without a destination game no page is opened, although the click was
                        // still logged.
                        val game = action?.destination?.game
                        if (game != null) {
                            // When the entity has no tracking info, minimal tracking is built from
                            // the game's ID and track ID, with an empty string and zeros for the
                            // other fields.
                            NflxHandler.openGamePage(
                                context,
                                game.gameId,
                                parentSessionId,
                                data.trackingInfo
                                    ?: GameTrackingInfo(
                                        game.gameId,
                                        game.trackId,
                                        "",
                                        0,
                                        0,
                                        0
                                    )
                            )
                        }
                    }
                    "PinotNavigateToAppStoreAction" -> {
                        // The store package name comes from the action's store link; if it is
                        // absent, no store page is opened.
                        val packageName = actionType?.appStoreAction
                            ?.storeLink
                            ?.targetApp
                        if (packageName != null) {
                            // Tracking JSON is optional and may be passed on as null.
                            val trackingJson = action?.destination
                                ?.tracking
                                ?.info
                                ?.trackingJson
                            NflxHandler.openAppStore(
                                context,
                                packageName,
                                parentSessionId,
                                trackingJson
                            )
                        }
                    }
                    "PinotNavigateToNetflixAppAction" -> {
                        // Opens the game in the Netflix app using the destination game's ID and
                        // track ID.
                        val game = action?.destination?.game
                        if (game != null) {
                            NflxHandler.openInNetflixApp(
                                context,
                                game.gameId,
                                parentSessionId,
                                game.trackId
                            )
                        }
                    }
                    else -> {
                        // This branch also covers a null action or action type, which is logged as
                        // unsupported.
                        Log.e(logTag, "Unsupported action type: ${actionType?.typename}")

                        // Fall back to opening the game in the Netflix app for unsupported actions
                        val game = action?.destination?.game
                        if (game != null) {
                            NflxHandler.openInNetflixApp(
                                context,
                                game.gameId,
                                parentSessionId,
                                game.trackId
                            )
                        }
                    }
                }
            }
            is ServerElementEntityData.BoxShotEntity -> {
                // For box shots the click is logged as a target launch directly with the entity's
                // tracking info.
                val discoveryUiSessionParentId = discoveryCl.getParentSessionId()

                val trackingInfo = data.trackingInfo
                // Missing tracking info only skips the logging; the deep link below still opens.
                if (trackingInfo == null) {
                    Log.e(logTag, "Null tracking info for game entity on click")
                } else {
                    discoveryCl.targetLaunched(
                        trackingInfo,
                        discoveryUiSessionParentId,
                    )
                }

                // The deep link target and its tracking come from the entity's navigate-to-app
                // action; without one, nothing opens.
                val intentData = data.entity.action
                    ?.intentHandler
                    ?.navigateAction
                    ?.navigateToNetflixApp

                if (intentData != null) {
                    NflxHandler.openDeepLink(
                        context,
                        intentData.target,
                        discoveryUiSessionParentId,
                        intentData.trackingInfo
                    )
                }
            }
            is ServerElementEntityData.StandardBoxshotEntity -> {
                // Same flow as the box shot case, but the deep link is read from the entity's feed
                // actions instead.
                val discoveryUiSessionParentId = discoveryCl.getParentSessionId()

                val trackingInfo = data.trackingInfo
                if (trackingInfo == null) {
                    Log.e(logTag, "Null tracking info for game entity on click")
                } else {
                    discoveryCl.targetLaunched(
                        trackingInfo,
                        discoveryUiSessionParentId,
                    )
                }
                // Only the navigate-to-app intent is used; any other intent type leaves the click
                // without navigation.
                val intentData = data.feedActions
                    .actionType
                    ?.intent
                    ?.navigateAction
                    ?.navigateToNetflixApp

                if (intentData != null) {
                    NflxHandler.openDeepLink(
                        context,
                        intentData.target,
                        discoveryUiSessionParentId,
                        intentData.trackingInfo
                    )
                }
            }
        }
    }

    /**
     * Handles impression events: card became visible on screen.
     */
    fun onEntityImpression(
        entityData: ServerElementEntityData,
    ) {
        // App icon impressions go through the discovery logger on the data dispatcher, while box
        // shot impressions are logged at once as Presented box art events.
        when (entityData) {
            is ServerElementEntityData.AppIconEntity -> {
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let { trackingInfo ->
                        discoveryCl.entityImpression(trackingInfo)
                    }
                }
            }
            is ServerElementEntityData.BoxShotEntity -> {
                // Impressions with no tracking info are not logged.
                entityData.trackingInfo?.let {
                    Logger.INSTANCE.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            it
                        )
                    )
                }
            }
            is ServerElementEntityData.StandardBoxshotEntity -> {
                entityData.trackingInfo?.let {
                    Logger.INSTANCE.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            it
                        )
                    )
                }
            }
        }

    }

    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            // Connectivity is checked inside the coroutine, so the state reflects the time of the
            // check, not of the callback.
            val isConnected = NetworkChangeDetector.isConnected(context)
            if (isConnected) {
                // A page fetch is considered before the state flips to ONLINE, so a fresh load has
                // already entered LOADING when the UI sees the change.
                checkAndFetchGamePage(context)
                _internetState.value = InternetState.ONLINE
            } else {
                _internetState.value = InternetState.OFFLINE
            }
        }
    }

    override fun onCleared() {}

    /**
     * Provides the logTag used by this class's error logs.
     */
    companion object : LogTag("DiscoveryViewModel")
}
