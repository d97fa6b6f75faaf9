/*
 * A read-only view of an account. It has getters only, so an instance cannot be changed through
 * this interface.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/**
 * The signed-in account. Declared in Java so that Kotlin callers may use both the property form
 * ({@code user.userGuid}) and the getter form.
 */
public interface User {
    String getUserGuid();

    String getProfileName();

    MembershipStatus getMembershipStatus();

    boolean isNonMember();
}
