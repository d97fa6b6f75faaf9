/*
 * Models the upiHandleAvailability GraphQL query, which takes one handle string and checks whether
 * that UPI handle is available. HandleInputAdapter writes the variable, and
 * UpiHandleAvailabilityAdapters.DataAdapter parses the reply into Data. The result object carries
 * __typename plus one nullable branch per inline fragment in the document. A branch is filled only
 * when the returned type matches that fragment's type condition, so callers tell availability from
 * an unavailable-handle alert by checking which branch is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.HandleInputAdapter as UpiHandleAvailabilityVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiHandleAvailabilitySelections as ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * handle is non-null because the document declares $handle as String!.
 */
public data class NoConnectionError(
    public val handle: String,
) : s0_2<NoConnectionError.Data> {
    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    public override fun id(): String = OPERATION_ID

    /**
     * Delegates to the aliased handle input adapter, passing this instance so it can write handle;
     * withDefaultValues is not passed on.
     */
    public override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit = UpiHandleAvailabilityVariablesAdapter.toJson(writer,
            this, customScalarAdapters)

    /**
     * obj() wraps DataAdapter so it reads the enclosing data JSON object.
     */
    public override fun adapter(): Adapter<NoConnectionError.Data> =
        UpiHandleAvailabilityAdapters.DataAdapter.obj()

    /**
     * The root field data is typed as the schema's query type, and getRoot() supplies the
     * selection tree that matches the document.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data",
            QueryType.type)
        .selections(ServerError.getRoot())
        .build()

    // Named after the GraphQL operation rather than this class.
    public override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

    /**
     * upiHandleAvailability is nullable, so a null field in the reply still yields a Data.
     */
    public data class Data(
        public val upiHandleAvailability: UpiHandleAvailability?,
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * onUPIHandleAvailable is set for an UPIHandleAvailable result and onUPIHandleUnavailableError
     * for an UPIHandleUnavailableError one; __typename names the concrete type.
     */
    public data class UpiHandleAvailability(
        public val __typename: String,
        public val onUPIHandleAvailable: OnUPIHandleAvailable?,
        public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
    )

    public data class OnUPIHandleAvailable(
        public val localizedDescription: LocalizedDescription?,
    )

    /**
     * localizedStringFields holds the parsed localizedStringFields fragment, which the document
     * defines as __typename and value of a LocalizedString.
     */
    public data class LocalizedDescription(
        public val __typename: String,
        public val localizedStringFields: CpuMetrics,
    )

    public data class OnUPIHandleUnavailableError(
        public val alert: Alert?,
    )

    /**
     * alertFields holds the alertFields fragment: title, message, errorCode and the dismiss and
     * secondary action labels.
     */
    public data class Alert(
        public val __typename: String,
        public val alertFields: AlertFields,
    )

    public companion object {
        /**
         * Returned by id(), letting the client refer to the query by id rather than sending the
         * full document.
         */
        public const val OPERATION_ID: String =
                "63b7d716-228e-4d5e-b01e-4f19d3d046ea"

        /**
         * Concatenates the operation with the two fragments it spreads; ${'$'} yields a literal
         * dollar sign for the GraphQL variable.
         */
        public val OPERATION_DOCUMENT: String
            /** The minimized GraphQL document of this operation. */
            get() = "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  " +
                "fragment localizedStringFields on LocalizedString { __typename value }  " +
                "fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

        /**
         * Returned by name() and identical to the query name in OPERATION_DOCUMENT.
         */
        public const val OPERATION_NAME: String = "upiHandleAvailability"
    }
}
