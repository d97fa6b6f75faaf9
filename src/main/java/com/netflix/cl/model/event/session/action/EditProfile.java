/*
 * An Action describing a profile edit: the views involved, the profile's GUID and settings, the
 * triggering command and tracking info. The constructor stores the references. toJSONObject
 * appends them after the Session keys id and parentId, which the logger sets once the action
 * starts. No getters exist, so these values leave the object only through its JSON.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.ProfileSettings;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 * CL event "EditProfile"; its JSON adds each non-null field under the field name.
 */
public class EditProfile extends Action {
    private final AppView view;
    /**
     * Kept separately from profileSettings; nothing here checks that the settings belong to this
     * GUID.
     */
    private final String profileGuid;
    private final AppView parentView;
    private final ProfileSettings profileSettings;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public EditProfile(AppView view, String profileGuid, AppView parentView, ProfileSettings profileSettings, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("EditProfile");
        this.view = view;
        this.profileGuid = profileGuid;
        this.parentView = parentView;
        this.profileSettings = profileSettings;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "profileGuid", profileGuid);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "profileSettings", profileSettings);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
