/*
 * Converts the result of NgpSignupRegisteredGuest2MemberMutation between JSON and its model
 * classes. Guest handles the outer data object and reads "ngpRegisteredGuestToCurrentMember"
 * through Typed, wrapped by b_2.c and b_2.b. Typed reads __typename in a loop, then gives the same
 * object to SignupFlowStateAdapters.SignupFlowStateAdapter to build the signupFlowState part.
 * Writing follows the same path and order, with the fragment's fields written into the same object
 * as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import p3.f_2
import p3.g_2

object RegisteredGuestAdapter {
    /**
     * Builds a NgpRegisteredGuestToCurrentMember from one JSON object read twice: once by the loop
     * for __typename, then by the signup flow state fragment.
     */
    object Typed :
        a_2<com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember> {
        @JvmField
        val responseNames: List<String> = listOf("__typename")
        @Suppress("NAME_SHADOWING") fun read(reader: f_2, customScalarAdapters: z_2):
            com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember {
            var __typename: String? = null
            loop@ while (true) {
                // A result of 0 stores the value as __typename, overwriting any earlier one. Any
                // other result ends the loop.
                when (reader.g0(responseNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.f()
            // _fragment is declared as SignupFlowState, so the fragment adapter's return type must
            // stay assignable to it. It is passed to the constructor unchanged.
            val _fragment: SignupFlowState = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
            // When __typename was never set, the value from f_2.a(reader, "__typename") is passed
            // instead.
            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember(
                __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                _fragment,
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) =
            read(reader, customScalarAdapters)

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the fragment, so its fields share the object with
            // __typename rather than nesting under a key.
            com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }

    /**
     * Adapter for the mutation's Data, with "ngpRegisteredGuestToCurrentMember" as its only listed
     * field.
     */
    object Guest : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.Data> {
        @JvmField
        val responseNames: List<String> = listOf("ngpRegisteredGuestToCurrentMember")

        @Suppress("NAME_SHADOWING")
        fun read(reader: f_2, customScalarAdapters: z_2): com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.Data {
            // The local name differs from the JSON field and from the model property
            // ngpRegisteredGuestToCurrentMember. It stays null when 0 never comes up, and Data
            // accepts that null.
            var registeredGuest: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember? = null
            loop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> registeredGuest =
                        b_2.b(b_2.c(Typed, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.Data(
                registeredGuest,
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) =
            read(reader, customScalarAdapters)

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.Data,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation.Data,
        ) {
            // The name written here must match the single entry in responseNames. The wrapping
            // must match the one read uses.
            writer.name("ngpRegisteredGuestToCurrentMember")
            b_2.b(b_2.c(Typed, true)).toJson(writer, customScalarAdapters, value.ngpRegisteredGuestToCurrentMember)
        }
    }
}
