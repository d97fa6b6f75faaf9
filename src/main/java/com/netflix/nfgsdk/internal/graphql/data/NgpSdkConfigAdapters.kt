/*
 * Turns the NgpSdkConfigQuery response tree into typed objects and writes those objects back out,
 * with one adapter object per node that holds only a fixed name list. Reading starts at
 * NgpSdkConfigAdapter, which passes the reader to NgpConfigAdapter. That adapter hands nested keys
 * to the Android, sampling, entitlement, social and gate adapters, and those reach
 * TimeoutsAdapter, NamespacedToggleAdapter, AgeGateAdapter and the single-flag adapters. Every
 * fromJson fills nullable locals in a loop driven by reader.g0, then builds its object once the
 * loop breaks. Every toJson walks the same tree, writing each name before its value in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Severed as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked as NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError as NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed as NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.Device as SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.d.NoConnectionError as EntitlementNamespaceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PreferredLanguageResetEndAdapter as GateLocationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.VolleyError as GuestTransferExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ComposeViewOverlayManager as NgpHomeExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExperimentationPlayerConfigGetErrorAdapter as NgpPostLoginNavigationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AlertClosedAdapter as NgpSocialExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.JSONException as SignupCopyActionAdapter
import p3.f_2
import p3.g_2

/**
 * Holds one JSON adapter per object type of NgpSdkConfigQuery. Each adapter reads keys by their
 * position in its RESPONSE_NAMES and writes them back in the same order, so the list, the when
 * branches and toJson must always change together.
 */
object NgpSdkConfigAdapters {

    /**
     * Adapter for NgpSdkConfigQuery.Friends, used for the "friends" key of the social feature
     * flags. It has the same shape as ReportingAdapter, SettingsAdapter and EnabledConfigAdapter,
     * but each targets a different type, so they cannot share one object.
     */
    object EnabledWrapperAdapter : a_2<NgpSdkConfigQuery.Friends> {
        /**
         * Index 0 of this list is the branch that fills enabled; adding a name here means adding a
         * matching branch with the next index.
         */
        val RESPONSE_NAMES: List<String> = listOf("enabled")

        /**
         * Called by SocialFeatureFlagsAdapter when its own reader.g0 returns 1, so it reads from
         * the point the parent reached and hands the built Friends back to that branch.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.Friends {
            // Starts null so an absent key can be told apart from a false value.
            var enabled: Boolean? = null

            // Loops until reader.g0 returns an index with no branch. Each listed key found along
            // the way sets its local.
            while (true) {
                // The whole list is passed on every pass, and the returned index, not the key
                // text, picks the branch. With this one-entry list only a return of 0 reads a
                // value, and any other return ends the loop.
                when (reader.g0(RESPONSE_NAMES)) {
                    // A repeated "enabled" key overwrites the earlier value, so the last one read
                    // wins.
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // If "enabled" never appeared, the local is still null and the fallback call runs
            // instead of building the object with a null flag.
            return NgpSdkConfigQuery.Friends(
                enabled = enabled
                    ?: com.apollographql.apollo.api.f_2.a(reader, "enabled")
            )
        }

        /**
         * Emits exactly one name and one value, matching the single branch in fromJson. No other
         * part of Friends is written.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.Friends
        ) {
            // The name is written before its value. The key text has to match RESPONSE_NAMES
            // exactly, or fromJson will not find it on the way back.
            writer.name("enabled")
            // The flag is written with b_2.f, the same member fromJson reads it with. All four
            // single-flag adapters pair b_2.f on both sides.
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Same read and write rules as EnabledWrapperAdapter, for NgpSdkConfigQuery.Reporting: one
     * required "enabled" key.
     */
    object ReportingAdapter :
        a_2<NgpSdkConfigQuery.Reporting> {
        /**
         * Same single entry as EnabledWrapperAdapter, so index 0 is the only index with a branch
         * below.
         */
        val RESPONSE_NAMES: List<String> = listOf("enabled")

        /**
         * Reached through key 2 of SocialFeatureFlagsAdapter. The steps match
         * EnabledWrapperAdapter.fromJson line for line, so a change to one of the four single-flag
         * readers usually belongs in all four.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.Reporting {
            // Stays null until branch 0 runs, and only a null at the end routes "enabled" to the
            // fallback call.
            var enabled: Boolean? = null

            // The else branch is the only exit, so the loop ends only when reader.g0 returns
            // something other than 0.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // A second "enabled" key replaces the first value rather than being rejected.
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Built once, after the loop. The fallback call receives the same reader and the exact
            // key text "enabled".
            return NgpSdkConfigQuery.Reporting(
                enabled = enabled
                    ?: com.apollographql.apollo.api.f_2.a(reader, "enabled")
            )
        }

        /**
         * Writes the same single pair as the other single-flag adapters: the name "enabled", then
         * the flag through b_2.f.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.Reporting
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Same read and write rules as EnabledWrapperAdapter, for NgpSdkConfigQuery.Settings: one
     * required "enabled" key.
     */
    object SettingsAdapter : a_2<NgpSdkConfigQuery.Settings> {
        /**
         * Key list for Settings, identical to the Reporting, Friends and Blocking lists.
         */
        val RESPONSE_NAMES: List<String> = listOf("enabled")

        /**
         * Reached through key 3 of SocialFeatureFlagsAdapter. Otherwise it takes the same steps as
         * ReportingAdapter.fromJson.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.Settings {
            var enabled: Boolean? = null

            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // As in the other single-flag readers, a repeated key keeps only the last
                    // value read.
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // An absent "enabled" key sends that exact name to the fallback call instead of
            // passing null to Settings.
            return NgpSdkConfigQuery.Settings(
                enabled = enabled
                    ?: com.apollographql.apollo.api.f_2.a(reader, "enabled")
            )
        }

        /**
         * Writes only "enabled", so a Settings written here reads back through branch 0 alone.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.Settings
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Reads the four social toggles. Key 0 "blocking" goes to EnabledConfigAdapter and key 1
     * "friends" to EnabledWrapperAdapter. The adapter names do not follow the key names, so check
     * the target type when editing a branch.
     */
    object SocialFeatureFlagsAdapter :
        a_2<NgpSdkConfigQuery.NgpSocialFeatureFlags> {
        /**
         * Position fixes the branch number: blocking 0, friends 1, reporting 2, settings 3.
         */
        val RESPONSE_NAMES: List<String> = listOf("blocking", "friends", "reporting", "settings")

        /**
         * Each branch hands the reader to a nested adapter, which consumes that key's object and
         * returns a built value. Control then returns here and reader.g0 is asked for the next
         * key. No branch depends on the order indices arrive in: a return of 3 before 0 still
         * fills settings, then blocking.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.NgpSocialFeatureFlags {
            // Four nullable locals, one per key. Each one is set only by its own branch index.
            var blocking: NgpSdkConfigQuery.Blocking? = null
            var friends: NgpSdkConfigQuery.Friends? = null
            var reporting: NgpSdkConfigQuery.Reporting? = null
            var settings: NgpSdkConfigQuery.Settings? = null

            // The loop ends on the first return that is not 0 to 3.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Each nested adapter is wrapped the same way here as in toJson. Change both
                    // sides together, or a value written by toJson may not read back.
                    0 -> blocking =
                        b_2.d(EnabledConfigAdapter, false, 1, null).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Key 1 goes to EnabledWrapperAdapter, whose result type is Friends. The
                    // adapter name does not match the key.
                    1 -> friends =
                        b_2.d(EnabledWrapperAdapter, false, 1, null).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Key 2 goes to ReportingAdapter, wrapped in b_2.d with the same arguments as
                    // the other three branches.
                    2 -> reporting = b_2.d(ReportingAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                    // Key 3 goes to SettingsAdapter. All four branches pass false, 1 and null to
                    // b_2.d, the same as toJson does.
                    3 -> settings = b_2.d(SettingsAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All four keys are required. Any one that is missing sends that field to the fallback
            // call, even when the other three were read.
            return NgpSdkConfigQuery.NgpSocialFeatureFlags(
                blocking = blocking
                    ?: com.apollographql.apollo.api.f_2.a(reader, "blocking"),
                friends = friends
                    ?: com.apollographql.apollo.api.f_2.a(reader, "friends"),
                reporting = reporting
                    ?: com.apollographql.apollo.api.f_2.a(reader, "reporting"),
                settings = settings
                    ?: com.apollographql.apollo.api.f_2.a(reader, "settings")
            )
        }

        /**
         * Writes all four keys unconditionally, each name followed at once by its nested object
         * through the matching b_2.d wrapper.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.NgpSocialFeatureFlags
        ) {
            // Writes the keys in RESPONSE_NAMES order, so a written object reads back through
            // branches 0 to 3 in sequence.
            writer.name("blocking")
            // Same b_2.d wrapping of EnabledConfigAdapter as branch 0 of fromJson, so the blocking
            // object reads back into a Blocking.
            b_2.d(EnabledConfigAdapter, false, 1, null).toJson(
                writer,
                customScalarAdapters,
                value.blocking
            )
            writer.name("friends")
            // Matches branch 1: EnabledWrapperAdapter writes the Friends value under "friends".
            b_2.d(EnabledWrapperAdapter, false, 1, null).toJson(
                writer,
                customScalarAdapters,
                value.friends
            )
            writer.name("reporting")
            // Matches branch 2, using ReportingAdapter.
            b_2.d(ReportingAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.reporting)
            writer.name("settings")
            // Matches branch 3, using SettingsAdapter. It is the last key written, as settings is
            // the last name in the list.
            b_2.d(SettingsAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.settings)
        }
    }

    /**
     * Both age limits are optional. An absent key leaves its bound null and the object is still
     * built, so either bound, or both, may be missing.
     */
    object AgeGateAdapter : a_2<NgpSdkConfigQuery.PlayerAgeGate> {
        /**
         * Index 0 is the minimum and index 1 the maximum. Reordering this list without renumbering
         * the branches would swap the two ages.
         */
        val RESPONSE_NAMES: List<String> = listOf("minimumAllowedAgeYears", "maximumAllowedAgeYears")

        /**
         * Reached from key 2 of PlayerGateConfigAdapter, through b_2.b wrapped around b_2.d.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.PlayerAgeGate {
            // Both bounds start null. With no fallback call below, null is what an absent key
            // leaves in the result.
            var minimumAllowedAgeYears: Int? = null
            var maximumAllowedAgeYears: Int? = null

            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Both bounds are read with b_2.k, the member also used for
                    // maximumGateFailures and signupAccountRefreshRate.
                    0 -> minimumAllowedAgeYears = b_2.k.fromJson(reader, customScalarAdapters)
                    1 -> maximumAllowedAgeYears = b_2.k.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Values are stored as read. This adapter does not compare the two bounds, so a
            // minimum of 18 and a maximum of 13 would pass through unchanged.
            return NgpSdkConfigQuery.PlayerAgeGate(
                minimumAllowedAgeYears = minimumAllowedAgeYears,
                maximumAllowedAgeYears = maximumAllowedAgeYears
            )
        }

        /**
         * Writes both names even when a bound is null, minimum first and then maximum, matching
         * indices 0 and 1.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.PlayerAgeGate
        ) {
            writer.name("minimumAllowedAgeYears")
            // Each bound goes through b_2.k, as in fromJson.
            b_2.k.toJson(writer, customScalarAdapters, value.minimumAllowedAgeYears)
            writer.name("maximumAllowedAgeYears")
            b_2.k.toJson(writer, customScalarAdapters, value.maximumAllowedAgeYears)
        }
    }

    /**
     * Reads one entry of the "entitlements" list. Unlike the single-flag adapters, enabled has no
     * fallback here, so an entry may carry a null namespace, a null enabled, or both.
     */
    object NamespacedToggleAdapter : a_2<NgpSdkConfigQuery.Entitlement> {
        /**
         * Each list element uses index 0 for namespace and index 1 for enabled.
         */
        val RESPONSE_NAMES: List<String> = listOf("namespace", "enabled")

        /**
         * Called once per element of the entitlements list by EntitlementsAdapter, through b_2.a
         * and b_2.d. Every element starts again from fresh null locals, so no value leaks between
         * entries.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.Entitlement {
            // No fallback follows the loop, so a missing namespace stays null in the built entry.
            var namespace: EntitlementNamespace? = null
            var enabled: Boolean? = null

            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // The namespace is read through b_2.b around EntitlementNamespaceAdapter, and
                    // toJson writes it with the same wrapper.
                    0 -> namespace = b_2.b(EntitlementNamespaceAdapter).fromJson(
                        reader,
                        customScalarAdapters
                    )

                    // Reads the flag through b_2.l, not b_2.f as the single-flag adapters do.
                    // toJson uses the same one, and the two sides should stay matched.
                    1 -> enabled = b_2.l.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields go to the constructor as read, whether null or not.
            return NgpSdkConfigQuery.Entitlement(
                namespace = namespace,
                enabled = enabled
            )
        }

        /**
         * Writes namespace, then enabled, in the order of indices 0 and 1.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.Entitlement
        ) {
            writer.name("namespace")
            // Same b_2.b wrapper as branch 0 of fromJson.
            b_2.b(EntitlementNamespaceAdapter).toJson(
                writer,
                customScalarAdapters,
                value.namespace
            )
            writer.name("enabled")
            b_2.l.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for NgpSdkConfigQuery.Blocking. In this file it is reached only through the
     * "blocking" key of SocialFeatureFlagsAdapter.
     */
    object EnabledConfigAdapter : a_2<NgpSdkConfigQuery.Blocking> {
        /**
         * Fourth copy of the single "enabled" list. Blocking is its only target.
         */
        val RESPONSE_NAMES: List<String> = listOf("enabled")

        /**
         * Reached through key 0 of SocialFeatureFlagsAdapter. It takes the same steps as the other
         * single-flag readers.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.Blocking {
            var enabled: Boolean? = null

            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A missing enabled key sends "enabled" to the fallback call, as in the Friends,
            // Reporting and Settings readers.
            return NgpSdkConfigQuery.Blocking(
                enabled = enabled
                    ?: com.apollographql.apollo.api.f_2.a(reader, "enabled")
            )
        }

        /**
         * Writes "enabled" through b_2.f, matching branch 0 of fromJson.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.Blocking
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * All three fields are optional and stay null when their key is absent.
     */
    object PlayerGateConfigAdapter : a_2<NgpSdkConfigQuery.NgpPlayerGateConfig> {
        /**
         * gateLocations is index 0, maximumGateFailures index 1 and playerAgeGate index 2.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("gateLocations", "maximumGateFailures", "playerAgeGate")

        /**
         * Reached from key 11 of NgpConfigAdapter. It builds the gate config from up to three
         * keys, with nested reads for the location list and the age gate.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.NgpPlayerGateConfig {
            // Each local stays null when its key is absent, and the constructor below takes all
            // three unchanged.
            var gateLocations: List<GateLocation>? = null
            var maximumGateFailures: Int? = null
            var playerAgeGate: NgpSdkConfigQuery.PlayerAgeGate? = null

            // The loop ends on any return other than 0, 1 or 2.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // A list of GateLocation values. toJson uses the same nested wrapper chain for
                    // the matching key.
                    0 -> gateLocations =
                        b_2.b(b_2.a(GateLocationAdapter)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // No limit is applied here; the count is stored as read.
                    1 -> maximumGateFailures =
                        b_2.k.fromJson(reader, customScalarAdapters)

                    // The age gate goes to AgeGateAdapter through b_2.d, wrapped once more in
                    // b_2.b. toJson writes with the same chain.
                    2 -> playerAgeGate =
                        b_2.b(b_2.d(AgeGateAdapter, false, 1, null)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }

            // No fallback call appears here, so a config read from an empty object has all three
            // fields null.
            return NgpSdkConfigQuery.NgpPlayerGateConfig(
                gateLocations = gateLocations,
                maximumGateFailures = maximumGateFailures,
                playerAgeGate = playerAgeGate
            )
        }

        /**
         * Writes all three keys in index order, using the same wrappers as fromJson.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.NgpPlayerGateConfig
        ) {
            writer.name("gateLocations")
            // Same b_2.b(b_2.a(...)) chain as branch 0 of fromJson.
            b_2.b(b_2.a(GateLocationAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.gateLocations
            )
            writer.name("maximumGateFailures")
            // Written through b_2.k, matching branch 1.
            b_2.k.toJson(writer, customScalarAdapters, value.maximumGateFailures)
            writer.name("playerAgeGate")
            // Same two-level chain as branch 2, so AgeGateAdapter writes the nested bounds.
            b_2.b(b_2.d(AgeGateAdapter, false, 1, null)).toJson(
                writer,
                customScalarAdapters,
                value.playerAgeGate
            )
        }
    }

    /**
     * A missing "entitlements" key leaves the list null. That stays distinct from an empty list
     * read from [].
     */
    object EntitlementsAdapter : a_2<NgpSdkConfigQuery.NgpFeatureEntitlements> {
        /**
         * One name, so index 0 is the only branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("entitlements")

        /**
         * Reached from key 8 of NgpConfigAdapter. Produces an NgpFeatureEntitlements that holds
         * the whole list read from one key.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.NgpFeatureEntitlements {
            // Stays null, not empty, until branch 0 runs.
            var entitlements: List<NgpSdkConfigQuery.Entitlement>? = null

            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Each list element is parsed by NamespacedToggleAdapter and kept in the order
                    // it appears.
                    0 -> entitlements =
                        b_2.b(
                            b_2.a(
                                b_2.d(
                                    NamespacedToggleAdapter,
                                    false,
                                    1,
                                    null
                                )
                            )
                        ).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // The list is passed on unchanged, so the constructor sees null, an empty list or the
            // entries in read order.
            return NgpSdkConfigQuery.NgpFeatureEntitlements(
                entitlements = entitlements
            )
        }

        /**
         * Writes the list through the same three-level chain that fromJson reads with. A null list
         * is still handed to that chain under the "entitlements" name.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.NgpFeatureEntitlements
        ) {
            writer.name("entitlements")
            b_2.b(
                b_2.a(
                    b_2.d(
                        NamespacedToggleAdapter,
                        false,
                        1,
                        null
                    )
                )
            ).toJson(writer, customScalarAdapters, value.entitlements)
        }
    }

    /**
     * Root adapter for the query Data. It has the single key "ngpSdkConfig".
     */
    object NgpSdkConfigAdapter : a_2<NgpSdkConfigQuery.Data> {
        /**
         * Single root name, matching the one branch below.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpSdkConfig")

        /**
         * Entry point of the tree: its one branch hands the reader to NgpConfigAdapter, and every
         * other adapter in this object is reached from there.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.Data {
            var ngpSdkConfig: NgpSdkConfigQuery.NgpSdkConfig? = null

            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Unlike the nested reads inside NgpConfigAdapter, this one uses b_2.d alone,
                    // with no outer b_2.b.
                    0 -> ngpSdkConfig =
                        b_2.d(NgpConfigAdapter, false, 1, null).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }

            // This is the only required key at the root. If it is absent, the fallback call runs
            // rather than building a Data with a null config.
            return NgpSdkConfigQuery.Data(
                ngpSdkConfig = ngpSdkConfig
                    ?: com.apollographql.apollo.api.f_2.a(reader, "ngpSdkConfig")
            )
        }

        /**
         * Writes the single root key, with NgpConfigAdapter wrapped in b_2.d as in fromJson.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.Data
        ) {
            writer.name("ngpSdkConfig")
            b_2.d(NgpConfigAdapter, false, 1, null).toJson(
                writer,
                customScalarAdapters,
                value.ngpSdkConfig
            )
        }
    }

    /**
     * Reads the top-level SDK config. All thirteen fields are optional, so a response holding only
     * some of them still builds an NgpSdkConfig, with the rest null.
     */
    object NgpConfigAdapter : a_2<NgpSdkConfigQuery.NgpSdkConfig> {
        /**
         * Thirteen names, indices 0 to 12. For example, "ngpPlayerGateConfig" is index 11 and
         * "guestTransferExperience" is index 12, matching the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "androidSdkConfig", "appQoeConfig", "ngpHomeExperience", "ngpPostLoginNavigation",
            "isRemoteDebugLoggerEnabled", "isPlayerAttributionEnabled",
            "isLegacyGamerProfileIdSupported", "isLegacyGamerAccessTokenSupported",
            "ngpFeatureEntitlements", "ngpSocialExperience", "ngpSocialFeatureFlags",
            "ngpPlayerGateConfig", "guestTransferExperience"
        )

        /**
         * Sends each of the thirteen indices to a scalar read or to a nested adapter, then builds
         * NgpSdkConfig in one constructor call. Keys 0, 1, 8, 10 and 11 go to adapters defined in
         * this object, keys 2, 3, 9 and 12 go to imported adapters, and keys 4 to 7 are flags.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.NgpSdkConfig {
            // Thirteen nullable locals in RESPONSE_NAMES order. Each one is written only by its
            // own branch.
            var androidSdkConfig: NgpSdkConfigQuery.AndroidSdkConfig? = null
            var appQoeConfig: NgpSdkConfigQuery.AppQoeConfig? = null
            var ngpHomeExperience: NgpHomeExperience? = null
            var ngpPostLoginNavigation: NgpPostLoginNavigation? = null
            var isRemoteDebugLoggerEnabled: Boolean? = null
            var isPlayerAttributionEnabled: Boolean? = null
            var isLegacyGamerProfileIdSupported: Boolean? = null
            var isLegacyGamerAccessTokenSupported: Boolean? = null
            var ngpFeatureEntitlements: NgpSdkConfigQuery.NgpFeatureEntitlements? = null
            var ngpSocialExperience: NgpSocialExperience? = null
            var ngpSocialFeatureFlags: NgpSdkConfigQuery.NgpSocialFeatureFlags? = null
            var ngpPlayerGateConfig: NgpSdkConfigQuery.NgpPlayerGateConfig? = null
            var guestTransferExperience: GuestTransferExperience? = null

            // Any return outside 0 to 12 ends the loop.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Nested objects are read through the same wrapper chains that toJson writes
                    // with. Change both sides together.
                    0 -> androidSdkConfig =
                        b_2.b(b_2.d(AndroidSdkConfigAdapter, false, 1, null)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Key 1, appQoeConfig, is read by PerfSamplingConfigAdapter. The adapter name
                    // differs from the key name.
                    1 -> appQoeConfig =
                        b_2.b(b_2.d(PerfSamplingConfigAdapter, false, 1, null)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Key 2 uses the imported NgpHomeExperienceAdapter alias inside b_2.b, without
                    // b_2.d.
                    2 -> ngpHomeExperience =
                        b_2.b(NgpHomeExperienceAdapter).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Key 3 follows the same pattern as key 2, with NgpPostLoginNavigationAdapter.
                    3 -> ngpPostLoginNavigation =
                        b_2.b(NgpPostLoginNavigationAdapter).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // The four flags at indices 4 to 7 use the same reader and have no fallback,
                    // so each is null when its key is absent.
                    4 -> isRemoteDebugLoggerEnabled =
                        b_2.l.fromJson(reader, customScalarAdapters)

                    5 -> isPlayerAttributionEnabled =
                        b_2.l.fromJson(reader, customScalarAdapters)

                    6 -> isLegacyGamerProfileIdSupported =
                        b_2.l.fromJson(reader, customScalarAdapters)

                    7 -> isLegacyGamerAccessTokenSupported =
                        b_2.l.fromJson(reader, customScalarAdapters)

                    // Key 8: EntitlementsAdapter in turn calls NamespacedToggleAdapter once per
                    // list element.
                    8 -> ngpFeatureEntitlements =
                        b_2.b(
                            b_2.d(
                                EntitlementsAdapter,
                                false,
                                1,
                                null
                            )
                        ).fromJson(reader, customScalarAdapters)

                    // Key 9 follows the imported-adapter pattern of keys 2 and 3.
                    9 -> ngpSocialExperience =
                        b_2.b(NgpSocialExperienceAdapter).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Key 10: SocialFeatureFlagsAdapter requires all four of its keys, although
                    // this field is optional at this level.
                    10 -> ngpSocialFeatureFlags =
                        b_2.b(
                            b_2.d(
                                SocialFeatureFlagsAdapter,
                                false,
                                1,
                                null
                            )
                        ).fromJson(reader, customScalarAdapters)

                    // Key 11: PlayerGateConfigAdapter, which may in turn read AgeGateAdapter.
                    11 -> ngpPlayerGateConfig =
                        b_2.b(
                            b_2.d(
                                PlayerGateConfigAdapter,
                                false,
                                1,
                                null
                            )
                        ).fromJson(reader, customScalarAdapters)

                    // Key 12 is the last index, so any higher return reaches else.
                    12 -> guestTransferExperience =
                        b_2.b(GuestTransferExperienceAdapter).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }

            // Built without any fallback call, so absent keys stay null.
            return NgpSdkConfigQuery.NgpSdkConfig(
                androidSdkConfig = androidSdkConfig,
                appQoeConfig = appQoeConfig,
                ngpHomeExperience = ngpHomeExperience,
                ngpPostLoginNavigation = ngpPostLoginNavigation,
                isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled,
                isPlayerAttributionEnabled = isPlayerAttributionEnabled,
                isLegacyGamerProfileIdSupported = isLegacyGamerProfileIdSupported,
                isLegacyGamerAccessTokenSupported = isLegacyGamerAccessTokenSupported,
                ngpFeatureEntitlements = ngpFeatureEntitlements,
                ngpSocialExperience = ngpSocialExperience,
                ngpSocialFeatureFlags = ngpSocialFeatureFlags,
                ngpPlayerGateConfig = ngpPlayerGateConfig,
                guestTransferExperience = guestTransferExperience
            )
        }

        /**
         * Writes all thirteen keys in RESPONSE_NAMES order, including those whose value is null.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.NgpSdkConfig
        ) {
            // Each write below mirrors one branch of fromJson, and the wrapper chain on each line
            // uses the same members as the branch with the same index.
            writer.name("androidSdkConfig")
            b_2.b(b_2.d(AndroidSdkConfigAdapter, false, 1, null)).toJson(
                writer,
                customScalarAdapters,
                value.androidSdkConfig
            )

            writer.name("appQoeConfig")
            // PerfSamplingConfigAdapter writes the appQoeConfig object, matching branch 1.
            b_2.b(b_2.d(PerfSamplingConfigAdapter, false, 1, null)).toJson(
                writer,
                customScalarAdapters,
                value.appQoeConfig
            )

            writer.name("ngpHomeExperience")
            b_2.b(NgpHomeExperienceAdapter).toJson(
                writer,
                customScalarAdapters,
                value.ngpHomeExperience
            )

            writer.name("ngpPostLoginNavigation")
            b_2.b(NgpPostLoginNavigationAdapter).toJson(
                writer,
                customScalarAdapters,
                value.ngpPostLoginNavigation
            )

            // The four flags are written with b_2.l, the member they are read with.
            writer.name("isRemoteDebugLoggerEnabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
            writer.name("isPlayerAttributionEnabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
            writer.name("isLegacyGamerProfileIdSupported")
            b_2.l.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)
            writer.name("isLegacyGamerAccessTokenSupported")
            b_2.l.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)
            writer.name("ngpFeatureEntitlements")
            // Same b_2.b(b_2.d(...)) chain as branch 8.
            b_2.b(b_2.d(EntitlementsAdapter, false, 1, null)).toJson(
                writer,
                customScalarAdapters,
                value.ngpFeatureEntitlements
            )

            writer.name("ngpSocialExperience")
            b_2.b(NgpSocialExperienceAdapter).toJson(
                writer,
                customScalarAdapters,
                value.ngpSocialExperience
            )

            writer.name("ngpSocialFeatureFlags")
            // Same chain as branch 10, so a written flags object carries all four required keys.
            b_2.b(
                b_2.d(
                    SocialFeatureFlagsAdapter,
                    false,
                    1,
                    null
                )
            ).toJson(writer, customScalarAdapters, value.ngpSocialFeatureFlags)
            writer.name("ngpPlayerGateConfig")
            b_2.b(b_2.d(PlayerGateConfigAdapter, false, 1, null)).toJson(
                writer,
                customScalarAdapters,
                value.ngpPlayerGateConfig
            )

            writer.name("guestTransferExperience")
            // Written last, matching index 12.
            b_2.b(GuestTransferExperienceAdapter).toJson(
                writer,
                customScalarAdapters,
                value.guestTransferExperience
            )
        }
    }

    /**
     * Only optional fields: no key here falls back when absent, and the object is always built
     * from whatever was read.
     */
    object AndroidSdkConfigAdapter : a_2<NgpSdkConfigQuery.AndroidSdkConfig> {
        /**
         * Eight names, indices 0 to 7. signupCopyAction is index 7, the last branch below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled",
            "ssoRevokedAppPackages", "oauthWebviewPackageSupported", "webViewConfig",
            "signupAccountRefreshRate", "signupCopyAction"
        )

        /**
         * Reached from key 0 of NgpConfigAdapter. Reads up to eight keys, one of them a nested
         * webViewConfig object handled by TimeoutsAdapter.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.AndroidSdkConfig {
            // Eight nullable locals. With no fallback call below, each one becomes the final value
            // of its field.
            var isDeviceIdTokenDisabled: Boolean? = null
            var isSharedLogoutDisabled: Boolean? = null
            var isSsoDisabled: Boolean? = null
            var ssoRevokedAppPackages: List<String>? = null
            var oauthWebviewPackageSupported: Boolean? = null
            var webViewConfig: NgpSdkConfigQuery.WebViewConfig? = null
            var signupAccountRefreshRate: Int? = null
            var signupCopyAction: SignupCopyAction? = null

            // Any return outside 0 to 7 ends the loop.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // The flags at indices 0 to 2 and 4 use b_2.l, like the root-level flags.
                    0 -> isDeviceIdTokenDisabled = b_2.l.fromJson(reader, customScalarAdapters)

                    1 -> isSharedLogoutDisabled = b_2.l.fromJson(reader, customScalarAdapters)

                    2 -> isSsoDisabled = b_2.l.fromJson(reader, customScalarAdapters)

                    // A list of strings. An absent key gives null rather than an empty list.
                    3 -> ssoRevokedAppPackages =
                        b_2.b(b_2.a(b_2.a)).fromJson(reader, customScalarAdapters)

                    4 -> oauthWebviewPackageSupported =
                        b_2.l.fromJson(reader, customScalarAdapters)

                    // Key 5 reads a WebViewConfig through TimeoutsAdapter. An absent key leaves it
                    // null here, but an object that is present and missing a timeout reaches that
                    // adapter's fallback.
                    5 -> webViewConfig =
                        b_2.b(b_2.d(TimeoutsAdapter, false, 1, null)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // Stored as read; this adapter applies no unit or range.
                    6 -> signupAccountRefreshRate =
                        b_2.k.fromJson(reader, customScalarAdapters)

                    // Key 7 uses the imported SignupCopyActionAdapter alias inside b_2.b.
                    7 -> signupCopyAction =
                        b_2.b(SignupCopyActionAdapter).fromJson(
                            reader, customScalarAdapters
                        )

                    else -> break
                }
            }

            // Every field goes in as read, so the object is built even from an empty input.
            return NgpSdkConfigQuery.AndroidSdkConfig(
                isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
                isSharedLogoutDisabled = isSharedLogoutDisabled,
                isSsoDisabled = isSsoDisabled,
                ssoRevokedAppPackages = ssoRevokedAppPackages,
                oauthWebviewPackageSupported = oauthWebviewPackageSupported,
                webViewConfig = webViewConfig,
                signupAccountRefreshRate = signupAccountRefreshRate,
                signupCopyAction = signupCopyAction
            )
        }

        /**
         * Writes all eight keys in index order, including those whose value is null.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.AndroidSdkConfig
        ) {
            writer.name("isDeviceIdTokenDisabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            b_2.b(b_2.a(b_2.i)).toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
            writer.name("oauthWebviewPackageSupported")
            b_2.l.toJson(writer, customScalarAdapters, value.oauthWebviewPackageSupported)
            writer.name("webViewConfig")
            // Same b_2.b(b_2.d(...)) chain around TimeoutsAdapter as branch 5.
            b_2.b(b_2.d(TimeoutsAdapter, false, 1, null)).toJson(
                writer,
                customScalarAdapters,
                value.webViewConfig
            )

            writer.name("signupAccountRefreshRate")
            // Written through b_2.k, matching branch 6.
            b_2.k.toJson(writer, customScalarAdapters, value.signupAccountRefreshRate)
            writer.name("signupCopyAction")
            b_2.b(SignupCopyActionAdapter).toJson(
                writer,
                customScalarAdapters,
                value.signupCopyAction
            )
        }
    }

    /**
     * Unlike its parent AndroidSdkConfig, all three timeouts are required. A webViewConfig object
     * missing any one of them reaches the fallback call.
     */
    object TimeoutsAdapter : a_2<NgpSdkConfigQuery.WebViewConfig> {
        /**
         * Index 0 is backgroundSetupTimeout, 1 is openViewSetupTimeout and 2 is openViewTimeout.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("backgroundSetupTimeout", "openViewSetupTimeout", "openViewTimeout")

        /**
         * Reached from key 5 of AndroidSdkConfigAdapter. Reads three timeouts, all through b_2.b.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.WebViewConfig {
            // Each local stays null until its branch runs, and a null at the end routes its own
            // key name to the fallback call.
            var backgroundSetupTimeout: Int? = null
            var openViewSetupTimeout: Int? = null
            var openViewTimeout: Int? = null

            // Any return outside 0 to 2 ends the loop.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Read through b_2.b, as the sample percentages are. toJson writes through the
                    // same one.
                    0 -> backgroundSetupTimeout = b_2.b.fromJson(reader, customScalarAdapters)

                    1 -> openViewSetupTimeout = b_2.b.fromJson(reader, customScalarAdapters)

                    2 -> openViewTimeout = b_2.b.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Each missing timeout reaches the fallback call with its own key name, checked in
            // field order.
            return NgpSdkConfigQuery.WebViewConfig(
                backgroundSetupTimeout = backgroundSetupTimeout
                    ?: com.apollographql.apollo.api.f_2.a(reader, "backgroundSetupTimeout"),
                openViewSetupTimeout = openViewSetupTimeout
                    ?: com.apollographql.apollo.api.f_2.a(reader, "openViewSetupTimeout"),
                openViewTimeout = openViewTimeout
                    ?: com.apollographql.apollo.api.f_2.a(reader, "openViewTimeout")
            )
        }

        /**
         * Writes the three timeouts in index order with b_2.b, mirroring fromJson.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.WebViewConfig
        ) {
            writer.name("backgroundSetupTimeout")
            b_2.b.toJson(writer, customScalarAdapters, value.backgroundSetupTimeout)
            writer.name("openViewSetupTimeout")
            b_2.b.toJson(writer, customScalarAdapters, value.openViewSetupTimeout)
            writer.name("openViewTimeout")
            b_2.b.toJson(writer, customScalarAdapters, value.openViewTimeout)
        }
    }

    /**
     * Reads six sample percentages. All are required, so an appQoeConfig object missing any of
     * them reaches the fallback call for that key.
     */
    object PerfSamplingConfigAdapter :
        a_2<NgpSdkConfigQuery.AppQoeConfig> {
        /**
         * Six names, indices 0 to 5. networkPerfTrackingSamplePercentage is index 5, the last
         * branch below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage",
            "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage",
            "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage"
        )

        /**
         * Reached from key 1 of NgpConfigAdapter, where the key name is appQoeConfig.
         */
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpSdkConfigQuery.AppQoeConfig {
            // Six nullable locals, one per percentage. Each one is set only by its own index.
            var navigationLevelTrackingSamplePercentage: Int? = null
            var cpuTrackingSamplePercentage: Int? = null
            var batteryTrackingSamplePercentage: Int? = null
            var memoryTrackingSamplePercentage: Int? = null
            var fpsPerfTrackingSamplePercentage: Int? = null
            var networkPerfTrackingSamplePercentage: Int? = null

            // Any return outside 0 to 5 ends the loop.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Stored exactly as read. Nothing in this adapter limits the value to a range
                    // such as 0 to 100.
                    0 -> navigationLevelTrackingSamplePercentage =
                        b_2.b.fromJson(reader, customScalarAdapters)

                    1 -> cpuTrackingSamplePercentage =
                        b_2.b.fromJson(reader, customScalarAdapters)

                    2 -> batteryTrackingSamplePercentage =
                        b_2.b.fromJson(reader, customScalarAdapters)

                    3 -> memoryTrackingSamplePercentage =
                        b_2.b.fromJson(reader, customScalarAdapters)

                    4 -> fpsPerfTrackingSamplePercentage =
                        b_2.b.fromJson(reader, customScalarAdapters)

                    // Index 5 is the last branch, so a return of 6 or higher reaches else.
                    5 -> networkPerfTrackingSamplePercentage =
                        b_2.b.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Kotlin evaluates arguments in order, so if both cpu and battery values are missing,
            // the cpuTrackingSamplePercentage fallback is evaluated before the
            // batteryTrackingSamplePercentage one.
            return NgpSdkConfigQuery.AppQoeConfig(
                navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage
                    ?: com.apollographql.apollo.api.f_2.a(reader, "navigationLevelTrackingSamplePercentage"),
                cpuTrackingSamplePercentage = cpuTrackingSamplePercentage
                    ?: com.apollographql.apollo.api.f_2.a(reader, "cpuTrackingSamplePercentage"),
                batteryTrackingSamplePercentage = batteryTrackingSamplePercentage
                    ?: com.apollographql.apollo.api.f_2.a(reader, "batteryTrackingSamplePercentage"),
                memoryTrackingSamplePercentage = memoryTrackingSamplePercentage
                    ?: com.apollographql.apollo.api.f_2.a(reader, "memoryTrackingSamplePercentage"),
                fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage
                    ?: com.apollographql.apollo.api.f_2.a(reader, "fpsPerfTrackingSamplePercentage"),
                networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage
                    ?: com.apollographql.apollo.api.f_2.a(reader, "networkPerfTrackingSamplePercentage")
            )
        }

        /**
         * Writes the six keys in the same order as RESPONSE_NAMES, so the output reads back
         * through branches 0 to 5 in sequence.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpSdkConfigQuery.AppQoeConfig
        ) {
            writer.name("navigationLevelTrackingSamplePercentage")
            // Each value goes through b_2.b, the member every branch of fromJson reads with.
            b_2.b.toJson(
                writer,
                customScalarAdapters,
                value.navigationLevelTrackingSamplePercentage
            )
            writer.name("cpuTrackingSamplePercentage")
            b_2.b.toJson(
                writer,
                customScalarAdapters,
                value.cpuTrackingSamplePercentage
            )
            writer.name("batteryTrackingSamplePercentage")
            b_2.b.toJson(
                writer,
                customScalarAdapters,
                value.batteryTrackingSamplePercentage
            )
            writer.name("memoryTrackingSamplePercentage")
            b_2.b.toJson(
                writer,
                customScalarAdapters,
                value.memoryTrackingSamplePercentage
            )
            writer.name("fpsPerfTrackingSamplePercentage")
            b_2.b.toJson(
                writer,
                customScalarAdapters,
                value.fpsPerfTrackingSamplePercentage
            )
            writer.name("networkPerfTrackingSamplePercentage")
            // The last key written, matching index 5.
            b_2.b.toJson(
                writer,
                customScalarAdapters,
                value.networkPerfTrackingSamplePercentage
            )
        }
    }
}
