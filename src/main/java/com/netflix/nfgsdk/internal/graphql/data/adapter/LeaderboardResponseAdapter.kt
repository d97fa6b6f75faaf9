/*
 * Reads and writes the JSON data of the leaderboard info query through four nested adapters.
 * DataAdapter reads the optional ngpLeaderboard object. NgpLeaderboardAdapter reads that object's
 * __typename and, when the type matches, the inline NGPLeaderboard fields through
 * OnNGPLeaderboardAdapter. The recurringState field of those fields goes to RecurringStateAdapter
 * and on into the shared fragment adapter. Each fromJson walks the object's keys in a name-index
 * loop before building its value, and each toJson writes the same fields back in the same order,
 * with fragment fields merged into the parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.f_2 as Assertions
import com.apollographql.apollo.api.n_2 as BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as RecurringStateFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntriesResponseAdapter as RecurringStateFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data as LeaderboardData
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.RecurringState
import p3.f_2
import p3.g_2

object LeaderboardResponseAdapter {
  /**
   * Handles the fields of the NGPLeaderboard inline fragment; NgpLeaderboardAdapter calls it only
   * after the typename check and writes its output into its own object.
   */
  object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    /**
     * Each name's position here is its case number in fromJson, so reordering or inserting names
     * means renumbering the when branches to match.
     */
    val RESPONSE_NAMES = listOf<String>("name", "totalPlayerEntries", "recurringState")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      var recurringState: RecurringState? = null
      // Loops until g0 returns an index outside the branches; if the same index comes twice, the
      // later value overwrites the earlier one.
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> name = Adapters.a.fromJson(reader, scalarAdapters)
          1 -> totalPlayerEntries = Adapters.k.fromJson(reader, scalarAdapters)
          2 -> recurringState = Adapters.b(Adapters.c(RecurringStateAdapter, true)).fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }
      // Only name falls back to Assertions.a when it was never read; totalPlayerEntries and
      // recurringState are passed on as null.
      return OnNGPLeaderboard(
          name = name ?: Assertions.a(reader, "name"),
          totalPlayerEntries = totalPlayerEntries,
          recurringState = recurringState
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, using the same adapter chain for each field as
     * fromJson does.
     */
    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: OnNGPLeaderboard,
    ) {
      writer.name("name")
      Adapters.a.toJson(writer, scalarAdapters, value.name)
      writer.name("totalPlayerEntries")
      Adapters.k.toJson(writer, scalarAdapters, value.totalPlayerEntries)
      writer.name("recurringState")
      Adapters.b(Adapters.c(RecurringStateAdapter, true)).toJson(writer, scalarAdapters, value.recurringState)
    }
  }

  /**
   * Handles the recurringState object: its __typename plus the fields of the RecurringStateEntries
   * fragment, kept together in recurringStateEntries.
   */
  object RecurringStateAdapter : Adapter<RecurringState> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters): RecurringState {
      var typename: String? = null
      val recurringStateFields: RecurringStateFields
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads its fields from the same object again
      reader.f()
      recurringStateFields = RecurringStateFieldsResponseAdapter.ExclusiveActionSessionAdapter.fromJson(reader, scalarAdapters)

      // __typename falls back to Assertions.a if missing, while recurringStateEntries is whatever
      // the fragment adapter returned.
      return RecurringState(
          __typename = typename ?: Assertions.a(reader, "__typename"),
          recurringStateEntries = recurringStateFields
      )
    }

    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: RecurringState,
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, scalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename into the same object, with no
      // field name of their own.
      RecurringStateFieldsResponseAdapter.ExclusiveActionSessionAdapter.toJson(writer, scalarAdapters, value.recurringStateEntries)
    }
  }

  /**
   * Handles the ngpLeaderboard object, whose content beyond __typename depends on the type named
   * in that field.
   */
  object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters): NgpLeaderboard {
      var typename: String? = null
      var onNGPLeaderboard: OnNGPLeaderboard? = null
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the other adapters here, a missing __typename fails with IllegalStateException,
      // because the fragment test below needs the value.
      check(typename != null) {
        "__typename was not found"
      }
      // The inline fragment is read only when the typename matches NGPLeaderboard
      if (BooleanExpressions.b(BooleanExpressions.f("NGPLeaderboard"), scalarAdapters.c, typename, scalarAdapters.d, null)) {
        reader.f()
        onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, scalarAdapters)
      }

      // onNGPLeaderboard stays null when the test fails, so an object whose __typename names
      // another type yields an NgpLeaderboard holding only its typename.
      return NgpLeaderboard(
          __typename = typename,
          onNGPLeaderboard = onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboard,
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, scalarAdapters, value.__typename)
      // Fragment fields go into the same object only when present, matching the typename-gated
      // read.
      value.onNGPLeaderboard?.let {
        OnNGPLeaderboardAdapter.toJson(writer, scalarAdapters,
            it)
      }
    }
  }

  /**
   * Top-level adapter for the query's data object, holding only ngpLeaderboard.
   */
  object DataAdapter : Adapter<LeaderboardData> {
    val RESPONSE_NAMES = listOf<String>("ngpLeaderboard")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters):
        LeaderboardData {
      // Stays null if the key never appears; this adapter has no required fields and no fallback.
      var ngpLeaderboard: NgpLeaderboard? = null
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> ngpLeaderboard = Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }

      return LeaderboardData(
          ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: LeaderboardData,
    ) {
      writer.name("ngpLeaderboard")
      Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).toJson(writer, scalarAdapters, value.ngpLeaderboard)
    }
  }
}
