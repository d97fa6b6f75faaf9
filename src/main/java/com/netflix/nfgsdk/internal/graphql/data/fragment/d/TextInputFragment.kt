/*
 * Selects the text input's label, validation pattern, mask flag, length bounds and current value.
 * Every field is declared nullable, so any of them may be absent in a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind as Label

/** Compiled GraphQL selections for a text input with label, validation and length limits. */
object TextInputFragment {
    private val valueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type).build()
    )

    /**
     * value is selected twice at different levels, once inside label and once at the top level for
     * the input's own value, so the two do not clash.
     */
    private val fieldList: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", Label.putMetric).selections(valueFields).build(),
        CompiledField.Builder("validationPattern", GraphQLString.type).build(),
        CompiledField.Builder("masked", GraphQLBoolean.type).build(),
        CompiledField.Builder("minLength", GraphQLInt.type).build(),
        CompiledField.Builder("maxLength", GraphQLInt.type).build(),
        CompiledField.Builder("value", GraphQLString.type).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = fieldList
}
