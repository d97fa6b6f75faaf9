/*
 * Mixes read-only server data with four setter pairs for values learned later, so a profile is
 * mutable through this interface. Callers that share a profile instance see each other's updates.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account, as the SDK keeps it. Declared in Java so that Kotlin callers
 * may use both the property form ({@code profile.profileGuid}) and the getter form.
 */
public interface UserProfile {
    String getProfileGuid();

    String getProfileName();

    String getFullHandle();

    String getAvatarUrl();

    /** The player id of this profile. */
    String getUcid();

    void setUcid(String ucid);

    String getPrimaryLanguage();

    boolean isProfilePinLocked();

    boolean isKidsProfile();

    boolean isPrimaryProfile();

    /**
     * The gamer profile id and the gamer access token have separate setters, so updating both
     * takes two calls.
     */
    String getGamerProfileId();

    void setGamerProfileId(String gamerProfileId);

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);

    /** The language the player prefers for the game; null when none is set. */
    String getGamePreferredLanguage();

    void setGamePreferredLanguage(String language);

    /** The rules for this profile's handle; null when the backend gives none. */
    default HandleConfiguration getHandleConfiguration() {
        // The default returns null, so implementations without handle rules need not override it.
        return null;
    }
}
