/*
 * Declares how social topics are subscribed, and keeps the set of topics subscribed now, which
 * decides whether an incoming topic event is consumed on the spot.
 */
package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.service.nrts.topic.TopicEvent

/** Subscribes the signed-in player's social topics on the real-time service and hands their events on. */
interface SocialSubscriptionHandler {
    /** Subscribes the current player's topics, unless they already are; [source] says who asks. */
    fun subscribe(source: String)

    fun unsubscribe()

    fun startCollecting()
}

/** Who hears the social topics' events: the social service's real-time event handler. */
typealias TopicEventListener = com.netflix.games.social.ui.nrts.NrtsEventHandler

/** The social service's real-time topics. */
typealias SocialTopic = com.netflix.games.social.ui.nrts.NrtsTopic

/** The topics subscribed now; an event of a topic no longer among them is taken here, not handed on. */
internal class TopicRegistry {
    /**
     * Volatile so a set replaced on one thread is seen by update on another; the set is swapped
     * whole, never changed in place.
     */
    @Volatile
    private var topics: Set<String> = emptySet()

    fun replace(topics: List<String>) {
        this.topics = topics.toSet()
    }

    /**
     * After replace(listOf("a")), update("b", e) is true and update("a", e) is false.
     */
    fun update(topic: String, event: TopicEvent): Boolean = topic !in topics
}
