/*
 * Carries token, error and durationMs as Apollo Optional fields. Each defaults to Absent, so a
 * caller fills in only what it has, for example AcquisitionRecaptchaResult(token =
 * Optional.Present(t)).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AcquisitionRecaptchaResult(
    val token: Optional<String?> = Optional.Absent,
    val error: Optional<String?> = Optional.Absent,
    val durationMs: Optional<Int?> = Optional.Absent
) {
    override fun toString(): String {
        return "AcquisitionRecaptchaResult(" +
                "token=$token, " +
                "error=$error, " +
                "durationMs=$durationMs" +
                ")"
    }
}
