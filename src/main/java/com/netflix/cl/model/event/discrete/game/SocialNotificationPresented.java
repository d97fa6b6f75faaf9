/*
 * Records that a social notification was shown, as the "game.SocialNotificationPresented" event.
 * It holds the AppView plus associated game data and title id strings, with no session, SDK type
 * or sequence number fields. The constructor fixes the three values, and toJSONObject adds them to
 * the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.SocialNotificationPresented"; its JSON adds each non-null field under the field name.
 */
public class SocialNotificationPresented extends DiscreteEvent {
    private final AppView view;
    /**
     * Kept as an opaque String; nothing here parses it.
     */
    private final String associatedGameData;
    private final String associatedTitleId;

    public SocialNotificationPresented(AppView view, String associatedGameData, String associatedTitleId) {
        addContextType("game.SocialNotificationPresented");
        this.view = view;
        this.associatedGameData = associatedGameData;
        this.associatedTitleId = associatedTitleId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "associatedGameData", associatedGameData);
        addObjectToJson(json, "associatedTitleId", associatedTitleId);
        return json;
    }
}
