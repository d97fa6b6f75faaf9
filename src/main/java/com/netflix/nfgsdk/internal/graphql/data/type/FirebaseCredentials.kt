/*
 * Holds one optional input field, base, wrapped in Apollo's Optional so an absent value stays
 * distinct from an explicit null; equality and hashCode depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The no-argument constructor leaves base Absent.
 */
class FirebaseCredentials(val base: Optional<AuthType?>) {

    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FirebaseCredentials) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesPlaybackButtonInput(base=" + base + ")"
    }
}
