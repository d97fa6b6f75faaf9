package com.netflix.mediaclient.service.deviceauth.provider

/** The name one piece of the MSL agent gives the MSL client role. */
typealias MslProvider = com.netflix.mediaclient.service.msl.MslClient
