/*
 * Closes a session with the outcome of a push-notification registration. super(session) keeps the
 * closed session, so toJSONObject writes the SessionEnded keys sessionId and sessionName first and
 * the outcome fields after them. The constructor accepts any Session; nothing here checks that it
 * is a RegisterForPushNotifications action.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.PushNotificationsRegistrationType;

import org.json.JSONObject;

/**
 * CL event "RegisterForPushNotificationsEnded"; its JSON adds each non-null field under the field name.
 */
public class RegisterForPushNotificationsEnded extends SessionEnded {
    /**
     * The Boolean fields are boxed, so each one has three states: true, false or null.
     */
    private final Boolean isOffline;
    private final String notificationToken;
    /**
     * Typed Object, so any value can be passed; how it appears in the JSON is left to
     * addObjectToJson.
     */
    private final Object platformRegistrationInformation;
    private final Boolean isUserLoggedIn;
    private final PushNotificationsRegistrationType registrationType;
    private final Boolean isPushEnabled;
    /**
     * enabled and isPushEnabled are separate inputs; nothing here derives one from the other.
     */
    private final Boolean enabled;
    private final String errorCode;

    public RegisterForPushNotificationsEnded(Session session, Boolean isOffline, String notificationToken, Object platformRegistrationInformation, Boolean isUserLoggedIn, PushNotificationsRegistrationType registrationType, Boolean isPushEnabled, Boolean enabled, String errorCode) {
        super(session);
        addContextType("RegisterForPushNotificationsEnded");
        this.isOffline = isOffline;
        this.notificationToken = notificationToken;
        this.platformRegistrationInformation = platformRegistrationInformation;
        this.isUserLoggedIn = isUserLoggedIn;
        this.registrationType = registrationType;
        this.isPushEnabled = isPushEnabled;
        this.enabled = enabled;
        this.errorCode = errorCode;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "isOffline", isOffline);
        addObjectToJson(json, "notificationToken", notificationToken);
        addObjectToJson(json, "platformRegistrationInformation", platformRegistrationInformation);
        addObjectToJson(json, "isUserLoggedIn", isUserLoggedIn);
        addObjectToJson(json, "registrationType", registrationType);
        addObjectToJson(json, "isPushEnabled", isPushEnabled);
        addObjectToJson(json, "enabled", enabled);
        addObjectToJson(json, "errorCode", errorCode);
        return json;
    }
}
