/*
 * Carries four optional fields as a GraphQL input value, each omitted by default; equals, hashCode
 * and toString each walk all four in the same declared order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SyntheticAllocationPayload(
    val appVersion: Optional<String?> = Optional.Absent,
    val appVersionState: Optional<JSONException?> = Optional.Absent,
    val osVersion: Optional<String?> = Optional.Absent,
    val sdkVersion: Optional<String?> = Optional.Absent,
) {
    /**
     * Any single differing field, including Absent versus Present(null), makes two instances
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyntheticAllocationPayload) return false
        if (appVersion != other.appVersion) return false
        if (appVersionState != other.appVersionState) return false
        if (osVersion != other.osVersion) return false
        if (sdkVersion != other.sdkVersion) return false
        return true
    }

    /**
     * Folds the four field hashes with multiplier 31; with hashes 1, 2, 3 and 4 the result is
     * ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = appVersion.hashCode()
        result = 31 * result + appVersionState.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        return result
    }

    override fun toString(): String =
        "SyntheticAllocationPayload(" +
            "appVersion=$appVersion, " +
            "appVersionState=$appVersionState, " +
            "osVersion=$osVersion, " +
            "sdkVersion=$sdkVersion)"
}
