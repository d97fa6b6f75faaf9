package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.nrts.topics.NrtsTopicData

/** The parameters a real-time topic is subscribed with; two are equal when their content is. */
interface NrtsParameters

/** A real-time topic: its [name] and the [payload] of parameters it is subscribed with. */
data class NrtsTopic(val name: String, val payload: NrtsParameters)

/** The name the service's callers use for [NrtsTopic]: what they subscribe to. */
typealias NrtsSubscription = NrtsTopic

/** What a subscription delivers. */
typealias NrtsEvent = NrtsTopicData

/** Whether a subscription was taken. */
typealias NrtsStatus = com.netflix.mediaclient.service.nrts.topic.TopicResult

/** The real-time service (the platform's NRTS agent), under the name its agent implements. */
typealias NrtsService = com.netflix.mediaclient.service.nrts.topic.TopicClient
