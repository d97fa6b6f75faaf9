/*
 * Converts the revoke-push-consent mutation response between JSON and its data classes.
 * RevokePushConsentAdapter requires the top-level revokePushConsent object,
 * RevokePushConsentResultAdapter reads that object's optional infos list, and InfoAdapter reads
 * the optional success flag of each list entry. No branching on type happens here, so objects are
 * read once through the plain obj() wrapper rather than the buffered form.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data as RevokePushConsent
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent as RevokePushConsentResult
import p3.f_2
import p3.g_2

object RevokePushConsentAdapters {
    @Suppress("UNCHECKED_CAST")
    object RevokePushConsentAdapter : Adapter<RevokePushConsent> {
        val RESPONSE_NAMES = listOf("revokePushConsent")

        /**
         * When the loop ends without reading revokePushConsent, missingField throws, so the
         * returned Data never holds a null result.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): RevokePushConsent {
            var revokePushConsent: RevokePushConsentResult? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        revokePushConsent = RevokePushConsentResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return RevokePushConsent(
                revokePushConsent = revokePushConsent ?: missingField(reader, "revokePushConsent")
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsent) {
            writer.name("revokePushConsent")
            RevokePushConsentResultAdapter.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    object RevokePushConsentResultAdapter : Adapter<RevokePushConsentResult> {
        val RESPONSE_NAMES = listOf("infos")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): RevokePushConsentResult {
            var infos: List<Info?>? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        // The wrappers apply from the inside out: each entry may be null, the
                        // entries form a list, and the whole list may be null. Example:
                        // {"infos":[{"success":true},null]} gives a two-item list of Info(success
                        // = true) and null, while "infos": null gives infos = null.
                        infos = InfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return RevokePushConsentResult(
                infos = infos
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentResult) {
            writer.name("infos")
            InfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
        }
    }

    @Suppress("UNCHECKED_CAST")
    object InfoAdapter : Adapter<Info> {
        val RESPONSE_NAMES = listOf("success")

        /**
         * success stays null when the field is JSON null or absent; nothing is checked after the
         * loop.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Info {
            var success: kotlin.Boolean? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return Info(
                success = success
            )
        }

        /**
         * Always writes the success name, even when the value is null, so the written object keeps
         * the field present.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Info) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
