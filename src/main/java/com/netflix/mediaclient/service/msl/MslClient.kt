package com.netflix.mediaclient.service.msl

/** The MSL client the user agent's configuration cache is given: the platform's MSL agent. */
typealias MslClient = MslAgent
