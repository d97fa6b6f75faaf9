/*
 * One-method contract; DefaultEventSink logs each name through its tracker.
 */
package com.netflix.games.social.events

/** Takes the name of each call the social page makes on the app's bridge. */
interface EventSink {
    fun sendEvent(eventName: String)
}
