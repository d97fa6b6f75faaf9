/*
 * Receives real-time topic events and, when web view events are enabled, forwards each event's
 * JSON payload to a web view sink. It then reads two player ids and a timestamp from the payload
 * and picks a handler by topic; the handlers update the social database and refresh data through
 * the social API. initialize must run first; until then every event is logged and dropped. The
 * user agent, database and API references are shared mutable fields set by initialize. Each
 * handler launches its work as a coroutine on this scope, so updates run asynchronously and their
 * relative order is not enforced here.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialFeatureFlags
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.webview.WebViewEventBridge
import com.netflix.games.social.ui.webview.WebViewEventSink
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.topics.NrtsTopicData
import com.netflix.mediaclient.service.user.UserAgent
import concurrency.CoroutineContexts
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, and every handler's launch runs in this context; by default
 * that is Dispatchers.IO, a new job and a name, but a caller can pass a different context.
 */
class SocialNrtsEventHandlerImpl internal constructor(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineContexts.newJob() + CoroutineName("SocialNrtsEventHandlerImpl"),
) : NrtsEventHandler, CoroutineScope {

    private val tag = "nf_SocialNrtsEventHandlerImpl"

    /**
     * Set only by initialize and never reset.
     */
    private var initialized = false
    private var userAgent: UserAgent? = null
    private var db: SocialDatabaseEventsApi? = null
    private var nrts: SocialNrtsApi? = null

    /**
     * The bridge is first fetched when an event is forwarded, which only happens while the web
     * view flag is on.
     */
    private val webViewSink: WebViewEventSink by lazy {
        WebViewEventBridge.getInstance(context)
    }

    /**
     * A second call replaces all three references, and later launches use the new ones.
     */
    override fun initialize(userAgent: UserAgent, db: SocialDatabaseEventsApi, nrts: SocialNrtsApi) {
        this.initialized = true
        this.userAgent = userAgent
        this.db = db
        this.nrts = nrts
    }

    override fun onNrtsEvent(topic: String, topicData: NrtsTopicData) {

        if (!initialized) {
            Log.e(tag, "Not initialized,$topic, $topicData")
            return
        }

        // Forwarding happens before the player-id and profile checks, so events that are dropped
        // below still reach the web view; a null payload or null JSON skips the post.
        if (SocialFeatureFlags.isWebViewEventsEnabled()) (topicData as? NrtsTopicData.Event)?.run {
            payload()?.run {
                this.json()?.run {
                    webViewSink.postEvent(this)
                }
            }
        }

        (topicData as? NrtsTopicData.Event)?.let { event ->
            event.payload().json().run {
                Log.d(tag, "getNrtsEventData: $this")
                // When the key is absent, the incoming topic string is used as the target topic.
                val targetTopic = optString(
                    "targetTopic",
                    topic
                )
                val targetPlayerId = optString("targetPlayerId")
                val playerId = optString("playerId")
                // When the payload has no timestamp, the current clock time is used.
                val updatedAt = optLong(
                    "updatedAt",
                    com.netflix.games.internal.Clock.now()
                )
                // events without both player ids are ignored
                if (targetPlayerId.isNotEmpty() && playerId.isNotEmpty()) {
                    // For example, a payload {"targetPlayerId":"a","playerId":"b"} yields
                    // NrtsEventData(topic, "a", "b", now); if either id is empty the chain stops
                    // and nothing is dispatched.
                    NrtsEventData(targetTopic, targetPlayerId, playerId, updatedAt)
                } else {
                    null
                }
            }
        }?.let { eventData ->

            // get the enum value
            val socialEvent = NrtsTopic.values().firstOrNull { topic.contains(it.topicName()) }

            // With no current profile the event is dropped without a log; the lambda parameter
            // holds the profile, not the user agent.
            userAgent?.currentProfile?.let { userAgent ->

                if (userAgent.ucid != eventData.targetPlayerId) {
                    Log.d(tag, "got nrtsEvent for wrong profile")
                    // This return leaves onNrtsEvent itself, because let is inline.
                    return
                }
                // Captured by every coroutine launched below, so each write is tied to the profile
                // that was current when the event arrived.
                val profileId = userAgent.ucid

                fun handleInviteAcceptedEvent(eventData: NrtsEventData) {
                    Log.d(tag, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData")
                    // The refresh result is ignored here; the CONNECTED write runs whenever db is
                    // set.
                    launch {
                        nrts?.refreshPlayer(eventData.playerId)
                        db?.updateOnNrtsRelationEvent(
                            profileId,
                            eventData.playerId,
                            SocialRelationship.CONNECTED
                        )
                    }
                }

                fun handleFriendshipRemovedEvent(eventData: NrtsEventData) {
                    Log.d(
                        tag,
                        "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $eventData"
                    )
                    launch {
                        nrts?.refreshPlayer(eventData.playerId)
                        db?.updateOnNrtsRelationEvent(
                            profileId,
                            eventData.playerId,
                            SocialRelationship.NONE
                        )
                    }
                }
                fun handleInviteReceivedEvent(eventData: NrtsEventData) {
                    Log.d(tag, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData")
                    launch {

                        // A refresh that returns a result with no error ends the coroutine. A null
                        // nrts or an error result falls through to the local INCOMING_INVITE
                        // write.
                        val result = nrts?.refreshPlayer(eventData.playerId)
                        // a successful refresh needs no local update
                        if (result != null && result.error == null) {
                            return@launch
                        }
                        db?.updateOnNrtsRelationEvent(
                            profileId,
                            eventData.playerId,
                            SocialRelationship.INCOMING_INVITE
                        )?.run {
                            // Invites are refreshed only when the database update returns
                            // non-null.
                            nrts?.refreshInvites()
                        }

                    }
                }

                fun handleInviteWithdrawnEvent(eventData: NrtsEventData) {
                    // Only logs; no database or API call is made for withdrawn invites.
                    Log.d(tag, "todo handleInviteWithdrawnEvent: $eventData")
                }

                fun handlePresenceEvent(
                    eventData: NrtsEventData,
                    topicData: NrtsTopicData
                ) {
                    // The payload is read again from the raw topic data, because NrtsEventData
                    // carries no presence fields.
                    val presenceTopicData = topicData as? NrtsTopicData.Event
                    Log.d(tag, "handlePresenceEvent: topicData: $presenceTopicData, eventData: $eventData")
                    // Any state other than exactly "ONLINE", including a missing key, maps to
                    // OFFLINE.
                    val presenceResult =
                        when (presenceTopicData?.payload()?.json()?.optString("presenceState")) {
                            "ONLINE" -> PresenceStatus.ONLINE
                            else -> PresenceStatus.OFFLINE
                        }

                    // A missing or non-numeric gameId becomes null; for example, "42" gives 42 and
                    // "abc" gives null.
                    val gameIdInt =
                        presenceTopicData?.payload()?.json()?.optString("gameId")?.toIntOrNull()

                    // A null result, from the update or from an unset db, triggers a refresh of
                    // that player.
                    launch {
                        // an unknown player is fetched again
                        if (db?.updateOnNrtsPresenceEvent(
                                profileId,
                                eventData.playerId,
                                presenceResult,
                                eventData.updatedAt,
                                gameIdInt
                            ) == null
                        ) {
                            nrts?.refreshPlayer(
                                eventData.playerId
                            )
                        }
                    }
                }

                fun handleBlockedEvent(eventData: NrtsEventData) {
                    Log.d(tag, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
                    launch {
                        // When the update returns null, the whole blocked list is refreshed
                        // instead.
                        if (db?.updateOnNrtsRelationEvent(
                                profileId,
                                eventData.playerId,
                                SocialRelationship.BLOCKED
                            ) == null
                        ) {
                            nrts?.refreshBlockedPlayers()
                        }
                    }
                }

                fun handleUnBlockedEvent(eventData: NrtsEventData) {
                    Log.d(tag, "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
                    launch {
                        // Unblocking writes NONE, the same value used when a friendship is
                        // removed, and falls back to the blocked-list refresh on null.
                        if (db?.updateOnNrtsRelationEvent(
                                profileId,
                                eventData.playerId,
                                SocialRelationship.NONE
                            ) == null
                        ) {
                            nrts?.refreshBlockedPlayers()
                        }
                    }
                }

                // socialEvent is the first NrtsTopic, in declaration order, whose topicName occurs
                // inside the topic string. It is null when none match, and that case ends in the
                // warning branch.
                when (socialEvent) {
                    NrtsTopic.NRTS_TOPIC_BLOCKED -> handleBlockedEvent(eventData)
                    NrtsTopic.NRTS_TOPIC_UNBLOCKED -> handleUnBlockedEvent(eventData)
                    NrtsTopic.NRTS_TOPIC_PRESENCE_EVENT -> handlePresenceEvent(eventData, topicData)
                    NrtsTopic.NRTS_TOPIC_INVITE_RECEIVED -> handleInviteReceivedEvent(eventData)
                    NrtsTopic.NRTS_TOPIC_INVITE_WITHDRAWN -> handleInviteWithdrawnEvent(eventData)
                    NrtsTopic.NRTS_TOPIC_INVITE_ACCEPTED -> handleInviteAcceptedEvent(eventData)
                    NrtsTopic.NRTS_TOPIC_FRIENDSHIP_REMOVED -> handleFriendshipRemovedEvent(eventData)
                    else -> {
                        Log.w(
                            tag,
                            "Unhandled topic: $socialEvent, $eventData"
                        )
                    }
                }
            }

        }
    }

    data class NrtsEventData(
        @JvmField val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long
    )
}
