/*
 * Converts the account fragment between JSON and AccountFields, one field at a time. Fields reads
 * the four response names into nullable locals, insists on ownerGuid and profiles, and builds the
 * object. Its writer emits the same four names in the same order. Each profile entry goes through
 * Profile, which takes __typename and then hands the same object to
 * ProfileFieldsAdapter.setIsValid for the rest. The two adapters therefore share one reader and
 * depend on that order of calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.fragment.logError as ProfileFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f

object AccountFieldsAdapter {
    object Fields : a_2<AccountFields> {
        /**
         * Positions in this list are the indexes matched in read: 0 is ownerGuid through 3 is
         * membershipStatus, so reordering it without the when branches would swap fields.
         */
        val responseNames = listOf("ownerGuid", "isNonMember", "profiles", "membershipStatus")
        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: AccountFields) = write(writer, customScalarAdapters, value)

        private fun read(reader: f_2, customScalarAdapters: z_2): AccountFields {
            var ownerGuid: String? = null
            var isNonMember: Boolean? = null
            var profiles: List<AccountFields.Profile>? = null
            var membershipStatus: MembershipStatus? = null
            // The loop ends on any index outside 0 to 3; a field seen twice keeps its last value,
            // and a field never seen stays null.
            while (true) {
                when (reader.g0(responseNames)) {
                    0 -> ownerGuid = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> isNonMember = b_2.l.fromJson(reader, customScalarAdapters)
                    // write uses this same adapter composition for profiles, so a change here
                    // needs the same change there.
                    2 -> profiles = b_2.a(b_2.c(Profile, true)).fromJson(reader, customScalarAdapters)
                    3 -> membershipStatus =
                        b_2.b(InterfaceProxyHelper).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Absent required fields fail with a missing-field error.
            return AccountFields(
                ownerGuid = ownerGuid ?: com.apollographql.apollo.api.f_2.a(reader, "ownerGuid"),
                isNonMember = isNonMember,
                profiles = profiles ?: com.apollographql.apollo.api.f_2.a(reader, "profiles"),
                membershipStatus = membershipStatus
            )
        }

        /**
         * All four names are written unconditionally, even when isNonMember or membershipStatus is
         * null, in responseNames order.
         */
        private fun write(writer: g_2, customScalarAdapters: z_2, value: AccountFields) {
            writer.name("ownerGuid")
            b_2.a.toJson(writer, customScalarAdapters, value.ownerGuid)
            writer.name("isNonMember")
            b_2.l.toJson(writer, customScalarAdapters, value.isNonMember)
            writer.name("profiles")
            b_2.a(b_2.c(Profile, true)).toJson(writer, customScalarAdapters, value.profiles)
            writer.name("membershipStatus")
            b_2.b(InterfaceProxyHelper).toJson(writer, customScalarAdapters, value.membershipStatus)
        }
    }

    object Profile : a_2<AccountFields.Profile> {
        val responseNames = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: AccountFields.Profile) = write(writer, customScalarAdapters, value)

        private fun read(reader: f_2, customScalarAdapters: z_2): AccountFields.Profile {
            var __typename: String? = null
            while (true) {
                when (reader.g0(responseNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start.
            reader.f()
            val profileFields = ProfileFieldsAdapter.setIsValid.fromJson(reader, customScalarAdapters)
            return AccountFields.Profile(
                __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                profileFields = profileFields
            )
        }

        private fun write(writer: g_2, customScalarAdapters: z_2, value: AccountFields.Profile) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are written after __typename into the same object, with no name of
            // their own.
            ProfileFieldsAdapter.setIsValid.toJson(writer, customScalarAdapters, value.profileFields)
        }
    }
}
