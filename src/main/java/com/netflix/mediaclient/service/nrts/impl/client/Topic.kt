/*
 * Serializable topic with a name, free-form JSON parameters and an optional update timestamp that
 * is null when absent.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.client.Topic")
data class Topic(@JvmField var name: String, @JvmField var parameters: JsonElement, @JvmField var updatedAt: Long? = null)
