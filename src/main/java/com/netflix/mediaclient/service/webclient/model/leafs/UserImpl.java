/*
 * An account record that round-trips through JSON. toString serializes all four fields with the
 * shared provider's serializer, and the String constructor parses them back into a temporary
 * instance and copies them across one by one. The two must stay in step, or stored users stop
 * reading back.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.GsonProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/**
 * The signed-in account. {@link #toString()} gives the JSON that {@link #UserImpl(String)} reads
 * back, which is how the user agent stores the user between runs.
 */
public class UserImpl implements User {
    private String userGuid;
    private String profileName;
    private MembershipStatus membershipStatus;
    private boolean isNonMember;

    public UserImpl(String userGuid, String profileName, MembershipStatus membershipStatus, boolean isNonMember) {
        this.userGuid = userGuid;
        this.profileName = profileName;
        this.membershipStatus = membershipStatus;
        this.isNonMember = isNonMember;
    }

    /** Reads a user stored by {@link #toString()}. */
    public UserImpl(String json) {
        // The parse goes to a second instance because a constructor cannot replace this. Any field
        // added to the class must also be copied below, or it is lost on restore.
        UserImpl stored = GsonProvider.get().fromJson(json, UserImpl.class);
        userGuid = stored.userGuid;
        profileName = stored.profileName;
        membershipStatus = stored.membershipStatus;
        isNonMember = stored.isNonMember;
    }

    @Override
    public String getUserGuid() {
        return userGuid;
    }

    @Override
    public String getProfileName() {
        return profileName;
    }

    @Override
    public MembershipStatus getMembershipStatus() {
        return membershipStatus;
    }

    @Override
    public boolean isNonMember() {
        return isNonMember;
    }

    @Override
    public String toString() {
        // The output must stay readable by the String constructor, since stored users are read
        // back through it.
        return GsonProvider.get().toJson(this);
    }
}
