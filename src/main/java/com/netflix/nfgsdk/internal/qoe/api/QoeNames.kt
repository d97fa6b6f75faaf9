package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform

// The platform as the QoE provider reads it.

internal fun NetflixPlatform.agentRegistry(): AgentRepository = agentRegistry
