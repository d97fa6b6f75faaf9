/*
 * Wraps a server profile fragment and adds mutable state on top of it. Values read straight from
 * the fragment reflect it on every call, while the handle and the game language are copied out at
 * construction and from then on change only through their setters. Nested nullable parts are
 * walked with explicit null checks, so a missing part gives null, or false for the flags, instead
 * of throwing.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields;

/**
 * A profile as the backend sends it (the profileFields fragment), plus what the SDK learns later:
 * the gamer credentials and player id from a profile switch, a handle set after the fact and the
 * game language the player picks. It is stored as JSON (UserProfileUtils).
 */
public class UserProfileImpl implements UserProfile {
    /**
     * Never replaced; the guid, name, primary language, avatar, handle rules and flags are read
     * from it on each call.
     */
    private final ProfileFields fields;
    /**
     * The ucid, gamer profile id and access token start null and are filled only by their setters.
     */
    private String ucid;
    private String gamerProfileId;
    private String gamerAccessToken;
    private String gamePreferredLanguage;
    private String fullHandle;

    /**
     * Requires a non-null fragment: getNgpPlayer runs here, so a null fragment throws at
     * construction.
     */
    public UserProfileImpl(ProfileFields fields) {
        this.fields = fields;
        ProfileFields.NgpPlayer player = fields.getNgpPlayer();
        // Seeds the game language from the player part. With no player it is null until the setter
        // sets it.
        gamePreferredLanguage = player == null ? null : player.getPreferredLanguageForGame();
        ProfileFields.PublicIdentity identity = fields.getPublicIdentity();
        ProfileFields.Handle handle = identity == null ? null : identity.getHandle();
        // Two levels may be missing; either no public identity or no handle leaves fullHandle
        // null.
        fullHandle = handle == null ? null : handle.getFullHandle();
    }

    @Override
    public String getProfileGuid() {
        return fields.getGuid();
    }

    @Override
    public String getProfileName() {
        return fields.getName();
    }

    @Override
    public String getFullHandle() {
        return fullHandle;
    }

    public void setFullHandle(String fullHandle) {
        this.fullHandle = fullHandle;
    }

    @Override
    public HandleConfiguration getHandleConfiguration() {
        // Each of the four steps may be null, and the first null ends the walk, so no rules are
        // returned.
        ProfileFields.PublicIdentityConfiguration configuration = fields.getPublicIdentityConfiguration();
        ProfileFields.OnUPIConfiguration upi = configuration == null ? null : configuration.getOnUPIConfiguration();
        ProfileFields.HandleConfiguration handle = upi == null ? null : upi.getHandleConfiguration();
        ProfileFields.OnUPIHandleConfiguration rules = handle == null ? null : handle.getOnUPIHandleConfiguration();
        // The three rule values pass through as given, so any of them may be null, which means
        // that rule is not set.
        return rules == null ? null
                : new HandleConfiguration(rules.getHandleMinLength(), rules.getHandleMaxLength(), rules.getHandlePattern());
    }

    @Override
    public String getAvatarUrl() {
        // No icon or no image gives a null URL.
        ProfileFields.Icon icon = fields.getIcon();
        ProfileFields.Image image = icon == null ? null : icon.getImage();
        return image == null ? null : image.getUrl();
    }

    @Override
    public String getUcid() {
        return ucid;
    }

    @Override
    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    @Override
    public String getPrimaryLanguage() {
        return fields.getPrimaryLanguage();
    }

    @Override
    public boolean isProfilePinLocked() {
        // isPinLocked is a nullable Boolean. Boolean.TRUE.equals turns both null and false into
        // false without an unboxing NullPointerException, and the two flags below follow the same
        // rule.
        return Boolean.TRUE.equals(fields.isPinLocked());
    }

    @Override
    public boolean isKidsProfile() {
        return Boolean.TRUE.equals(fields.isKids());
    }

    @Override
    public boolean isPrimaryProfile() {
        return Boolean.TRUE.equals(fields.isAccountOwner());
    }

    @Override
    public String getGamerProfileId() {
        return gamerProfileId;
    }

    @Override
    public void setGamerProfileId(String gamerProfileId) {
        this.gamerProfileId = gamerProfileId;
    }

    @Override
    public String getGamerAccessToken() {
        return gamerAccessToken;
    }

    @Override
    public void setGamerAccessToken(String gamerAccessToken) {
        this.gamerAccessToken = gamerAccessToken;
    }

    @Override
    public String getGamePreferredLanguage() {
        return gamePreferredLanguage;
    }

    @Override
    public void setGamePreferredLanguage(String language) {
        gamePreferredLanguage = language;
    }

    @Override
    public String toString() {
        // The gamer profile id, the gamer access token and the game language are not part of this
        // text.
        return "UserProfileImpl(guid=" + fields.getGuid() + ", name=" + fields.getName()
                + ", ucid=" + ucid + ", handle=" + fullHandle + ")";
    }
}
