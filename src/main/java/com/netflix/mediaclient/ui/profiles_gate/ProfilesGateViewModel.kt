/*
 * Runs a profile picker: it loads profiles with kids profiles removed, and turns profile
 * selection, PIN entry, refresh and logout into events for the screen. Each operation follows the
 * same path. A coroutine in viewModelScope calls the repository on the IO dispatcher, then
 * switches to the main dispatcher to publish the result. Profile lists go out through profiles,
 * while errors, loading, the PIN dialog and navigation go out through navigateTo. A PIN-locked
 * profile needs two calls: selectProfile raises the dialog, and selectProfileWithPin completes the
 * selection.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.CommonStatus as CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentUtils as CpuFrequencyMetricsCollector
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.api.ProfilesResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers are constructor parameters with IO and Main defaults, so callers can pass other
 * dispatchers to control where repository work and publishing run.
 */
class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * These are the outcomes posted to navigateTo; ShowError carries the failing status and an
     * optional message, which is null when the profile list fails to load.
     */
    sealed class Event {
        data object ProfileSelected : Event()
        data object NavigateToHandleFlow : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        data class ShowError(
            val status: Status,
            val localizedMessage: String?
        ) : Event()
        data object ShowLoading : Event()
        data object Close : Event()
    }

    /**
     * Only this class writes here; the screen observes the read-only profiles view.
     */
    private val mutableProfiles = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>> = mutableProfiles

    val navigateTo = SingleLiveEvent<Event>()

    private var userStatusListener: UserStatusListener? = null

    fun fetchProfilesList() {
        viewModelScope.launch(context = ioDispatcher) {
            val response: ProfilesResult = repository.getProfilesList()
            withContext(context = mainDispatcher) {
                val status = response.status
                val profileList = response.profileList
                // A null status does not count as failure, so the list branch runs and filters
                // whatever profileList holds.
                if (status != null && CompositeMetrics.FAILURE == status) {
                    navigateTo.postValue(
                        Event.ShowError(
                            status = status,
                            localizedMessage = null
                        )
                    )
                } else {
                    // Filter out kids profiles
                    val filteredList = profileList.filter {
                        !it.isKidsProfile()
                    }
                    // Only the filtered list is published, so a list made up only of kids profiles
                    // shows as empty.
                    mutableProfiles.postValue(filteredList)
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch(context = ioDispatcher) {
            val status: Status = repository.logout()
            withContext(context = mainDispatcher) {
                // The message is worked out before the branch but is only used when logout failed.
                val errorMessage = status.CompositeMetrics()
                // Only FAILURE becomes an error; every other status posts ProfileSelected.
                when (status) {
                    CompositeMetrics.FAILURE -> navigateTo.postValue(
                        Event.ShowError(
                            status = status,
                            localizedMessage = errorMessage
                        )
                    )
                    else -> navigateTo.postValue(
                        Event.ProfileSelected
                    )
                }
            }
        }
    }

    fun refreshProfilesList() {
        viewModelScope.launch(context = ioDispatcher) {
            val status = repository.refreshProfiles()
            withContext(context = mainDispatcher) {
                // When the refresh status's metric flag is false, the method ends without posting
                // anything, so the screen gets no error event.
                if (!status.metric) {
                    return@withContext
                }
                // This starts a new load on the IO dispatcher rather than continuing in this
                // coroutine.
                fetchProfilesList()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun selectProfile(profile: UserProfile) {
        // A locked profile makes no repository call here; the PIN dialog leads to
        // selectProfileWithPin.
        if (profile.isProfilePinLocked()) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            viewModelScope.launch(context = ioDispatcher) {
                val result = repository.selectProfile(
                    profile.profileGuid,
                    ""
                )
                withContext(context = mainDispatcher) {
                    val status = result.diff()
                    val selectedProfile = result.putMetric()
                    val errorMessage = result.getMetric()
                    // On success, NavigateToHandleFlow is chosen only when a profile came back and
                    // passes the CpuFrequencyMetricsCollector.CompositeMetrics check; otherwise
                    // ProfileSelected is posted.
                    if (status.metric) {
                        navigateTo.postValue(
                            if (selectedProfile != null &&
                                CpuFrequencyMetricsCollector.CompositeMetrics(selectedProfile)
                            ) {
                                Event.NavigateToHandleFlow
                            } else {
                                Event.ProfileSelected
                            }
                        )
                    } else {
                        navigateTo.postValue(
                            Event.ShowError(
                                status = status,
                                localizedMessage = errorMessage
                            )
                        )
                    }
                }
            }
            // launch returns at once, so ShowLoading is posted while the repository call is still
            // running.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    /** Selects a PIN-locked [profile] with the [pin] the player typed in the PIN dialog. */
    fun selectProfileWithPin(profile: UserProfile, pin: String) {
        // Unlike selectProfile, this posts loading before the coroutine starts.
        navigateTo.postValue(Event.ShowLoading)
        viewModelScope.launch(context = ioDispatcher) {
            val result = repository.selectProfile(profile.profileGuid, pin)
            withContext(context = mainDispatcher) {
                navigateTo.postValue(
                    when {
                        // The branches are tried in order: a failed status first, then a profile
                        // that needs a handle, then ProfileSelected. A null profile makes the let
                        // yield null, which is not true, so it falls through to ProfileSelected.
                        !result.status.isSuccess -> Event.ShowError(result.status, result.status.message)
                        result.profile?.let { CpuFrequencyMetricsCollector.needsHandle(it) } == true -> Event.NavigateToHandleFlow
                        else -> Event.ProfileSelected
                    }
                )
            }
        }
    }

    companion object
}
