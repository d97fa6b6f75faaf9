/*
 * Converts achievement fields between a JSON stream and AchievementFields objects using seven
 * fixed keys. fromJson reads keys in a loop into local variables, then checks the three required
 * strings before building the object. toJson writes the same seven keys in the same fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDefinition as AchievementFields

object FragmentAdapters {
    object AchievementFieldsAdapter : a_2<AchievementFields> {
        /**
         * The position of each name is the branch number in fromJson's when, so reordering or
         * inserting names changes which field each key fills.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription", "unlockedIconUrl", "createdAt", "lockedSortOrder")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2,
        ): AchievementFields {
            // Every field starts null, so a key absent from the input leaves its field null.
            var title: String? = null
            var lockedDescription: String? = null
            var lockedIconUrl: Any? = null
            var unlockedDescription: String? = null
            var unlockedIconUrl: Any? = null
            var createdAt: Any? = null
            var lockedSortOrder: Int? = null
            loop@ while (true) {
                // Each pass picks a branch from the index of the current key in RESPONSE_NAMES;
                // for example, index 5 fills createdAt. Any other index ends the loop, and a
                // repeated key overwrites the earlier value.
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> lockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
                    // The two icon URLs and createdAt share one adapter and are typed Any?, so
                    // they keep whatever that adapter returns.
                    2 -> lockedIconUrl = b_2.m.fromJson(reader, customScalarAdapters)
                    3 -> unlockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
                    4 -> unlockedIconUrl = b_2.m.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = b_2.m.fromJson(reader, customScalarAdapters)
                    6 -> lockedSortOrder = b_2.k.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing required key is reported by passing the reader and the key name to f_2.a.
            // The two icon URLs, createdAt and lockedSortOrder may stay null.
            if (title == null) {
                com.apollographql.apollo.api.f_2.a(reader, "title")
            }
            if (lockedDescription == null) {
                com.apollographql.apollo.api.f_2.a(reader, "lockedDescription")
            }
            if (unlockedDescription == null) {
                com.apollographql.apollo.api.f_2.a(reader, "unlockedDescription")
            }
            // Arguments are positional, so their order must match the AchievementFields
            // constructor.
            return AchievementFields(
                title,
                lockedDescription,
                lockedIconUrl,
                unlockedDescription,
                unlockedIconUrl,
                createdAt,
                lockedSortOrder,
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: AchievementFields,
        ) {
            // All seven keys are written unconditionally, each name just before its value, in
            // RESPONSE_NAMES order.
            writer.name("title")
            b_2.a.toJson(writer, customScalarAdapters, value.title)
            writer.name("lockedDescription")
            b_2.a.toJson(writer, customScalarAdapters, value.lockedDescription)
            writer.name("lockedIconUrl")
            b_2.m.toJson(writer, customScalarAdapters, value.lockedIconUrl)
            writer.name("unlockedDescription")
            b_2.a.toJson(writer, customScalarAdapters, value.unlockedDescription)
            writer.name("unlockedIconUrl")
            b_2.m.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
            writer.name("createdAt")
            b_2.m.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("lockedSortOrder")
            b_2.k.toJson(writer, customScalarAdapters, value.lockedSortOrder)
        }
    }
}
