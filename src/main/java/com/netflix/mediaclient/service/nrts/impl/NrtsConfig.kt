/*
 * Holds NRTS settings with value-based equals, hashCode and toString over all four properties.
 * Since subscriptionsLimit and shouldOptInTestNrtsSubscription are mutable, changing them alters
 * equality and the hash, so a config used as a map key or set member must not be changed while it
 * is there.
 */
package com.netflix.mediaclient.service.nrts.impl

class NrtsConfig(
    val enabled: Boolean = true,
    var subscriptionsLimit: Long = 1000L,
    val keepOpenTransportChannelOnBackgrounding: Boolean = false,
    var shouldOptInTestNrtsSubscription: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NrtsConfig) return false

        if (enabled != other.enabled) return false
        if (subscriptionsLimit != other.subscriptionsLimit) return false
        if (keepOpenTransportChannelOnBackgrounding != other.keepOpenTransportChannelOnBackgrounding) return false
        if (shouldOptInTestNrtsSubscription != other.shouldOptInTestNrtsSubscription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        // Standard 31-multiplier fold in declaration order, e.g. enabled true then limit 1000L
        // gives 31 * 1231 + 1000 = 39161.
        result = 31 * result + subscriptionsLimit.hashCode()
        result = 31 * result + keepOpenTransportChannelOnBackgrounding.hashCode()
        result = 31 * result + shouldOptInTestNrtsSubscription.hashCode()
        return result
    }

    override fun toString(): String {
        return "NrtsConfig(enabled=$enabled, subscriptionsLimit=$subscriptionsLimit, keepOpenTransportChannelOnBackgrounding=$keepOpenTransportChannelOnBackgrounding, shouldOptInTestNrtsSubscription=$shouldOptInTestNrtsSubscription)"
    }
}
