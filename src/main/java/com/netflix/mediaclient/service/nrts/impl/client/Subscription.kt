/*
 * Pairs a topic with its mutable subscription ID and last update time.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.api.NrtsTopic

data class Subscription(val topic: NrtsTopic, var subscriptionId: String? = null, var updatedAt: Long? = null)
