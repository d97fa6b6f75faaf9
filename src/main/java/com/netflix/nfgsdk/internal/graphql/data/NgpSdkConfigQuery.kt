/*
 * Defines an Apollo GraphQL query that fetches the NGP SDK configuration for an optional params
 * value, along with the Kotlin types its response is read into. The query class returns the
 * operation text, a fixed id and name, the compiled root field built from the generated
 * selections, and the response adapter, and it writes its variables through the aliased
 * ParamsAdapter. The response tree starts at Data, which holds one NgpSdkConfig. That config nests
 * Android SDK settings, QoE sampling percentages, feature entitlements, social feature flags and
 * player gate settings. Equality, hashing and toString of the query depend only on params.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigAdapters as NgpSdkConfigQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ParamsAdapter as NgpSdkConfigQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSdkConfigSelections as NgpSdkConfigQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Severed as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked as NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError as NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate as NgpSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed as NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.Device as SignupCopyAction
import p3.g_2

/**
 * The params value is the query's only state, and it is nullable, so the query can be built with
 * no parameters. It is sent as the $params variable that the operation document declares.
 */
class NgpSdkConfigQuery(val params: NgpSdkConfigParams?) : s0_2<NgpSdkConfigQuery.Data> {
    /**
     * Every field is nullable, so any part of the config may be missing from the response, and
     * callers must handle null for each setting. The Deprecated annotation on ngpSocialExperience
     * only makes the compiler warn where that property is used; the field is still read and stored
     * like the others.
     */
    data class NgpSdkConfig(
        val androidSdkConfig: AndroidSdkConfig?,
        val appQoeConfig: AppQoeConfig?,
        val ngpHomeExperience: NgpHomeExperience?,
        val ngpPostLoginNavigation: NgpPostLoginNavigation?,
        val isRemoteDebugLoggerEnabled: Boolean?,
        val isPlayerAttributionEnabled: Boolean?,
        val isLegacyGamerProfileIdSupported: Boolean?,
        val isLegacyGamerAccessTokenSupported: Boolean?,
        val ngpFeatureEntitlements: NgpFeatureEntitlements?,
        @Deprecated(message = "Experimental")
        val ngpSocialExperience: NgpSocialExperience?,
        val ngpSocialFeatureFlags: NgpSocialFeatureFlags?,
        val ngpPlayerGateConfig: NgpPlayerGateConfig?,
        val guestTransferExperience: GuestTransferExperience?
    )

    /**
     * Holds the Android settings from the androidSdkConfig selection. Every property is nullable,
     * including the nested WebViewConfig and the list of revoked packages, so an absent list and
     * an empty list stay distinguishable.
     */
    data class AndroidSdkConfig(
        val isDeviceIdTokenDisabled: Boolean?,
        val isSharedLogoutDisabled: Boolean?,
        val isSsoDisabled: Boolean?,
        val ssoRevokedAppPackages: List<String>?,
        val oauthWebviewPackageSupported: Boolean?,
        val webViewConfig: WebViewConfig?,
        val signupAccountRefreshRate: Int?,
        val signupCopyAction: SignupCopyAction?
    )

    /**
     * Unlike most of the other nested types, all three timeouts are non-null Ints. The class is
     * plain, with hand-written equals, hashCode and toString that behave like a data class's.
     */
    class WebViewConfig(
        val backgroundSetupTimeout: Int,
        val openViewSetupTimeout: Int,
        val openViewTimeout: Int
    ) {
        /**
         * Returns true for the same instance, false for any other type, and otherwise compares the
         * timeouts in order, stopping at the first one that differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebViewConfig) return false
            if (backgroundSetupTimeout != other.backgroundSetupTimeout) return false
            if (openViewSetupTimeout != other.openViewSetupTimeout) return false
            if (openViewTimeout != other.openViewTimeout) return false
            return true
        }

        /**
         * Combines the fields with the usual multiply-by-31 scheme, and Int.hashCode is the value
         * itself. For timeouts (1, 2, 3) this gives 1, then 31*1+2=33, then 31*33+3=1026. Overflow
         * wraps silently, which is harmless for a hash.
         */
        override fun hashCode(): Int {
            var result = backgroundSetupTimeout.hashCode()
            result = 31 * result + openViewSetupTimeout.hashCode()
            result = 31 * result + openViewTimeout.hashCode()
            return result
        }

        override fun toString(): String {
            return "WebViewConfig(backgroundSetupTimeout=$backgroundSetupTimeout, openViewSetupTimeout=$openViewSetupTimeout, openViewTimeout=$openViewTimeout)"
        }
    }

    /**
     * Six sampling percentages, all non-null. They are stored as received, with no check that each
     * lies between 0 and 100.
     */
    class AppQoeConfig(
        val navigationLevelTrackingSamplePercentage: Int,
        val cpuTrackingSamplePercentage: Int,
        val batteryTrackingSamplePercentage: Int,
        val memoryTrackingSamplePercentage: Int,
        val fpsPerfTrackingSamplePercentage: Int,
        val networkPerfTrackingSamplePercentage: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppQoeConfig) return false
            if (navigationLevelTrackingSamplePercentage != other.navigationLevelTrackingSamplePercentage) return false
            if (cpuTrackingSamplePercentage != other.cpuTrackingSamplePercentage) return false
            if (batteryTrackingSamplePercentage != other.batteryTrackingSamplePercentage) return false
            if (memoryTrackingSamplePercentage != other.memoryTrackingSamplePercentage) return false
            if (fpsPerfTrackingSamplePercentage != other.fpsPerfTrackingSamplePercentage) return false
            if (networkPerfTrackingSamplePercentage != other.networkPerfTrackingSamplePercentage) return false
            return true
        }

        /**
         * Follows the same 31-multiplier chain as WebViewConfig, taken in declaration order, so
         * swapping two equal-typed fields changes the hash.
         */
        override fun hashCode(): Int {
            var result = navigationLevelTrackingSamplePercentage.hashCode()
            result = 31 * result + cpuTrackingSamplePercentage.hashCode()
            result = 31 * result + batteryTrackingSamplePercentage.hashCode()
            result = 31 * result + memoryTrackingSamplePercentage.hashCode()
            result = 31 * result + fpsPerfTrackingSamplePercentage.hashCode()
            result = 31 * result + networkPerfTrackingSamplePercentage.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppQoeConfig(navigationLevelTrackingSamplePercentage=$navigationLevelTrackingSamplePercentage, cpuTrackingSamplePercentage=$cpuTrackingSamplePercentage, batteryTrackingSamplePercentage=$batteryTrackingSamplePercentage, memoryTrackingSamplePercentage=$memoryTrackingSamplePercentage, fpsPerfTrackingSamplePercentage=$fpsPerfTrackingSamplePercentage, networkPerfTrackingSamplePercentage=$networkPerfTrackingSamplePercentage)"
        }
    }

    /**
     * Wraps a nullable list of Entitlement. List equality compares the lists element by element
     * through Entitlement.equals.
     */
    class NgpFeatureEntitlements(
        val entitlements: List<Entitlement>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpFeatureEntitlements) return false
            if (entitlements != other.entitlements) return false
            return true
        }

        /**
         * A null list hashes to 0, while an empty list hashes to 1 under the List contract. Null
         * and empty entitlements are therefore unequal and hash differently.
         */
        override fun hashCode(): Int {
            return entitlements?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NgpFeatureEntitlements(entitlements=$entitlements)"
        }
    }

    /**
     * All four flag groups are non-null, so a response carrying this object always has every
     * group. Each group wraps a single enabled Boolean.
     */
    class NgpSocialFeatureFlags(
        val blocking: Blocking,
        val friends: Friends,
        val reporting: Reporting,
        val settings: Settings
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpSocialFeatureFlags) return false
            if (blocking != other.blocking) return false
            if (friends != other.friends) return false
            if (reporting != other.reporting) return false
            if (settings != other.settings) return false
            return true
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false. With all four flags true, the
         * result is 1231, then 31*1231+1231=39392, and so on through the remaining two.
         */
        override fun hashCode(): Int {
            var result = blocking.hashCode()
            result = 31 * result + friends.hashCode()
            result = 31 * result + reporting.hashCode()
            result = 31 * result + settings.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpSocialFeatureFlags(blocking=$blocking, friends=$friends, reporting=$reporting, settings=$settings)"
        }
    }

    /**
     * The gate locations, the failure limit and the age range are each nullable and stored without
     * any check. For example, a negative maximumGateFailures is kept as received.
     */
    class NgpPlayerGateConfig(
        val gateLocations: List<GateLocation>?,
        val maximumGateFailures: Int?,
        val playerAgeGate: PlayerAgeGate?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpPlayerGateConfig) return false
            if (gateLocations != other.gateLocations) return false
            if (maximumGateFailures != other.maximumGateFailures) return false
            if (playerAgeGate != other.playerAgeGate) return false
            return true
        }

        override fun hashCode(): Int {
            // Each null field contributes 0 before the next multiply by 31, so a config whose
            // three fields are all null hashes to 0.
            var result = gateLocations?.hashCode() ?: 0
            result = 31 * result + (maximumGateFailures?.hashCode() ?: 0)
            result = 31 * result + (playerAgeGate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpPlayerGateConfig(gateLocations=$gateLocations, maximumGateFailures=$maximumGateFailures, playerAgeGate=$playerAgeGate)"
        }
    }

    /**
     * Both the namespace and the enabled flag are nullable, so an entry with no namespace is still
     * kept in the list.
     */
    class Entitlement(
        val namespace: EntitlementNamespace?,
        val enabled: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entitlement) return false
            if (namespace != other.namespace) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            var result = namespace?.hashCode() ?: 0
            result = 31 * result + (enabled?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entitlement(namespace=$namespace, enabled=$enabled)"
        }
    }

    /**
     * Both age bounds are nullable and independent. Nothing here requires the minimum to be at
     * most the maximum.
     */
    class PlayerAgeGate(
        val minimumAllowedAgeYears: Int?,
        val maximumAllowedAgeYears: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerAgeGate) return false
            if (minimumAllowedAgeYears != other.minimumAllowedAgeYears) return false
            if (maximumAllowedAgeYears != other.maximumAllowedAgeYears) return false
            return true
        }

        override fun hashCode(): Int {
            var result = minimumAllowedAgeYears?.hashCode() ?: 0
            result = 31 * result + (maximumAllowedAgeYears?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PlayerAgeGate(minimumAllowedAgeYears=$minimumAllowedAgeYears, maximumAllowedAgeYears=$maximumAllowedAgeYears)"
        }
    }

    /**
     * Blocking, Friends, Reporting and Settings are shaped alike, but each equals uses its own
     * type check. Blocking(true) is therefore never equal to Friends(true), even though their hash
     * codes match.
     */
    class Blocking(
        val enabled: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Blocking) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            return enabled.hashCode()
        }

        override fun toString(): String {
            return "Blocking(enabled=$enabled)"
        }
    }

    class Friends(
        val enabled: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Friends) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            return enabled.hashCode()
        }

        override fun toString(): String {
            return "Friends(enabled=$enabled)"
        }
    }

    class Reporting(
        val enabled: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reporting) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            return enabled.hashCode()
        }

        override fun toString(): String {
            return "Reporting(enabled=$enabled)"
        }
    }

    class Settings(
        val enabled: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Settings) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            return enabled.hashCode()
        }

        override fun toString(): String {
            return "Settings(enabled=$enabled)"
        }
    }

    /**
     * Reading the response is left to the NgpSdkConfigAdapter object in the aliased
     * NgpSdkConfigAdapters, whose output is this query's Data.
     */
    override fun adapter(): a_2<Data> = b_2.d(NgpSdkConfigQueryResponseAdapter.NgpSdkConfigAdapter)

    /**
     * Returns the constant operation text. It must stay consistent with the selections used in
     * rootField and with the response adapter, or the parsed fields will not line up.
     */
    override fun document(): String =
        OPERATION_DOCUMENT

    /**
     * Two queries are equal exactly when their params are equal, and two queries built with null
     * params are equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpSdkConfigQuery) return false
        if (params != other.params) return false
        return true
    }

    /**
     * Returns 0 for null params, which keeps hashing consistent with equals, which also looks only
     * at params.
     */
    override fun hashCode(): Int {
        return params?.hashCode() ?: 0
    }

    /**
     * A fixed identifier that does not vary with params.
     */
    override fun id(): String =
        "64d3c03f-ef7e-4b53-aea4-1bbf074d75c5"

    /**
     * Matches the operation name that follows the query keyword in OPERATION_DOCUMENT.
     */
    override fun name(): String =
        "NgpSdkConfig"

    /**
     * Builds the compiled root from a field named "data" of QueryType.type, with the selection set
     * from NgpSdkConfigSelections attached.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data",
            QueryType.type)
            .d(NgpSdkConfigQuerySelections.selections)
            .c()

    /**
     * Delegates variable writing to the aliased ParamsAdapter, passing this query so it can read
     * params.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        NgpSdkConfigQueryVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    /**
     * Prints only params, the query's only state.
     */
    override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

    /**
     * The ngpSdkConfig property is non-null here, even though everything inside it is nullable.
     * The Query.Data supertype marks this class as the result type of a query operation.
     */
    data class Data(
        val ngpSdkConfig: NgpSdkConfig
    ) : com.apollographql.apollo.api.Query.Data

    companion object {
        /**
         * In a Kotlin string, ${'$'} yields a literal dollar sign, since a bare $params would be
         * string interpolation. The variable is typed NGPSdkConfigParams without a trailing !, so
         * it is nullable, which matches the constructor. The nesting of fields here mirrors the
         * Kotlin types above.
         */
        val OPERATION_DOCUMENT: String = "query NgpSdkConfig(${'$'}params: NGPSdkConfigParams) { ngpSdkConfig(params: ${'$'}params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages oauthWebviewPackageSupported webViewConfig { backgroundSetupTimeout openViewSetupTimeout openViewTimeout } signupAccountRefreshRate signupCopyAction } appQoeConfig { navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage batteryTrackingSamplePercentage memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } ngpSocialExperience ngpSocialFeatureFlags { blocking { enabled } friends { enabled } reporting { enabled } settings { enabled } } ngpPlayerGateConfig { gateLocations maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } guestTransferExperience } }"
    }
}
