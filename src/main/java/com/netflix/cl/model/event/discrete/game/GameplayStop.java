/*
 * Marks the stop of gameplay and has no fields of its own. Its JSON holds the build time and the
 * type DiscreteEvent then game.GameplayStop.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.GameplayStop"; its JSON adds each non-null field under the field name.
 */
public class GameplayStop extends DiscreteEvent {
    public GameplayStop() {
        addContextType("game.GameplayStop");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
