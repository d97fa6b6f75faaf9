package com.netflix.games.events

/** Where the SDK's CL records go ([com.netflix.cl.ClEventSink]), under the name the player access service gives it. */
typealias EventSink = com.netflix.cl.ClEventSink
