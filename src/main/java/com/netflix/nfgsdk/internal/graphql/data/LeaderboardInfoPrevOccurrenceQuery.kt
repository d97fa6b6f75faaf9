/*
 * Defines the query that fetches the previous occurrence of the recurring leaderboard named by
 * leaderboardName. Variables go out through write on the aliased SystemMetricsLogger. The reply is
 * read by the Data adapter of the aliased StatefulSystemMetricsCollector into a chain of classes:
 * Data, NgpLeaderboardPreviousOccurrence, OnNGPLeaderboard and RecurringState, the last wrapping a
 * RecurringStateEntries fragment. Each of these classes implements equals and hashCode by hand
 * over all its fields, so results compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.StatefulSystemMetricsCollector as LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SystemMetricsLogger as LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardRecurringStateSelections as LeaderboardInfoPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.ResponseWriter

/**
 * Get previous occurrence of recurring leaderboard
 */
class LeaderboardInfoPrevOccurrenceQuery(
  val leaderboardName: String
) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {
  /**
   * The identifier is a companion constant, identical for every leaderboardName.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The aliased variables writer receives this query and serializes leaderboardName from it.
   */
  override fun serializeVariables(writer: ResponseWriter, customScalarTypeAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) = LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter.write(writer, this,
      customScalarTypeAdapters)

  /**
   * obj() wraps the Data member of the aliased collector so it reads the whole top-level response
   * object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter.Data.obj()

  /**
   * The root field data is typed as the query root, and its nested selections come from the
   * aliased selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(LeaderboardInfoPrevOccurrenceQuerySelections.selections).build()

  override fun toString(): String =
      "LeaderboardInfoPrevOccurrenceQuery(leaderboardName=${this.leaderboardName})"

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardInfoPrevOccurrenceQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    return true
  }

  /**
   * Holds the single top-level field; toString prints it under its GraphQL name,
   * ngpLeaderboard_previousOccurrence, with the underscore the Kotlin property name lacks.
   */
  class Data(
    val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence?
  ) : Query.Data {
    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=${this.ngpLeaderboardPreviousOccurrence})"

    /**
     * A null previous occurrence hashes to 0, and two Data with null fields are equal.
     */
    override fun hashCode(): Int = ngpLeaderboardPreviousOccurrence?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLeaderboardPreviousOccurrence != other.ngpLeaderboardPreviousOccurrence) return false
      return true
    }
  }

  class NgpLeaderboardPreviousOccurrence(
    val typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=${this.typename}, onNGPLeaderboard=${this.onNGPLeaderboard})"

    override fun hashCode(): Int {
      // For a typename hash h and a null onNGPLeaderboard, the result is 31 * h + 0.
      var result = typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboardPreviousOccurrence) return false
      if (typename != other.typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }
  }

  /**
   * name is required, while totalPlayerEntries and recurringState may be null, matching the fields
   * selected under ... on NGPLeaderboard.
   */
  class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?
  ) {
    override fun toString(): String =
        "OnNGPLeaderboard(name=${this.name}, totalPlayerEntries=${this.totalPlayerEntries}, recurringState=${this.recurringState})"

    override fun hashCode(): Int {
      var result = name.hashCode()
      // An Int hashes to itself, so the count is added directly. A null count adds 0, the same as
      // a count of 0, though equals still tells the two apart. For a name hash of 1, a count of 5
      // and no state, the result is (31 * 1 + 5) * 31 + 0 = 1116.
      result = 31 * result + (totalPlayerEntries ?: 0)
      result = 31 * result + (recurringState?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false
      if (name != other.name) return false
      if (totalPlayerEntries != other.totalPlayerEntries) return false
      if (recurringState != other.recurringState) return false
      return true
    }
  }

  /**
   * recurringStateEntries is non-null here, unlike the nullable parent field recurringState.
   */
  class RecurringState(
    val typename: String,
    val recurringStateEntries: RecurringStateEntries
  ) {
    override fun toString(): String =
        "RecurringState(__typename=${this.typename}, recurringStateEntries=${this.recurringStateEntries})"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + recurringStateEntries.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecurringState) return false
      if (typename != other.typename) return false
      if (recurringStateEntries != other.recurringStateEntries) return false
      return true
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "92458295-5165-44b0-b96b-0f9a42c483c8"

    /**
     * The recurringStateEntries fragment definition follows the operation because the operation
     * spreads it; its nextStartDate and startDate fields are read into RecurringStateEntries.
     */
    val QUERY_DOCUMENT: String
      get() = "query LeaderboardInfoPrevOccurrence(${'$'}leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"

    /**
     * Equals the operation name written in QUERY_DOCUMENT.
     */
    const val OPERATION_NAME: String = "LeaderboardInfoPrevOccurrence"
  }
}
