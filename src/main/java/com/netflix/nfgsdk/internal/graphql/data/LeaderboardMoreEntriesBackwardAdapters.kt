/*
 * Converts the JSON of a leaderboard query response into LeaderboardMoreEntriesBackwardQuery
 * models and back, with one adapter per level of nesting. Reading starts at NgpLeaderboardAdapter,
 * which passes the ngpLeaderboard object to NgpLeaderboardFieldAdapter. That adapter reads
 * __typename and, only when the type check on it passes, hands the same object to
 * OnNGPLeaderboardAdapter. OnNGPLeaderboardAdapter then passes moreEntries to MoreEntriesAdapter,
 * which reads the entries fragment. Writing follows the same path, with fragment fields written
 * flat into their parent object. The adapters are stateless objects, and in each one the index of
 * a name in its field list must match its when branch.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1 as EntriesFragmentAdapters
import p3.f_2
import p3.g_2

object LeaderboardMoreEntriesBackwardAdapters {
    /**
     * Reads one moreEntries JSON object twice: first for __typename, then from the start again
     * through the connection fragment adapter, so a single object yields both the typename and
     * leaderboardEntries.
     */
    object MoreEntriesAdapter : a_2<LeaderboardQuery.MoreEntries> {
        @JvmField
        val TYPENAME_FIELDS: List<String> =
            listOf(
                "__typename",
            )

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2,
        ): LeaderboardQuery.MoreEntries {
            // Stays null if no __typename key is met before the loop ends.
            var typename: String? = null
            while (true) {
                // Any result other than 0 ends the loop, including the end of the object.
                when (reader.g0(TYPENAME_FIELDS)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment is read from the start of the same object again
            reader.f()
            // This must come after the typename loop, because the fragment adapter reads from this
            // same reader.
            val entriesFragment = EntriesFragmentAdapters.ConnectionAdapter.fromJson(reader, customScalarAdapters)

            // A null typename falls through the elvis to com.apollographql.apollo.api.f_2.a, which
            // yields no value, so a response without __typename produces no MoreEntries.
            return LeaderboardQuery.MoreEntries(
                __typename = typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                leaderboardEntries = entriesFragment,
            )
        }

        /**
         * Writes only keys and values, not braces: the enclosing object comes from the wrapper the
         * caller uses, such as b_2.c(MoreEntriesAdapter, true) in OnNGPLeaderboardAdapter.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: LeaderboardQuery.MoreEntries,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields into this object after __typename, with no key of its
            // own.
            EntriesFragmentAdapters.ConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    /**
     * Reads the fields of the NGPLeaderboard inline fragment, where name is required and
     * moreEntries may be absent or null.
     */
    object OnNGPLeaderboardAdapter : a_2<LeaderboardQuery.OnNGPLeaderboard> {
        /**
         * The position of each name here must match its branch in fromJson: 0 is name and 1 is
         * moreEntries, so reordering this list swaps the fields.
         */
        @JvmField
        val FIELD_NAMES: List<String> =
            listOf(
                "name",
                "moreEntries",
            )

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2,
        ): LeaderboardQuery.OnNGPLeaderboard {
            // Both start null, and a key that repeats overwrites the earlier value.
            var name: String? = null
            var moreEntries: LeaderboardQuery.MoreEntries? = null
            while (true) {
                when (reader.g0(FIELD_NAMES)) {
                    0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                    // moreEntries stays null if the field never appears, so the result allows it
                    // to be missing.
                    1 -> moreEntries = b_2.b(b_2.c(MoreEntriesAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing name goes to com.apollographql.apollo.api.f_2.a instead of building the
            // result.
            return LeaderboardQuery.OnNGPLeaderboard(
                name = name ?: com.apollographql.apollo.api.f_2.a(reader, "name"),
                moreEntries = moreEntries,
            )
        }

        /**
         * Always writes both keys, and the same b_2.b wrapper used for reading takes the nullable
         * moreEntries value here.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: LeaderboardQuery.OnNGPLeaderboard,
        ) {
            writer.name("name")
            b_2.a.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            b_2.b(b_2.c(MoreEntriesAdapter, true)).toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }

    /**
     * Reads the polymorphic ngpLeaderboard object, keeping its __typename and, only for a matching
     * type, the NGPLeaderboard fragment read from the same object.
     */
    object NgpLeaderboardFieldAdapter : a_2<LeaderboardQuery.NgpLeaderboard> {
        @JvmField
        val TYPENAME_FIELDS: List<String> =
            listOf(
                "__typename",
            )

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2,
        ): LeaderboardQuery.NgpLeaderboard {
            var typename: String? = null
            while (true) {
                when (reader.g0(TYPENAME_FIELDS)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This adapter fails hard when __typename is absent, because the type check below
            // needs it.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // The inline fragment is only read when the typename matches NGPLeaderboard
            var onNGPLeaderboard: LeaderboardQuery.OnNGPLeaderboard? = null
            // n_2.b decides the match from the NGPLeaderboard type condition, the type data in
            // customScalarAdapters.c and .d and the typename that was read. The fragment depends
            // on its result alone.
            if (n_2.b(
                    n_2.f("NGPLeaderboard"),
                    customScalarAdapters.c,
                    typename,
                    customScalarAdapters.d,
                    null,
                )
            ) {
                // If the type check fails, onNGPLeaderboard stays null and only __typename is
                // kept.
                reader.f()
                // The reader was reset just before this call, so the fragment adapter sees the
                // object from its first key and can find name and moreEntries, even if they came
                // before __typename.
                onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename is known to be non-null here because of the earlier throw, so it needs no
            // fallback.
            return LeaderboardQuery.NgpLeaderboard(
                __typename = typename,
                onNGPLeaderboard = onNGPLeaderboard,
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: LeaderboardQuery.NgpLeaderboard,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object after __typename. A non-matching type
            // writes __typename alone, so the output mirrors what fromJson read.
            if (value.onNGPLeaderboard != null) {
                OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    /**
     * This is the root adapter, since it reads and writes the whole Data object and not a single
     * leaderboard.
     */
    object NgpLeaderboardAdapter : a_2<LeaderboardQuery.Data> {
        /**
         * The only top-level key of the response data that this query reads.
         */
        @JvmField
        val ROOT_FIELDS: List<String> =
            listOf(
                "ngpLeaderboard",
            )

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2,
        ): LeaderboardQuery.Data {
            // Left null when the response has no ngpLeaderboard key. The nullable wrapper also
            // lets an explicit JSON null through.
            var ngpLeaderboard: LeaderboardQuery.NgpLeaderboard? = null
            while (true) {
                when (reader.g0(ROOT_FIELDS)) {
                    // ngpLeaderboard is left null when the field is absent from the response.
                    0 -> ngpLeaderboard = b_2.b(b_2.c(NgpLeaderboardFieldAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LeaderboardQuery.Data(
                ngpLeaderboard = ngpLeaderboard,
            )
        }

        /**
         * Writes the single ngpLeaderboard key through the same nullable object wrapper used by
         * fromJson, so a null model value is written back as a null field.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: LeaderboardQuery.Data,
        ) {
            writer.name("ngpLeaderboard")
            b_2.b(b_2.c(NgpLeaderboardFieldAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
    }
}
