package com.netflix.mediaclient.service.agent

/** The agent `service/msl/CompositeMetrics` looks up by class: the device authentication agent, the one it depends on. */
typealias LookupAgent = com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
