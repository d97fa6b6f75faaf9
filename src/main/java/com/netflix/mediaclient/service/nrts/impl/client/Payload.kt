/*
 * Serializable pairing of an operation ID with its topic list, under an explicit serial name.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.client.Payload")
data class Payload(@JvmField var operationId: String, @JvmField var topics: List<Topic>)
