/*
 * Converts the response of NgpSignupReturningAccountContinueMutation to and from its model across
 * two levels. Continue handles the top-level Data and passes its one key to Signup through the
 * b_2.b(b_2.c(Signup, true)) chain. Signup matches only __typename in its own loop, then calls
 * reader.f() and hands the same object to SignupFlowStateAdapter from the fragment package.
 * Writing follows the same path from the top down, with the fragment's keys written beside
 * __typename rather than under a key of their own.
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

object SignupReturningAccountContinueAdapter {
    object Signup : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue> {
        /**
         * Holds only __typename, so case 0 is the only match and any other result ends the loop,
         * leaving the object's other fields to the fragment adapter.
         */
        @JvmField
        val fieldNames = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue {
            var typename: kotlin.String? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment is read from the start of the same object
            reader.f()
            // The fragment result has a non-null type and needs no fallback, while typename falls
            // back to f_2.a with "__typename" if the loop never set it.
            val signupFlowState: SignupFlowState = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter
                .fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue(
                typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                signupFlowState
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // No writer.name precedes this, so SignupFlowStateAdapter writes its keys into the
            // same object right after __typename, matching how read takes them from that object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter
                .toJson(writer, customScalarAdapters, value.signupFlowState)
        }

        const val responseFieldVersion = 8
    }

    object Continue : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.Data> {
        @JvmField
        val fieldNames = listOf("ngpSignupReturningAccountContinue")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.Data {
            // Left null if ngpSignupReturningAccountContinue never matches, and Data receives it
            // with no fallback call, unlike typename in Signup.
            var signup: com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> signup = b_2.b(b_2.c(Signup, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.Data(
                signup
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.Data
        ) {
            writer.name("ngpSignupReturningAccountContinue")
            // Uses the same wrapper chain as read, so a change in one must be made in the other.
            b_2.b(b_2.c(Signup, true)).toJson(writer, customScalarAdapters, value.ngpSignupReturningAccountContinue)
        }

        const val responseFieldVersion = 8
    }
}
