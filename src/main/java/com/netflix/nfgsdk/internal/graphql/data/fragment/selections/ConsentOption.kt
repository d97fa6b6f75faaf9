/*
 * Declares the Apollo selection set for one consent option. It holds a required key and required
 * flag, a prechecked flag, and a label whose text comes from a shared value selection that is
 * reused across many possible string types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LocalizedValueSelections as LocalizedText

/**
 * Consent Option fragment
 * Represents a single option in a consent form
 */
object ConsentOption {

    /**
     * The label field is nullable and polymorphic. Its LocalizedString fragment lists nine
     * concrete types, so a label whose __typename is, say, NGPLocalizedString gets the fields in
     * LocalizedText.valueField. A label whose type is outside that list yields only __typename.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("consentKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("required", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("label", LocalizedString.putMetric)
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("LocalizedString", 
                    listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", 
                           "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", 
                           "ObelixString", "OctoberSkyCountryName", "PulseLocalString"))
                    .selections(LocalizedText.valueField)
                    .build()
            ))
            .build(),
        CompiledField.Builder("isPreChecked", GraphQLBoolean.type.notNull()).build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
