/*
 * A game event with no fields of its own. Its JSON holds only time and a type array of
 * DiscreteEvent then game.GameHeartbeat.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.GameHeartbeat"; its JSON adds each non-null field under the field name.
 */
public class GameHeartbeat extends DiscreteEvent {
    public GameHeartbeat() {
        addContextType("game.GameHeartbeat");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
