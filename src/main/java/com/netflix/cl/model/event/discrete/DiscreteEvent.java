/*
 * Adds DiscreteEvent to the type array; Logger.logEvent accepts only this type and its subclasses.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.event.Event;

/**
 * An event logged once, outside the start and end of a session.
 */
public class DiscreteEvent extends Event {
    public DiscreteEvent() {
        addContextType("DiscreteEvent");
    }
}
