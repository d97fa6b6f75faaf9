/*
 * Defines an Apollo mutation with no variables that asks the server for createSSOToken and expects
 * it back as a non-null string in Data. rootField builds the selection tree from
 * CreateSsoTokenQuery's selections under the type aliased as MutationType, and adapter() reads the
 * reply through the CreateSsoToken adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateSsoTokenAdapter as NgpCreateSSOTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType

public class NgpCreateSSOTokenMutation : Mutation<NgpCreateSSOTokenMutation.Data> {
    public override fun id(): String = "a8646d6a-9239-4101-afbb-99e4f0317111"

    public override fun document(): String = mutationDocument

    public override fun name(): String = "NgpCreateSSOToken"

    public override fun rootField(): CompiledField =
            CompiledField
                    .Builder("data", MutationType.mutationDefinition)
                    .selections(
                            CreateSsoTokenQuery
                                    .selections
                    )
                    .build()

    public override fun adapter(): Adapter<Data> =
            NgpCreateSSOTokenMutation_ResponseAdapter.CreateSsoToken.obj()

    /**
     * Nothing is written, since the mutation declares no variables.
     */
    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withBooleanVariables: Boolean,
    ): Unit {}

    /**
     * With no properties, all instances are interchangeable, so equality and hash depend only on
     * the runtime class; an instance of a subclass does not equal one of this class.
     */
    public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    public override fun hashCode(): Int = this::class.hashCode()

    public data class Data(
        public val createSSOToken: String,
    ) : Mutation.Data

    public companion object {
        public val mutationDocument: String = "mutation NgpCreateSSOToken { createSSOToken }"
    }
}
