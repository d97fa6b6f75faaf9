/*
 * Keeps the current player subscribed to every social topic through the platform's "NrtsAgent"
 * topic client and routes the events that arrive. subscribe runs on this scope and reads the
 * player id. On a profile change it unsubscribes first, then subscribes each topic with that id in
 * the payload and stores one flow per topic. startCollecting then snapshots those flows and
 * collects them all at once, giving each event to the registry first and to the listener only when
 * the registry does not take it. One lock guards the shared state, while collectResults only logs
 * subscription outcomes.
 */
package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.payload.UcidPayload
import com.netflix.mediaclient.service.nrts.topic.TopicClient
import com.netflix.mediaclient.service.nrts.topic.TopicEvent
import com.netflix.mediaclient.service.nrts.topic.TopicResult
import com.netflix.mediaclient.service.nrts.topic.TopicSubscription
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

class SocialSubscriptionHandlerImpl(
    private val userAgent: UserAgent,
    private val listener: TopicEventListener,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName(TAG),
) : SocialSubscriptionHandler, TopicClient.Listener, CoroutineScope {
    private var subscribeJob: Job? = null
    private var collectJob: Job? = null
    /**
     * Together with subscribedPlayerId, this decides in subscribe whether to skip, resubscribe
     * after a profile switch, or subscribe fresh.
     */
    private var subscribed: Boolean = false
    private var subscribedPlayerId: String? = null

    /**
     * Topic names are fixed at construction, so subscribe and unsubscribe walk the same list.
     */
    private val topics: List<String> = SocialTopic.all().map { it.topic() }
    private val lock: Any = Any()
    private val subscriptions: ConcurrentHashMap<String, Flow<TopicEvent>> = ConcurrentHashMap()
    private val registry = TopicRegistry()

    override fun unsubscribe() {
        Log.d(LOG_TAG, "Unsubscribing from topics, currentPlayerId: $subscribedPlayerId")
        collectJob?.cancel()
        collectJob = null

        val nrtsAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceManager
            ?.getAgent("NrtsAgent") as TopicClient
        // Only topics that still have a stored flow are unsubscribed, so a second call does not
        // unsubscribe them again. JVM monitors are reentrant, so taking the lock here also works
        // when subscribe calls this while already holding it.
        topics.forEach {
            synchronized(lock) {
                if (subscriptions.containsKey(it)) {
                    nrtsAgent.unsubscribe(it)
                    subscriptions.remove(it)
                }
            }
        }
        subscribedPlayerId = null
    }

    override fun subscribe(source: String) {
        launch {
            val currentPlayerId = userAgent.getCurrentPlayerId()
            // The check-and-subscribe runs entirely under the lock, with no suspension inside, so
            // two concurrent subscribe calls cannot both pass the subscribed check.
            synchronized(lock) {

            if (subscribed && currentPlayerId != subscribedPlayerId) {
                Log.d(LOG_TAG, "Profile switch detected, resubscribing. Old: $subscribedPlayerId, New: $currentPlayerId")
                unsubscribe()
                subscribed = false
            } else if (subscribed) {
                Log.d(LOG_TAG, "Already subscribed to Topics with same profile, skip source: $source")
                return@launch
            }

            Log.d(LOG_TAG, "Subscribe to Topics source: $source")
            // Both jobs are cleared so the null guards in startCollecting and collectResults let
            // fresh jobs start for the new subscriptions.
            collectJob?.cancel()
            collectJob = null
            subscribeJob?.cancel()
            subscribeJob = null

            val nrtsAgent = NetflixPlatformProvider.netflixPlatformProperty
                ?.serviceManager
                ?.getAgent("NrtsAgent") as TopicClient

            if (currentPlayerId != null) {
                subscribedPlayerId = currentPlayerId
                topics.forEach {
                    synchronized(lock) {
                        // Every flow must be stored before startCollecting runs, because it reads
                        // the map only once.
                        subscriptions[it] = nrtsAgent.subscribe(subscription(it, currentPlayerId))
                    }
                }
                registry.replace(topics)
            }

            subscribed = true
            startCollecting()
            collectResults(nrtsAgent)
            }
        }
    }

    override fun startCollecting() {
        Log.d(LOG_TAG, "collectEvents alreadyOn: ${collectJob != null}")
        // This guard keeps a second collector from attaching while one is still running.
        if (collectJob != null) {
            return
        }

        collectJob = launch {
            // Copying the map under the lock lets the long-running collection proceed without
            // holding the lock.
            val map = synchronized(lock) {
                subscriptions.toMap()
            }

            map.entries
                .map { (topic, stream) ->
                    async {
                        stream?.collect { event ->
                            Log.d(LOG_TAG, "Received event $event for topic $topic")
                            // Events the registry does not take are handed to the listener
                            if (!registry.update(topic, event)) listener.onEvent(topic, event)
                        }
                    }
                }
                .awaitAll()
        }
    }

    private fun collectResults(client: TopicClient) {
        // subscribe nulls subscribeJob first, so each subscribe cycle starts exactly one results
        // collector.
        if (subscribeJob == null) {
            subscribeJob = launch {
                client.results().collect {
                    when (it) {
                        is TopicResult.Failure -> {
                            Log.d(LOG_TAG, "Subscription failed topic: ${it.topic}")
                        }

                        is TopicResult.Success -> {
                            Log.d(LOG_TAG, "Subscription successful! topic: ${it.topic}")
                        }
                    }
                }
            }
        }
    }

    /**
     * For player "p1", this builds a subscription for the topic with payload {"ucid": "p1"}.
     */
    private fun subscription(topic: String, playerId: String) = TopicSubscription(
        name = topic,
        payload = UcidPayload(JSONObject().apply { put("ucid", playerId) })
    )

    companion object {
        private const val TAG = "SocialSubscriptionHandlerImpl"
        private const val LOG_TAG = "nf_socialSubscriptionHandler"
    }
}
