/*
 * Keeps the signed-in account, its profile list and the current profile in memory, and mirrors
 * them to shared preferences so that restorePreviousUser can rebuild them on a cold start.
 * updateUser, updateProfiles, setProfiles and updateProfile write the in-memory state and persist
 * it. populateProfile picks the current profile from userProfiles by guid and, depending on the
 * ProfileActivationSource, sets isProfileActivated, saves guest account data and starts a logging
 * session. The userState and restraintAction getters derive gate decisions from that shared state,
 * the terms-of-service status and the guest transfer state each time they are read. onLogout
 * clears only the in-memory state and the credential registry, while clearPersistedData removes
 * only the stored keys.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentHost as AgentProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.SharedLogoutStore
import com.netflix.mediaclient.service.msl.MslAgent as MSLAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl
import com.netflix.mediaclient.service.user.GuestAccountDataManager as GuestAccountDataStore
import com.netflix.mediaclient.service.user.GuestAccountDataManager as GuestTransferState
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceEditor
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmName
import kotlin.lazy

/**
 * Acts as its own CoroutineScope, on the IO dispatcher by default, so that updateProfiles can
 * launch UI flows without blocking its caller.
 */
class UserManager(
    private val platformClientContext: PlatformClientContext,
    private val handler: Handler,
    private val agentProvider: AgentProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager")
): CoroutineScope {
    /**
     * isAwaitingTos reads the TosStatusManager singleton, so it works without an instance. A null
     * status counts as not pending.
     */
    companion object {
        /**
         * Checks if user account is pending TOS check
         */
        @JvmStatic
        fun isAwaitingTos(): Boolean =
            TosStatusManager.getInstance().getTosStatus()?.isPending() ?: false
    }

    private val context: Context = platformClientContext.getContext()
    /**
     * Both singletons are initialized with this context during construction, before any method
     * reads or writes through them.
     */
    private val storage = GuestAccountDataStore.getInstance().apply {
        initialize(context)
    }
    private val tosStatusManager = TosStatusManager.getInstance().apply {
        init(context)
    }
    private val profileCache = ProfileCache(context)
    /**
     * The user id held here is what updateProfiles matches against profile guids and what several
     * paths pass to populateProfile.
     */
    val credentialRegistry = MSLUserCredentialRegistry(context, agentProvider)

    /**
     * Resolved lazily on first use, so the agents only need to be registered by the time they are
     * first needed. The casts throw if a different type is registered.
     */
    private val mslAgent by lazy { agentProvider.getAgentByName("MSLAgent") as MSLAgent }
    private val sdkConfigAgent by lazy { agentProvider.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent }

    private var currentProfile: UserProfile? = null
    /**
     * Read once from preferences when the manager is built. restorePreviousUser and
     * currentProfileGuid both use this snapshot.
     */
    private val currentProfileId: String? =
        PreferenceUtils.getStringPref(context, "useragent_current_profile_id", null)
    /**
     * Marks if [currentProfile] is activated.
     */
    var isProfileActivated = false
        /**
         * Set to true only by populateProfile for an activating source. It is reset to false only
         * in onLogout.
         */
        private set

    var user: User? = null
        private set

    /**
     * Stays null until profiles are set, restored or parsed. populateProfile treats null as an
     * empty list and clears the current profile.
     */
    private var userProfiles: MutableList<UserProfile>? = null

    @get:JvmName("getProfile")
    val profile: UserProfile? get() = currentProfile

    /**
     * Restraints about current user (e.g. if current user profile is completed, is guest 2 member transfer needed)
     * that should be used to determine which screen needs to be shown
     */
    val restraintAction: ProfileGateReason get() = when {
        // The first matching case wins. A pin-locked current profile is reported even if it is
        // also incomplete or a guest transfer is pending.
        currentProfile?.isProfilePinLocked == true ->
            ProfileGateReason.checkAccessProfileReselectionRequired
        UserProfileUtils.isProfileIncomplete(currentProfile) ->
            ProfileGateReason.currentProfileIncomplete
        GuestTransferState.isTransferRequired() ->
            ProfileGateReason.guest2MemberTransferRequired
        else -> ProfileGateReason.unknown
    }

    /**
     * UserType of the current user, derived from its membership status.
     */
    fun getUserType(): UserType? =
        user?.membershipStatus?.let { UserType.fromMembershipStatus(it) }

    /**
     * Cases are checked top to bottom. A pending TOS beats everything, and a registered guest
     * without an active trial yields SignedInAwaitFinishSignup even when there is no current
     * profile.
     */
    val userState: UserAgent.UserState get() = when {
        isAwaitingTos() ->
            UserAgent.UserState.SignedInAwaitTos
        isLoggedInAndKnown() ->
            UserAgent.UserState.SignedInAwaitFinishSignup
        // Past this case currentProfile is non-null, which the !! below relies on. A missing gamer
        // id or a missing token alone forces profile selection, even for an unlocked, activated
        // profile.
        currentProfile == null ->
            UserAgent.UserState.NotSignedIn
        // Pin locked profile that is not activated yet, pending guest transfer or missing gamer credentials
        (currentProfile!!.isProfilePinLocked && !isProfileActivated)
                || GuestTransferState.isTransferRequired()
                || (currentProfile?.gamerProfileId == null
                    || currentProfile?.gamerAccessToken == null) ->
            UserAgent.UserState.SignedInForceSelectProfile
        else -> UserAgent.UserState.SignedIn
    }

    /**
     * Returns true if a known user is a registered guest and the game trial is not active.
     */
    private fun isLoggedInAndKnown(): Boolean {
        // Requires a non-null userGuid and a membership that maps to a type other than GUEST. Only
        // then is the config agent resolved and the trial status read. Example: REGISTERED_GUEST
        // with trial ACTIVE gives false, so userState falls through to the profile checks.
        val userType = user?.membershipStatus?.let { UserType.fromMembershipStatus(it) }
        if (user?.userGuid != null && userType != null && userType != UserType.GUEST) {
            val isRegisteredGuest =
                user?.membershipStatus?.let { UserType.fromMembershipStatus(it) } == UserType.REGISTERED_GUEST
            if (sdkConfigAgent.getGameTrialStatus() != NGP_GameTrialStatus.ACTIVE && isRegisteredGuest) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if there is no user or the user is not a member.
     */
    fun isNonMember(): Boolean = user?.isNonMember ?: true

    /**
     * Returns the cached value for a pin locked profile.
     */
    fun getLockedProfileValue(profile: UserProfile): String? =
        if (profile.isProfilePinLocked) {
            // Unlocked profiles always yield null without touching the cache. The lookup key is
            // the profile guid, so a value from cacheLockedProfileValue is found only if it was
            // stored under that guid.
            profileCache.get(profile.profileGuid)
        } else null

    /**
     * Sets the user and persists it in storage.
     */
    fun updateUser(newUser: User?) {
        // Null input is logged and ignored, leaving the previous user and its stored JSON
        // unchanged.
        if (newUser == null) {
            Log.error("nf_userAgent_manager", "new user data is null")
            return
        }
        user = newUser

        // The persisted form is toString(). restorePreviousUser feeds that string back into
        // UserImpl, so the round trip depends on toString producing text UserImpl can parse.
        val userJson = newUser.toString()
        if (Log.isDebugEnabled()) {
            Log.debug("nf_service_user_agent", "persistUser $userJson")
        }
        PreferenceUtils.putStringPref(context, "useragent_user_data", userJson)
    }

    fun saveGuestProfileId(profileId: String?) {
        // A null id is ignored, and any stored id stays as it was.
        profileId?.run {
            storage.setProfileId(context, this)
        }
    }

    fun saveGuestUserId(userId: String?) {
        userId?.run {
            storage.setUserId(context, this)
        }
    }

    /**
     * Update knowledge about user profiles
     */
    fun updateProfiles(profiles: List<UserProfile>?) {
        // A null list leaves the existing profiles, the current profile and storage untouched.
        if (profiles == null) {
            Log.error("nf_userAgent_manager", "new userProfiles data is null")
            return
        }

        // Copied into a mutable list so that later updateProfile calls can replace entries in
        // place.
        userProfiles = profiles.toMutableList()
        Log.debugFormat("nf_userAgent_manager", "UserId for current profile: %s", credentialRegistry.getUserId())
        var currentProfileFound = false
        for (profile in profiles) {
            // Only the entry whose guid equals the registry's user id can become current. Entries
            // with a null guid are skipped.
            if (profile.profileGuid == null || profile.profileGuid != credentialRegistry.getUserId()) {
                continue
            }
            Log.debugFormat("nf_userAgent_manager", "Current profile found: %s", profile)
            // Captured from the previous current profile before it is replaced. A fresh entry with
            // a null gamer id or token inherits these values, so a list refresh keeps the
            // credentials userState checks. Unlike ucid below, they are copied without comparing
            // guids.
            val currentProfileGamerId = currentProfile?.gamerProfileId
            val currentProfileGamerAccessToken = currentProfile?.gamerAccessToken
            if (profile.gamerProfileId != null) {
                Log.debugFormat("nf_userAgent_manager", "New current profile game profile ID: %s", profile.gamerProfileId)
            } else {
                Log.debugFormat("nf_userAgent_manager", "Saving current profile game profile ID: %s", currentProfileGamerId)
                profile.gamerProfileId = currentProfileGamerId
            }
            if (profile.gamerAccessToken != null) {
                Log.debugFormat("nf_userAgent_manager", "New current profile game access Token: %s", "***")
            } else {
                Log.debugFormat("nf_userAgent_manager", "Saving current profile game access Token: %s",
                    if (currentProfileGamerAccessToken != null) "***" else null)
                profile.gamerAccessToken = currentProfileGamerAccessToken
            }
            // The player id comes with a profile switch only; the account's profile list does
            // not carry it, so it is kept too.
            if (profile.ucid == null && currentProfile?.profileGuid == profile.profileGuid) {
                profile.ucid = currentProfile?.ucid
            }
            currentProfile = profile
            currentProfileFound = true
            // Only the first matching entry is used.
            break
        }
        // No match means the current profile is no longer in the list. Without a user, the
        // login-password flow is launched and currentProfile is left as it was. With a user, the
        // registry switches to the account's userGuid, that profile is populated as
        // currentProfileDeleted (which activates it), and the profile gate is shown.
        if (!currentProfileFound) {
            val user = user
            if (user == null) {
                Log.warn("nf_userAgent_manager", "handleCurrentProfileDeleted User not found.")
                // Runs on this scope's context, so updateProfiles returns and persists without
                // waiting for the UI call.
                launch { platformClientContext.getSdkUiApi().completeLoginPasswordUIFlow() }
            } else {
                Log.warn("nf_userAgent_manager", "Current profile is deleted from account: %s", currentProfile)
                Log.debugFormat("nf_userAgent_manager", "Switch to primary profile as for login: %s", user.userGuid)
                credentialRegistry.setUserId(user.userGuid)
                Log.debugFormat("nf_userAgent_manager", "After:: MSLUserCredentialRegistry getUserId: %s ",
                    credentialRegistry.getUserId())
                populateProfile(credentialRegistry.getUserId(), ProfileActivationSource.currentProfileDeleted)
                Log.debug("nf_userAgent_manager", "Display profile gate, so user can select profile they want")
                launch {
                    platformClientContext.getSdkUiApi()
                        .completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
                }
            }
        }
        // Persisted for every non-null input, including after the switch to the account's profile.
        UserProfileUtils.persistProfiles(context, userProfiles)
    }

    /**
     * Return user profiles.
     */
    fun getProfiles(): List<UserProfile>? = userProfiles

    /**
     * Profiles are loaded before the user, and both before activation, because populateProfile
     * searches userProfiles. A missing key leaves the matching field as it was.
     */
    fun restorePreviousUser() {
        // load and parse user profiles object
        val userProfilesJson = PreferenceUtils.getStringPref(context, "useragent_userprofiles_data", null)
        if (userProfilesJson != null) {
            userProfiles = UserProfileUtils.parseProfiles(userProfilesJson)
        } else Log.warn("nf_userAgent_manager", "User profiles JSON not found!")

        // load and parse User object
        val userJson: String? = PreferenceUtils.getStringPref(context, "useragent_user_data", null)
        if (userJson != null) {
            if (Log.isDebugEnabled()) {
                Log.debug("nf_service_user_agent", "populateUser with json $userJson")
            }
            var loadedUser: User? = null
            // An empty stored string yields a null user instead of a parse attempt.
            if (!StringUtils.isEmpty(userJson)) {
                loadedUser = UserImpl(userJson)
                if (Log.isDebugEnabled()) {
                    Log.debug("nf_service_user_agent", "has user $loadedUser")
                }
            }
            user = loadedUser
        } else Log.warn("nf_userAgent_manager", "User JSON not found!")

        // Reading userState here runs its whole getter, including the TOS check and, for known
        // users, resolving the config agent.
        Log.debugFormat("nf_userAgent_manager", "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s", userState, user, userProfiles)

        val profileId = currentProfileId
        Log.debugFormat("nf_userAgent_manager", "Current profile ID: %s, user is logged in.", profileId)

        // Activation stops unless the agent knows the persisted id. In that case the user and
        // profiles stay loaded, but neither the registry nor currentProfile is updated.
        if (!mslAgent.isUserKnown(profileId)) {
            Log.debug("nf_userAgent_manager", "User is NOT know to MSL! Do NOT activate profile!")
            return
        }

        Log.debug("nf_userAgent_manager", "User is known to MSL, check restrictions....")
        credentialRegistry.setUserId(profileId)
        // restoreProfile activates only an unlocked profile. A pin-locked one becomes current but
        // stays unactivated, so userState reports SignedInForceSelectProfile.
        populateProfile(profileId, ProfileActivationSource.restoreProfile)
    }

    /**
     * Clears current user.
     */
    fun onLogout(reason: UserAgent.LogoutReason) {
        val membership = user?.membershipStatus
        val currentUserId = user?.userGuid ?: "unknown"
        Log.debugFormat("nf_userAgent_manager", "onLogout:: %s (%s - %s)", reason, currentUserId, membership)

        // Only in-memory state is cleared here. Stored preferences remain until clearPersistedData
        // runs.
        credentialRegistry.reset()
        currentProfile = null
        userProfiles = null
        user = null

        // reset local flag, so that it always starts with false state
        isProfileActivated = false

        // The shared logout time is written for every reason except SharedLogout. It is keyed by
        // the previous userGuid, or "unknown" when there was no user.
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            Log.debug("nf_userAgent_manager", "onLogout:: writing shared logout time.")
            SharedLogoutStore.writeLogoutTime(agentProvider.getSharedContext(), context, currentUserId)
        } else {
            Log.debug("nf_userAgent_manager", "onLogout:: not writing shared logout time")
        }
    }

    /**
     * Saves the fetched profile and makes it the current one.
     */
    fun handleProfileDataFetched(profile_id: String?, profile: UserProfile) {
        // The registry is set before the list update, and the list is updated before
        // populateProfile, which must find the fetched object by guid. populateProfile receives
        // profile.profileGuid, not profile_id.
        credentialRegistry.setUserId(profile_id)
        Log.debugFormat("nf_userAgent_manager", "handleProfileDataFetched:: new profile %s, update...", profile_id)
        updateProfile(profile)
        Log.debugFormat("nf_userAgent_manager", "handleProfileDataFetched:: set language to %s ", profile.primaryLanguage)
        LanguageManager.getInstance(context).setLanguage(profile.primaryLanguage)
        // Assigned directly and then again by populateProfile. switchProfile always activates the
        // profile and saves guest data when that data qualifies.
        currentProfile = profile
        Log.debugFormat("nf_userAgent_manager", "Set new profile %s", profile)
        populateProfile(profile.profileGuid, ProfileActivationSource.switchProfile)
    }

    fun cacheLockedProfileValue(key: String, value: String?) {
        profileCache.put(key, value)
    }

    /**
     * Updates guest account data from the primary profile of a non registered member.
     */
    private fun updateGuestAccountData(profile: UserProfile?) {
        // Saves only when a gamer id exists, the user is NON_REGISTERED_MEMBER, the profile is
        // primary and its guid equals the userGuid. Every other case is logged as an error.
        if (profile != null && user != null && profile.gamerProfileId != null) {
            if (user?.membershipStatus == MembershipStatus.NON_REGISTERED_MEMBER && profile.isPrimaryProfile
                && user?.userGuid == profile.profileGuid) {
                storage.saveProfile(context, profile)
                return
            }
        }
        Log.error("nf_userAgent_manager", "skipping guest account data update, userProfile: $profile, user: $user")
    }

    /**
     * Sets the current profile with the provided id from the list of user profiles
     * and, depending on the source, marks it as activated.
     */
    fun populateProfile(profileGuid: String?, reason: ProfileActivationSource) {
        // A null list, like a guid with no match below, leaves currentProfile null.
        if (userProfiles == null) {
            currentProfile = null
            Log.error("nf_userAgent_manager", "mListOfUserProfiles is null")
            return
        }
        for (u in userProfiles!!) {
            val uProfileGuid = u.profileGuid
            if (uProfileGuid == profileGuid) {
                Log.debugFormat("nf_userAgent_manager", "populateProfile:: current user profile set to: %s", profileGuid)
                currentProfile = u

                // && binds tighter than ||, so this reads: switchProfile, or restoreProfile on an
                // unlocked profile, or currentProfileDeleted. In the else case isProfileActivated
                // keeps its earlier value rather than being reset.
                if (reason == ProfileActivationSource.switchProfile || reason == ProfileActivationSource.restoreProfile && !u.isProfilePinLocked || reason == ProfileActivationSource.currentProfileDeleted) {
                    Log.debugFormat("nf_userAgent_manager", "populateProfile source is %s, mark current profile as activated", reason)
                    isProfileActivated = true
                    updateGuestAccountData(currentProfile)
                    // The logging session starts under the guid that was asked for, which equals
                    // the matched entry's guid.
                    Logger.startSession(ProfileGuid(profileGuid))
                } else {
                    Log.debugFormat("nf_userAgent_manager", "%s, keep current profile as NOT activated. Current state: %b", reason.name, isProfileActivated)
                }

                // Populate profile language.
                LanguageManager.getInstance(context).setLanguage(u.primaryLanguage)

                // This branch only logs. Both of its paths end the method just like the return
                // after it.
                if (reason == ProfileActivationSource.restoreProfile) {
                    Log.debug("nf_userAgent_manager", "Re-init existing user on cold start, send check in.")
                    if (u.isProfilePinLocked) {
                        Log.debug("nf_userAgent_manager", "Re-init existing user on cold start, profile is locked.")
                        return
                    } else {
                        Log.debug("nf_userAgent_manager", "Re-init existing user on cold start, profile is NOT locked.")
                    }
                }
                // Returns on the first match, so later entries with the same guid are ignored.
                return
            }
        }

        currentProfile = null
        Log.error("nf_userAgent_manager", "Activated ProfileId not found in list of user profiles: ")
    }

    /**
     * Finds a user profile by its id.
     */
    fun findProfile(profileGuid: String?): UserProfile? {
        val userProfiles = userProfiles
        // A guid that StringUtils.isEmpty rejects returns null without scanning. Otherwise the
        // first entry with an equal guid is returned.
        if (userProfiles != null && !StringUtils.isEmpty(profileGuid)) {
            for (profile in userProfiles) {
                if (profileGuid == profile.profileGuid) {
                    return profile
                }
            }
        }
        return null
    }

    fun setTosStatus(value: Boolean) {
        tosStatusManager.setTosStatus(context, value)
    }

    /**
     * Removes the stored user, profile list, current profile id and logged-in flag in one commit.
     * In-memory fields, including the constructor's profile-id snapshot, are untouched.
     */
    fun clearPersistedData() {
        val reader = PreferenceEditor(context)
        reader.removeString("useragent_userprofiles_data")
        reader.removeString("useragent_user_data")
        reader.removeString("useragent_current_profile_id")
        reader.removeBoolean("nf_user_status_loggedin")
        reader.commit()
    }

    /**
     * Marks the guest transfer as in progress.
     */
    fun markTransferInProgress(value: Boolean) {
        storage.setInTransferProcess(context, value)
    }

    /**
     * The in-progress flag is cleared whatever value is passed.
     */
    fun completeTransfer(value: Boolean) {
        storage.setTransferCompleted(context, value)
        storage.setInTransferProcess(context, false)
    }

    val guestAccountData: GuestAccountData? get() = storage.getGuestAccountData()

    /** Keeps the guest's auth code with its guest account data. */
    fun storeGuestAuthCode(authCode: String) {
        storage.updateAuthCode(context, authCode)
    }

    /** Keeps the handle the player set with the guest account data. */
    fun updateHandle(handle: String?) {
        // A null handle leaves the stored handle as it was.
        handle?.let { storage.updateHandle(context, it) }
    }

    /** Whether the player who claimed the guest account agreed to receive communications. */
    fun setOptedInForCommunications(optedIn: Boolean) {
        PreferenceUtils.putBoolean(context, "useragent_opted_in_for_communications", optedIn)
    }

    /**
     * Saves [userList] to instance variable [userProfiles].
     */
    fun setProfiles(userList: List<UserProfile>?) {
        // Unlike updateProfiles, this leaves currentProfile alone and carries over no gamer
        // credentials or ucid.
        if (userList == null) {
            Log.error("nf_userAgent_manager", "new userProfiles data is null")
            return
        }
        userProfiles = userList.toMutableList()
        Log.debugFormat("nf_userAgent_manager", "UserId for current profile: %s", credentialRegistry.getUserId())
        UserProfileUtils.persistProfiles(this.context, userProfiles)
    }

    /**
     * Replaces or adds the profile in the list of user profiles and persists the list.
     */
    fun updateProfile(profile: UserProfile) {
        // When the list is null, it is reloaded from the stored JSON first, falling back to an
        // empty list. This keeps a profile fetched before restorePreviousUser from wiping the
        // stored profiles.
        if (userProfiles == null) {
            val userProfilesJson = PreferenceUtils.getStringPref(context, "useragent_userprofiles_data", null)
            if (StringUtils.isNotEmpty(userProfilesJson)) {
                userProfiles = UserProfileUtils.parseProfiles(userProfilesJson)
            }
            if (userProfiles == null) {
                userProfiles = ArrayList()
            }
        }

        val profiles = userProfiles ?: throw IllegalArgumentException("Required value was null.")
        var found = false
        var index = 0
        // A linear scan by guid replaces a matching entry in place and keeps its position;
        // otherwise the profile is appended. Example: [A, B] updated with B' becomes [A, B'], and
        // then C gives [A, B', C].
        for (existingProfile in profiles) {
            if (StringUtils.safeEquals(existingProfile.profileGuid, profile.profileGuid)) {
                found = true
                break
            }
            index++
        }
        if (found) {
            profiles[index] = profile
        } else {
            profiles.add(profile)
        }
        UserProfileUtils.persistProfiles(context, userProfiles)
    }

    /**
     * Returns the id read at construction, which may differ from currentProfile's guid after a
     * switch.
     */
    val currentProfileGuid: String?
        // persisted current profile id
        get() = currentProfileId

    /**
     * Gets package name of the current App.
     */
    val packageName: String
        get() = context.packageName

    /**
     * False when there is no current profile. Otherwise the agent decides, using the current
     * profile's guid.
     */
    val isCurrentProfileKnownToMsl: Boolean
        get() {
            val profile = currentProfile ?: return false
            return mslAgent.isUserKnown(profile.profileGuid)
        }
}
