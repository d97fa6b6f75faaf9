/*
 * Describes a GraphQL query that reads a forward page of entries from the previous occurrence of a
 * named leaderboard. The constructor stores leaderboardName, first and after as variables, and
 * serializeVariables hands them to their adapter. adapter() parses the reply into Data, which
 * nests NgpLeaderboardPreviousOccurrence, then OnNgpLeaderboard, then MoreEntries, ending in the
 * LeaderboardEntries fragment. rootField() and document() supply the selection tree and the query
 * text, and equality is based on the three arguments alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

/**
 * leaderboardName maps to $leaderboardName, declared ID!, so it is a non-null String; first and
 * after map to nullable $first: Int and $after: String.
 */
class LeaderboardMoreEntriesForwardPrevOccurrenceQuery(
  leaderboardName: String,
  first: Int?,
  after: String?
) : s0_2<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
  val leaderboardName: String

  /**
   * These are the Relay-style connection arguments passed to moreEntries: first bounds how many
   * entries follow, and after is a cursor that starts the page.
   */
  val first: Int?
  val after: String?

  init {
    this.leaderboardName=leaderboardName
    this.first=first
    this.after=after
  }

/**
 * The identifier is constant, so it does not vary with first or after.
 */
public override fun id(): String="6f90fe00-f66b-4c69-b845-50078256ab4f"

  public override fun serializeVariables(writer: g_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This delegates to the variables adapter's serializeVariables with this instance as the
    // source of values; withDefaultValues goes unused here.
    LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

/**
 * obj() wraps the Data adapter so the whole reply is read as one JSON object.
 */
public override fun adapter(): Adapter<Data> =LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter.Data.obj()

  /**
   * This builds a root field named "data" on the Query type whose child selections must mirror the
   * fields requested in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField =CompiledField.Builder("data",QueryType.type).selections(
      LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections.selections).build()

  public override fun document(): String =OPERATION_DOCUMENT

  public override fun name(): String ="LeaderboardMoreEntriesForwardPrevOccurrence"

  /**
   * Equality checks identity first, then type, then each argument, so ("board", 20, "c1") differs
   * from ("board", 20, "c2").
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardPrevOccurrenceQuery) return false
    if (this.leaderboardName != other.leaderboardName) return false
    if (this.first != other.first) return false
    if (this.after != other.after) return false
    return true
  }

  /**
   * Worked example: with first = 20 and after = null, the result is 31 * (31 * h + 20) + 0 = 961 *
   * h + 620, where h is leaderboardName.hashCode().
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode()?:0)
    result = 31 * result + (after?.hashCode()?:0)
    return result
  }

  public override fun toString(): String = """LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"""

  /**
   * This holds null when no previous occurrence is returned for the name.
   */
  public class Data(
    public val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence?
  ) : com.apollographql.apollo.api.Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.ngpLeaderboardPreviousOccurrence != other.ngpLeaderboardPreviousOccurrence) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (ngpLeaderboardPreviousOccurrence?.hashCode()?:0)
      return result
    }

    public override fun toString(): String = """Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"""
  }

  /**
   * onNGPLeaderboard matches the inline fragment "... on NGPLeaderboard", so it is nullable for
   * replies of another type; __typename says which type came back.
   */
  public class NgpLeaderboardPreviousOccurrence(
    public val __typename: String,
    public val onNGPLeaderboard: OnNgpLeaderboard?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboardPreviousOccurrence) return false
      if (this.__typename != other.__typename) return false
      if (this.onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (__typename?.hashCode() ?:0)
      result = 31 * result + (onNGPLeaderboard?.hashCode()?:0)
      return result
    }

    public override fun toString(): String = """NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"""
  }

  public class OnNgpLeaderboard(
    public val name: String,
    public val moreEntries: MoreEntries?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNgpLeaderboard) return false
      if (this.name != other.name) return false
      if (this.moreEntries != other.moreEntries) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (name?.hashCode() ?:0)
      result = 31 * result + (moreEntries?.hashCode()?:0)
      return result
    }

    public override fun toString(): String = """OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"""
  }

  /**
   * leaderboardEntries holds the pageInfo and edges of the shared fragment; its cursors feed the
   * next forward request.
   */
  public class MoreEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MoreEntries) return false
      if (this.__typename != other.__typename) return false
      if (this.leaderboardEntries != other.leaderboardEntries) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (__typename?.hashCode() ?:0)
      result = 31 * result + (leaderboardEntries?.hashCode()?:0)
      return result
    }

    public override fun toString(): String = """MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"""
  }

  public companion object {
    /**
     * The text is rebuilt on each access, and ${'$'} yields a literal dollar sign in place of a
     * Kotlin template. The four trailing fragments are nested: leaderboardEntries uses pageInfo
     * and leaderboardEntry, which uses publicUser.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardMoreEntriesForwardPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
