/*
 * Holds helpers for the games social feature around a social config that is cached once it loads.
 * The config is fetched from the GameFeaturesAgent the first time isEnabled or useWebViewSocial
 * finds nothing cached, and it then drives the feature flags and the choice between WebView and
 * Compose screens that the open and show helpers make on every call. Other helpers map GraphQL
 * enum values for friendship, blocking, evidence and presence onto local models, and parse RFC
 * 3339 timestamps with one shared formatter.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.data.SocialConfig
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.webview.SocialWebViewLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as SocialEvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart as BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel as SocialEvidenceType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object SocialUtil {

    /**
     * Null until isEnabled or useWebViewSocial loads it; socialFeatureFlags only reads it and
     * never triggers a load.
     */
    private var socialConfig: SocialConfig? = null

    /**
     * The Z is a quoted literal, so input must end with Z after the milliseconds; an offset such
     * as +01:00 makes parse throw.
     */
    private val rfc3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    /**
     * Converts an RFC 3339 date string to a Unix timestamp in milliseconds.
     * @param rfc3339DateString The date string in RFC 3339 format (e.g., "2023-12-10T10:00:00.000Z").
     * @return The Unix timestamp as a Long, or 1689231600 if parsing fails.
     */
    @JvmStatic
    fun parseRfc3339ToUnixTime(rfc3339DateString: String): Long {
        // Set before each parse so the literal Z is read as UTC, not the device zone; e.g.
        // 2023-12-10T10:00:00.000Z gives 1702202400000.
        rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            // A ParseException from a malformed string is caught below, logged with the input, and
            // replaced by the fixed fallback.
            val date = rfc3339Format.parse(rfc3339DateString)
            date.time // unix timestamp in milliseconds
        } catch (e: Exception) {
            Log.e("nf_friendsUtil", "convertRfc3339ToUnixTime exception $rfc3339DateString", e)
            return 1689231600
        }
    }

    // Get the social relationship state between user and a target member.
    @JvmStatic
    fun relationshipOf(
        evidenceTypes: List<SocialEvidenceType>,
        friendStatus: FriendStatus,
        blockStatus: BlockStatus,
    ) = when {
        // Blocking wins over any friendship status: a blocked member is BLOCKED even when the
        // status is FRIENDS.
        blockStatus == BlockStatus.BLOCKED -> SocialRelationship.BLOCKED
        else -> when (friendStatus) {
            FriendStatus.NONE -> when {
                // With no friendship, SAME_ACCOUNT evidence makes the member SUGGESTED; e.g. NONE
                // with [SAME_ACCOUNT] gives SUGGESTED, with an empty list NONE.
                SocialEvidenceType.SAME_ACCOUNT in evidenceTypes -> SocialRelationship.SUGGESTED
                else -> SocialRelationship.NONE
            }

            FriendStatus.FRIENDS -> SocialRelationship.CONNECTED
            FriendStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
            FriendStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
            // Unknown server values fall back to NONE; as a when expression over the enum it must
            // stay exhaustive, so a new FriendStatus value fails compilation here.
            FriendStatus.UNKNOWN__ -> SocialRelationship.NONE
        }
    }

    /**
     * @return whether the social feature is enabled. The config is looked up once and then cached.
     */
    val isEnabled: Boolean
        get() {
            // Once cached, the stored config answers without contacting the agent again.
            socialConfig?.let {
                return it.isSocialEnabled()
            }

            // When the platform, service manager or agent is absent, false is returned and nothing
            // is cached, so the next read tries again.
            val agent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                val config = (agent as GameFeaturesAgent).loadSocialConfig()
                // Cached so later reads of isEnabled, useWebViewSocial and socialFeatureFlags
                // reuse it.
                socialConfig = config
                val isEnabled = config.isSocialEnabled()
                Log.d("nf_socialUtil", "isFeatureEnabled $isEnabled")
                return isEnabled
            }

            return false
        }

    /**
     * @brief Whether to use Compose or a WebView for the social UI.
     */
    @JvmStatic
    val useWebViewSocial: Boolean
        get() {
            // The cache is used only when its socialUiExperience is non-null; a cached config with
            // a null value is loaded again from the agent.
            socialConfig?.socialUiExperience?.let {
                Log.d("nf_socialUtil", "socialUiExperience $it")
                return SocialUiExperience.WEBVIEW == it
            }

            val agent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                val config = (agent as GameFeaturesAgent).loadSocialConfig()
                socialConfig = config
                val socialUiExperience = config.socialUiExperience
                Log.d("nf_socialUtil", "socialUiExperience $socialUiExperience")
                // Only WEBVIEW selects the WebView UI; any other value, including null, selects
                // Compose.
                return SocialUiExperience.WEBVIEW == socialUiExperience
            }
            return false
        }

    /**
     * @return the cached feature flags, or default flags when no config has been loaded.
     */
    val socialFeatureFlags: SocialFeatureFlags
        get() = socialConfig?.featureFlags ?: SocialFeatureFlags()

    /**
     * Maps the fragment's evidence entries to SocialEvidence, dropping unknown and NONE values.
     */
    @JvmStatic
    fun evidenceOf(mutualFriends: SocialEvidenceFragment): List<SocialEvidence> {
        // Each entry maps to SAME_ACCOUNT or null and nulls are dropped; e.g. types [SAME_ACCOUNT,
        // UNKNOWN__] give [SAME_ACCOUNT].
        return mutualFriends.evidence.map {
            when (it.type) {
                SocialEvidenceType.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                SocialEvidenceType.UNKNOWN__ -> null
            }
        }.mapNotNull { it }.filter { it != SocialEvidence.NONE }
    }

    @JvmStatic
    fun PresenceStatus.toAvailabilityStatus(): AvailabilityStatus {
        // ONLINE maps to Available and OFFLINE to Away; every other PresenceStatus becomes NA.
        return when (this) {
            PresenceStatus.ONLINE -> AvailabilityStatus.Available
            PresenceStatus.OFFLINE -> AvailabilityStatus.Away
            else -> AvailabilityStatus.NA
        }
    }

    @JvmStatic
    fun PlayerPresence?.toPresenceStatus(): PresenceStatus {
        // A null receiver, like any value other than ONLINE, counts as OFFLINE.
        return when (this) {
            PlayerPresence.ONLINE -> PresenceStatus.ONLINE
            else -> PresenceStatus.OFFLINE
        }
    }

    /**
     * Parses the given time string only when the presence is online.
     * @param presence can be online or offline
     * @param lastOnlineTimeStr RFC 3339 formatted time string, may be null
     * @return the parsed timestamp, or null
     */
    @JvmStatic
    fun timestampFor(
        presence: PresenceStatus,
        lastOnlineTimeStr: String?
    ): Long? = when {
        // An offline presence or a null string yields null; a malformed string with ONLINE yields
        // the parse fallback, not null.
        lastOnlineTimeStr != null && presence == PresenceStatus.ONLINE -> {
            parseRfc3339ToUnixTime(lastOnlineTimeStr)
        }

        else -> null
    }

    fun openOnlineVisibility(context: Context) {
        // Reads useWebViewSocial on each call, which may load the config from the agent the first
        // time.
        if (useWebViewSocial) {
            SocialWebViewLauncher.openOnlineVisibility(context)
        } else {
            SocialActivity.start(context)
        }
    }

    fun showReportConfirmation(context: Context, targetUcid: String) {
        if (useWebViewSocial) {
            SocialWebViewLauncher.showReportConfirmation(context, targetUcid)
        } else {
            // The trailing true fills the same slot as showSocialPlayer's isInGame, so report
            // confirmations always open as in-game.
            SocialPlayerActivity.start(
                context,
                targetUcid,
                AppView.gameSocialInGamePlayerCard,
                SocialPlayerActivity.Screen.REPORT_CONFIRMATION,
                true
            )
        }
    }

    fun showBlockConfirmation(context: Context, targetUcid: String) {
        if (useWebViewSocial) {
            SocialWebViewLauncher.showBlockConfirmation(context, targetUcid)
        } else {
            SocialPlayerActivity.start(
                context,
                targetUcid,
                AppView.gameSocialInGamePlayerCard,
                SocialPlayerActivity.Screen.BLOCK_CONFIRMATION,
                true
            )
        }
    }

    /**
     * @param targetUcid the ucid of the member to show
     * @param isInGame whether the user is in game
     */
    fun showSocialPlayer(context: Context, targetUcid: String, isInGame: Boolean = false) {
        if (useWebViewSocial) {
            SocialWebViewLauncher.showSocialPlayer(context, targetUcid)
        } else {
            // isInGame defaults to false, while the AppView is the in-game player card either way.
            SocialPlayerActivity.start(
                context,
                targetUcid,
                AppView.gameSocialInGamePlayerCard,
                SocialPlayerActivity.Screen.SOCIAL_PLAYER,
                isInGame
            )
        }
    }

    fun logPlayerEntries(entries: List<SocialPlayerEntry>?, currentProfile: String, source: String?) {
        // Null and empty lists log nothing, not even the separator line.
        if (entries.isNullOrEmpty()) return

        Log.d("nf_socialUtil", "--------------------------------------------------")
        Log.d("nf_socialUtil", "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $source")
        entries.forEach {
            // One line per entry: ucid, handle, relationship and notification state, then its
            // profileUcid.
            Log.d("nf_socialUtil", "${it.ucid} : ${it.handle} - ${it.relationship}, ${it.notificationState} <--  ${it.profileUcid} ")
        }
    }
}
