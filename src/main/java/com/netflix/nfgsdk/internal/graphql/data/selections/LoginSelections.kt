/*
 * Builds the Apollo compiled selection tree for two independent root fields. The first is the
 * login configuration: a flow key, site settings, length and pattern limits for login id and
 * password, signup support, and localized button and description texts. The second is the country
 * list, with phone prefixes, codes and localized names. Each list is declared before the list that
 * nests it, because object properties initialise top to bottom. Most types are written as X.type()
 * through the file's private invoke operator, which returns its receiver unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledNamedType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector as ButtonType
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumerCountry as CountryType
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive as FormattedTextType
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfigurationType as InputFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as IntType
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind as LocalizedTextType
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionLoginConfiguration as LoginConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaConfiguration as RecaptchaConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

// The holders expose their type as a value; these selections read it as X.type().
private operator fun <T : CompiledNamedType> T.invoke(): T = this

// Compiled selections for the login configuration and the country list.
object LoginSelections {
    /**
     * siteKey and timeoutMs are non-null leaves, but the block that holds them is nullable.
     */
    private val siteFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("siteKey", StringType.type().notNull()).build(),
        CompiledField.Builder("timeoutMs", IntType.type().notNull()).build(),
    )
    /**
     * All three limits are nullable, so each one may be absent on its own.
     */
    private val userLoginLimits: List<CompiledSelection> = listOf(
        CompiledField.Builder("minLength", IntType.type()).build(),
        CompiledField.Builder("maxLength", IntType.type()).build(),
        CompiledField.Builder("validationPattern", StringType.type()).build(),
    )
    /**
     * Same shape as userLoginLimits but kept as a separate list, so either input's selection can
     * change without touching the other.
     */
    private val passwordLimits: List<CompiledSelection> = listOf(
        CompiledField.Builder("minLength", IntType.type()).build(),
        CompiledField.Builder("maxLength", IntType.type()).build(),
        CompiledField.Builder("validationPattern", StringType.type()).build(),
    )
    private val valueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", StringType.type()).build(),
    )
    private val startGuestModeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedTextType.putMetric).selections(valueFields).build(),
    )
    /**
     * The literal MARKDOWN is passed to the argument defined by FormattedTextType.formatArgument.
     * It is fixed in the query rather than taken from a variable.
     */
    private val welcomeDescriptionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", StringType.type()).arguments(listOf(
            CompiledArgument.Builder(FormattedTextType.formatArgument).value("MARKDOWN").build(),
        )).build(),
    )
    private val labelValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", StringType.type()).build(),
    )
    /**
     * signIn and startGuestMode both read a localized label with a nullable value, but each uses
     * its own list.
     */
    private val signInFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedTextType.putMetric).selections(labelValueFields).build(),
    )
    /**
     * flowKey is the only non-null field here; every nested block and supportsSignup can come back
     * null.
     */
    private val loginConfigurationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("flowKey", StringType.type().notNull()).build(),
        CompiledField.Builder("recaptchaConfiguration", RecaptchaConfigurationType.type())
            .selections(siteFields)
            .build(),
        CompiledField.Builder("userLoginId", InputFieldType.type())
            .selections(userLoginLimits)
            .build(),
        CompiledField.Builder("password", InputFieldType.type())
            .selections(passwordLimits)
            .build(),
        CompiledField.Builder("supportsSignup", BooleanType.type()).build(),
        CompiledField.Builder("startGuestMode", ButtonType.putMetric())
            .selections(startGuestModeFields)
            .build(),
        CompiledField.Builder("welcomeDescription", FormattedTextType.type())
            .selections(welcomeDescriptionFields)
            .build(),
        CompiledField.Builder("signIn", ButtonType.putMetric())
            .selections(signInFields)
            .build(),
    )
    private val nameValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", StringType.type()).build(),
    )
    /**
     * code is the only non-null country field; phoneCodePrefix and the localized name may be
     * missing.
     */
    private val countryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("phoneCodePrefix", StringType.type()).build(),
        CompiledField.Builder("code", StringType.type().notNull()).build(),
        CompiledField.Builder("name", LocalizedTextType.putMetric).selections(nameValueFields).build(),
    )
    /**
     * countries renders as [T!]. The list itself may be null, but any entry it contains must not
     * be. The configuration field beside it is nullable too.
     */
    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLoginConfiguration", LoginConfigurationType.type())
            .selections(loginConfigurationFields)
            .build(),
        CompiledField.Builder("countries", CountryType.type().notNull().list())
            .selections(countryFields)
            .build(),
    )

    /**
     * Both root fields sit in one list, so a single operation fetches the configuration and the
     * countries together.
     */
    @JvmStatic
    fun fields(): List<CompiledSelection> = rootFields
}
