/*
 * Defines a GraphQL query that looks up one leaderboard by name and returns its name, total entry
 * count and recurring-state dates. The query object holds the single variable. serializeVariables
 * hands it to a variables adapter, and adapter() supplies the parser that builds the nested result
 * Data → NgpLeaderboard → OnNGPLeaderboard → RecurringState. Each result class is a plain value
 * holder whose equals, hashCode and toString cover all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardResponseAdapter as LeaderboardInfoQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardNameVariablesAdapter as LeaderboardInfoQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardInfoQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

/**
 * leaderboardName fills the non-null `ID!` variable of the same name in OPERATION_DOCUMENT.
 */
class LeaderboardInfoQuery(
  val leaderboardName: String,
) : s0_2<LeaderboardInfoQuery.Data> {
  /**
   * Returns a constant that ignores leaderboardName, so every instance reports the same id.
   */
  override fun id(): String = "453e4072-362e-45b1-b7b8-c7096397ec21"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LeaderboardInfo"

  /**
   * withDefaults is not passed on. The adapter receives this query and reads leaderboardName from
   * it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    LeaderboardInfoQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * DataAdapter is wrapped with Apollo's obj(), so it reads and writes the response as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardInfoQueryResponseAdapter.DataAdapter.obj()

  /**
   * The root field is named "data" on the Query type, with the leaderboard selections below it.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryType.type).selections(
      LeaderboardInfoQuerySelections.leaderboard
    ).build()
  }

  /**
   * Equality depends only on leaderboardName, so two queries for the same name are equal and give
   * the same hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardInfoQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    return true
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String {
    return "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"
  }

  /**
   * A null ngpLeaderboard means the response carried no value for that field.
   */
  class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLeaderboard != other.ngpLeaderboard) return false
      return true
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String {
      return "Data(ngpLeaderboard=$ngpLeaderboard)"
    }
  }

  /**
   * onNGPLeaderboard comes from the inline fragment `... on NGPLeaderboard`. It is filled only
   * when the returned object has that type and is null for any other __typename.
   */
  class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false
      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    /**
     * If onNGPLeaderboard is null, the result is 31 * __typename.hashCode() + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
    }
  }

  /**
   * totalPlayerEntries and recurringState are nullable here, while name is not.
   */
  class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false
      if (name != other.name) return false
      if (totalPlayerEntries != other.totalPlayerEntries) return false
      if (recurringState != other.recurringState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
      result = 31 * result + (recurringState?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
    }
  }

  /**
   * recurringStateEntries holds the recurringStateEntries fragment, which selects nextStartDate
   * and startDate from NGPLeaderboard_RecurringState.
   */
  class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecurringState) return false
      if (__typename != other.__typename) return false
      if (recurringStateEntries != other.recurringStateEntries) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + recurringStateEntries.hashCode()
      return result
    }

    override fun toString(): String {
      return "RecurringState(__typename=$__typename, recurringStateEntries=$recurringStateEntries)"
    }
  }

  companion object {
    /**
     * The getter builds the same literal on each call. The fragment definition follows the query
     * in one string because the query spreads it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
  }
}
