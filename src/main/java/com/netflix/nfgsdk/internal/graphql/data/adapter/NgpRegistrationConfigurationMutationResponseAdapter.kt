/*
 * Converts the JSON response of the registration configuration mutation to and from its model.
 * SignupDataAdapter reads the nullable ngpSignupInit object and hands it to SignupInitAdapter.
 * SignupInitAdapter reads __typename, rewinds to the start of that same object and lets
 * SignupFlowStateAdapter read it again as a fragment. The order is fixed: own fields first, then
 * the rewind, then the fragment, and only then the required-field check.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object NgpRegistrationConfigurationMutationResponseAdapter {
    public object SignupDataAdapter : Adapter<NgpRegistrationConfigurationMutation.Data> {
        public val NAMES: List<String> = listOf<String>("ngpSignupInit")

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            NgpRegistrationConfigurationMutation.Data {
            return read(reader, customScalarAdapters)
        }

        /**
         * ngpSignupInit stays null when the key is absent or holds JSON null, and a Data is still
         * returned in both cases.
         */
        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            NgpRegistrationConfigurationMutation.Data {
            var ngpSignupInit: NgpRegistrationConfigurationMutation.NgpSignupInit? = null
            while(true) {
                when (reader.selectName(NAMES)) {
                    0 -> {
                        // The true flag buffers the whole ngpSignupInit object, which the rewind
                        // in SignupInitAdapter.read depends on to return to the object's start for
                        // the fragment pass.
                        ngpSignupInit = Adapters.nullable(Adapters.obj(SignupInitAdapter, true))
                                .fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return NgpRegistrationConfigurationMutation.Data(ngpSignupInit = ngpSignupInit)
        }

        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: NgpRegistrationConfigurationMutation.Data,
        ) {
            // The key is written even when value.ngpSignupInit is null; nullable() then emits JSON
            // null as its value.
            writer.name("ngpSignupInit")
            Adapters.nullable(Adapters.obj(SignupInitAdapter, true)).toJson(writer, customScalarAdapters,
                    value.ngpSignupInit)
        }
    }

    public object SignupInitAdapter : Adapter<NgpRegistrationConfigurationMutation.NgpSignupInit> {
        public val NAMES: List<String> = listOf<String>("__typename")

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            NgpRegistrationConfigurationMutation.NgpSignupInit {
            return read(reader, customScalarAdapters)
        }

        /**
         * Only __typename is selected in the first pass, and any other key is left for
         * SignupFlowStateAdapter to pick up after the rewind.
         */
        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            NgpRegistrationConfigurationMutation.NgpSignupInit {
            var __typename: String? = null
            often@ while(true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@often
                }
            }
            // The fragment is read again from the start of the same object.
            reader.rewind()
            val state = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
            // This check runs after the fragment has been read, so an error raised inside the
            // fragment surfaces before a missing __typename does.
            if (__typename == null) {
                throw missingField(reader, "__typename")
            }
            return NgpRegistrationConfigurationMutation.NgpSignupInit(
                `__typename` =
                    __typename,
                signupFlowState = state,
            )
        }

        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: NgpRegistrationConfigurationMutation.NgpSignupInit,
        ) {
            // The fragment's fields are written directly after __typename into the same object,
            // mirroring how read took both from one object.
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }
}
