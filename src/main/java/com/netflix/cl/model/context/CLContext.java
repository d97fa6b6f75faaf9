/*
 * Base of the context events; its constructor puts Context first in the type array, before any
 * subclass's own type.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.event.Event;

/**
 * State that holds for the events logged after it is added.
 */
public class CLContext extends Event {
    public CLContext() {
        addContextType("Context");
    }
}
