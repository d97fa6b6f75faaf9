/*
 * Maps the signup registration submit mutation response between JSON and Kotlin objects. Data
 * holds one nullable submit object, which its adapter reads through NgpSignupRegistrationSubmit
 * wrapped in obj(true).nullable(), so a JSON null gives a null field and the nested object is
 * buffered. The inner adapter reads __typename, rewinds, and then lets the SignupFlowState
 * fragment adapter parse the same object again; the buffering is what makes that second pass
 * possible. In toJson, neither adapter opens an object of its own and only writes fields into the
 * current one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters as SignupFlowStateResponseAdapter
import p3.JsonReader
import p3.JsonWriter

object NgpSignupRegistrationSubmitResponseAdapter {
    object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.Data> {
        val RESPONSE_NAMES = listOf("ngpSignupRegistrationSubmit")

        override fun fromJson(
            jsonReader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.Data {
            // Stays null when the key is absent or the value is JSON null, and unlike __typename
            // it gets no missingField check.
            var metric: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit? =
                null
            loop@ while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that the inner adapter's rewind can
                    // replay it from the start.
                    0 -> metric =
                        NgpSignupRegistrationSubmit.obj(true).nullable().fromJson(
                            jsonReader,
                            customScalarAdapters
                        )
                    else -> break@loop
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.Data(
                ngpSignupRegistrationSubmit = metric
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.Data
        ) {
            writer.name("ngpSignupRegistrationSubmit")
            NgpSignupRegistrationSubmit.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpSignupRegistrationSubmit
            )
        }
    }

    object NgpSignupRegistrationSubmit : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit> {
        /**
         * Only __typename is matched in this first pass, and every other field is left for the
         * fragment adapter.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            jsonReader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit {
            var __typename: String? = null
            loop@ while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Go back to the start of the object so the fragment adapter reads it again
            jsonReader.rewind()
            // Starts at the rewound position and reads the whole object, including the fields that
            // the loop above did not match.
            val signupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(jsonReader, customScalarAdapters)

            // __typename is checked only after the fragment pass, so a missing type name fails
            // after the fragment has already been parsed.
            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit(
                __typename = __typename ?: missingField(jsonReader, "__typename"),
                signupFlowState = signupFlowState
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same object right after __typename, in the same way that
            // fromJson reads both from one object.
            SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }
}
