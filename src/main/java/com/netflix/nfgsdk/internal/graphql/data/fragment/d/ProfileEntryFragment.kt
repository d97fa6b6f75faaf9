/*
 * Describes, as lists of compiled selections, which fields a profile response carries, for use
 * when that response is read or stored. Each private list is the selection set of one nested
 * object and is passed to the field that holds it, so data nests exactly as these lists are
 * chained. Two levels select fields by type: __typename first decides the branch of
 * publicIdentityConfiguration, and then the nested handleConfiguration does the same. The icon
 * field reads the profileIconSize variable, which the operation using this fragment has to supply.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle as Handle
import com.netflix.nfgsdk.internal.graphql.data.type.UpiHandleConfigurationOutcome as HandleConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconType as ProfileIcon
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType as PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.UPIConfigurationOutcome as PublicIdentityConfiguration

/**
 * Selections for the profile fragment. Object properties initialise in textual order, so each
 * nested list must be declared above the list that uses it. A forward reference would read null
 * here.
 */
object ProfileEntryFragment {
    /**
     * Only the url of the icon image is requested.
     */
    private val imageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build()
    )

    // The icon image is requested with the size given by the "profileIconSize" variable.
    private val iconSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("image", LoggerState.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(ProfileIcon.sizeArgument)
                        .value(CompiledVariable("profileIconSize"))
                        .build()
                )
            )
            .selections(imageSelections)
            .build()
    )

    /**
     * fullHandle is nullable, the same shape that the publicUser adapter reads with
     * NullableStringAdapter.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("fullHandle", GraphQLString.type).build()
    )

    /**
     * Only handle is selected under publicIdentity; unlike the publicUser fragment, no __typename
     * is requested at this level.
     */
    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("handle", Handle.type).selections(handleSelections).build()
    )

    /**
     * isHandleRequired is the only non-null field here. The length bounds and the pattern may come
     * back null.
     */
    private val upiHandleConfigurationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("handleMinLength", GraphQLInt.type).build(),
        CompiledField.Builder("handleMaxLength", GraphQLInt.type).build(),
        CompiledField.Builder("handlePattern", GraphQLString.type).build(),
        CompiledField.Builder("isHandleRequired", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * A single nullable reason, used only when handleConfiguration turns out to be
     * FeatureConfigurationUnavailable.
     */
    private val featureConfigurationUnavailableSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("reason", GraphQLString.type).build()
    )

    /**
     * __typename is non-null and comes first because it decides which of the two inline fragments
     * applies. Fields of the other fragment are not read.
     */
    private val handleConfigurationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("UPIHandleConfiguration", listOf("UPIHandleConfiguration"))
            .selections(upiHandleConfigurationSelections)
            .build(),
        CompiledFragment.Builder("FeatureConfigurationUnavailable", listOf("FeatureConfigurationUnavailable"))
            .selections(featureConfigurationUnavailableSelections)
            .build()
    )

    /**
     * Nests the second type check: for example, when publicIdentityConfiguration has __typename
     * UPIConfiguration and handleConfiguration has __typename FeatureConfigurationUnavailable,
     * only reason is selected at the inner level and the length and pattern fields are not.
     */
    private val upiConfigurationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("handleConfiguration", HandleConfiguration.getError)
            .selections(handleConfigurationSelections)
            .build()
    )

    /**
     * Holds the same single nullable reason as featureConfigurationUnavailableSelections but
     * belongs to the FeatureUnavailable branch of publicIdentityConfiguration, so the two lists
     * can change independently.
     */
    private val featureUnavailableSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("reason", GraphQLString.type).build()
    )

    /**
     * This follows the same pattern as handleConfiguration. __typename picks either the
     * UPIConfiguration or the FeatureUnavailable selections.
     */
    private val publicIdentityConfigurationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("UPIConfiguration", listOf("UPIConfiguration"))
            .selections(upiConfigurationSelections)
            .build(),
        CompiledFragment.Builder("FeatureUnavailable", listOf("FeatureUnavailable"))
            .selections(featureUnavailableSelections)
            .build()
    )

    /**
     * Both language fields are declared non-null, unlike primaryLanguage on the profile itself.
     */
    private val ngpPlayerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("preferredLanguageForGame", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("defaultLanguageForGame", GraphQLString.type.notNull()).build()
    )

    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("guid", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("userId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("isAccountOwner", GraphQLBoolean.type).build(),
        CompiledField.Builder("isKids", GraphQLBoolean.type).build(),
        CompiledField.Builder("isPinLocked", GraphQLBoolean.type).build(),
        CompiledField.Builder("primaryLanguage", GraphQLString.type).build(),
        CompiledField.Builder("icon", ProfileIcon.type).selections(iconSelections).build(),
        CompiledField.Builder("publicIdentity", PublicIdentity.type).selections(publicIdentitySelections).build(),
        CompiledField.Builder("publicIdentityConfiguration", PublicIdentityConfiguration.type)
            .selections(publicIdentityConfigurationSelections)
            .build(),
        CompiledField.Builder("ngpPlayer", PreferredLanguageReset.ngpPlayerType).selections(ngpPlayerSelections).build()
    )
}
