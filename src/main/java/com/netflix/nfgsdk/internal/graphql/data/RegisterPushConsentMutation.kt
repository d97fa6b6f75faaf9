package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentSelections as RegisterPushConsentMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Holds the eight variables of the NgpRegisterPushConsent mutation. Each is non-null because the
 * document declares every one as String! or Boolean!.
 */
class RegisterPushConsentMutation(

        /**
         * Push Device Token
         */
        val pushDeviceToken: String,
        /**
         * App Version
         */
        val appVersion: String,
        /**
         * SDK Version
         */
        val sdkVersion: String,
        /**
         * Bool to Toggle Easy Mode
         */
        val isEasyModeEnabled: Boolean,
        /**
         * Enable Alerts Consent
         */
        val isAlertEnabled: Boolean,
        /**
         * Enable Badges Consent
         */
        val isBadgeEnabled: Boolean,
        /**
         * Enable Sound Consent
         */
        val isSoundEnabled: Boolean,
        /**
         * Enable Vibrate Consent
         */
        val isVibrateEnabled: Boolean
) : m0_2<RegisterPushConsentMutation.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Must stay equal to the operation name written inside OPERATION_DOCUMENT.
     */
    override fun name(): String = "NgpRegisterPushConsent"

    companion object {
        /**
         * A getter, so the text is rebuilt on every read, but it is always the same. osType is
         * fixed to ANDROID instead of being a variable. appVersion fills both appVersion and
         * uiVersion, so there is no separate UI version. Only infos.success is selected.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpRegisterPushConsent(\$pushDeviceToken: String!, \$appVersion: String!, \$sdkVersion: String!, \$isEasyModeEnabled: Boolean!, \$isAlertEnabled: Boolean!, \$isBadgeEnabled: Boolean!, \$isSoundEnabled: Boolean!, \$isVibrateEnabled: Boolean!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion sdkVersion: \$sdkVersion isAlertEnabled: \$isAlertEnabled isBadgeEnabled: \$isBadgeEnabled isSoundEnabled: \$isSoundEnabled isVibrateEnabled: \$isVibrateEnabled isEasyModeEnabled: \$isEasyModeEnabled }  } ) { infos { success } } }"
    }

    /**
     * Writes the eight constructor values as the mutation's variables.
     */
    override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        SettingsAdapter.toJson(writer, this, customScalarAdapters)
    }

    override fun rootField(): com.apollographql.apollo.api.CompiledField =
            q_2.a_2("data", LoggingSchema.mutationDefinition)
                    .d(RegisterPushConsentMutationSelections.selections)
                    .c()

    override fun adapter(): a_2<Data> = RegisterPushConsentResponseAdapter.RegisterPushConsent.d()

    /**
     * The root field is non-null here. Only the infos list and each success flag inside it may be
     * null.
     */
    data class Data(
            val registerPushConsent: RegisterPushConsent
    ) : com.apollographql.apollo.api.Mutation.Data {
        override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (registerPushConsent != other.registerPushConsent) return false

            return true
        }

        override fun hashCode(): Int {
            return registerPushConsent.hashCode()
        }
    }


    data class RegisterPushConsent(
            val infos: List<Info?>?
    ) {
        override fun toString(): String = "RegisterPushConsent(infos=$infos)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RegisterPushConsent

            if (infos != other.infos) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, in line with equals, where two null lists compare equal.
            return infos?.hashCode() ?: 0
        }
    }

    data class Info(
            val success: Boolean?
    ) {
        override fun toString(): String = "Info(success=$success)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Info

            if (success != other.success) return false

            return true
        }

        override fun hashCode(): Int {
            return success?.hashCode() ?: 0
        }
    }

    /**
     * Fixed per operation, so it is the same for every instance whatever the variables.
     */
    override fun id(): String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

    /**
     * Compares all eight variables, so two mutations are equal only when they would send identical
     * variables.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RegisterPushConsentMutation

        if (pushDeviceToken != other.pushDeviceToken) return false
        if (appVersion != other.appVersion) return false
        if (sdkVersion != other.sdkVersion) return false
        if (isEasyModeEnabled != other.isEasyModeEnabled) return false
        if (isAlertEnabled != other.isAlertEnabled) return false
        if (isBadgeEnabled != other.isBadgeEnabled) return false
        if (isSoundEnabled != other.isSoundEnabled) return false
        if (isVibrateEnabled != other.isVibrateEnabled) return false

        return true
    }

    /**
     * Folds the same eight fields that equals compares, multiplying by 31 at each step. A Boolean
     * hashes to 1231 when true and 1237 when false. If the three strings fold to r, then true for
     * easy mode gives 31 * r + 1231. Overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = pushDeviceToken.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + isEasyModeEnabled.hashCode()
        result = 31 * result + isAlertEnabled.hashCode()
        result = 31 * result + isBadgeEnabled.hashCode()
        result = 31 * result + isSoundEnabled.hashCode()
        result = 31 * result + isVibrateEnabled.hashCode()
        return result
    }

    override fun toString(): String = "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion, sdkVersion=$sdkVersion, isEasyModeEnabled=$isEasyModeEnabled, isAlertEnabled=$isAlertEnabled, isBadgeEnabled=$isBadgeEnabled, isSoundEnabled=$isSoundEnabled, isVibrateEnabled=$isVibrateEnabled)"
}
