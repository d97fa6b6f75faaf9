/*
 * The selection counterpart of SocialNotificationPresented. The "game.SocialNotificationSelected"
 * event carries the same view, associated game data and title id, plus the CommandValue issued.
 * Values are fixed at construction and added to the base event JSON by toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.SocialNotificationSelected"; its JSON adds each non-null field under the field name.
 */
public class SocialNotificationSelected extends DiscreteEvent {
    /**
     * The only field beyond those of SocialNotificationPresented, so apart from the context type
     * it is where the two outputs differ.
     */
    private final CommandValue command;
    private final AppView view;
    private final String associatedGameData;
    private final String associatedTitleId;

    public SocialNotificationSelected(CommandValue command, AppView view, String associatedGameData, String associatedTitleId) {
        addContextType("game.SocialNotificationSelected");
        this.command = command;
        this.view = view;
        this.associatedGameData = associatedGameData;
        this.associatedTitleId = associatedTitleId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "associatedGameData", associatedGameData);
        addObjectToJson(json, "associatedTitleId", associatedTitleId);
        return json;
    }
}
