package com.netflix.depp.api

import com.apollographql.apollo.api.i0_2

/**
 * Represents an event (a user interaction or a system event) triggered from a specific UI element's state model.
 *
 * UI elements are represented by classes that inherit from [com.netflix.depp.api.CompositeModel], which are typed by the base [i0_2].
 *
 * @param [T] - a subclass of [i0_2], handled by [com.netflix.depp.api.CompositeModel].
 * @param [eventType] - an enum value representing the type of event that was performed on the UI element.
 * @param [target] - a composite state model that identifies and describes the state of the UI element targeted by the event.
 */

data class UiEvent<T : i0_2, U : CompositeModel<T>, R : Enum<*>>(
    val target: U,
    val eventType: R,
) {
    /**
     * Represents the types of user interactions that can be performed on the UI.
     */
    enum class UserInteraction {
        /**
         * Represents a click event on a UI element.
         */
        Click,
        /**
         * Represents a playback event.
         */
        Play,
    }

    /**
     * Represents system events that can occur on the UI. These events are not directly triggered by the user.
     */
    enum class SystemEvent {
        /**
         * The end of a box, scroller, or carousel has been reached.
         */
        ScrollToEnd,

        /**
         * A UI element has been viewed on screen.
         */
        Impression,
    }

    /** The event types under the names the section layouts use. */
    object Type {
        val Click = UserInteraction.Click
        val Play = UserInteraction.Play
        val Impression = SystemEvent.Impression
        val ScrollToEnd = SystemEvent.ScrollToEnd
    }
}
