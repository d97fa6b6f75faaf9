/*
 * Marks the start of gameplay and has no fields of its own. Its JSON holds the build time and the
 * type DiscreteEvent then game.GameplayStart.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.GameplayStart"; its JSON adds each non-null field under the field name.
 */
public class GameplayStart extends DiscreteEvent {
    public GameplayStart() {
        addContextType("game.GameplayStart");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
