/*
 * Implementations receive their dependencies through initialize rather than a constructor.
 */
package com.netflix.games.social.ui.nrts

import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.mediaclient.service.nrts.topics.NrtsTopicData
import com.netflix.mediaclient.service.user.UserAgent

/** Applies the social service's real-time events to the social database. */
interface NrtsEventHandler {
    /**
     * db takes the writes an event causes; nrts fetches from the service what an event alone
     * cannot fill in.
     */
    fun initialize(userAgent: UserAgent, db: SocialDatabaseEventsApi, nrts: SocialNrtsApi)

    /**
     * topic is the raw incoming name, to be matched against NrtsTopic.
     */
    fun onNrtsEvent(topic: String, topicData: NrtsTopicData)

    /** The name the subscription handler uses for [onNrtsEvent]. */
    fun onEvent(topic: String, event: NrtsTopicData) = onNrtsEvent(topic, event)
}
