/*
 * Describes a GraphQL query that reads a backward page of entries from the previous occurrence of
 * a named leaderboard, and turns the JSON reply into typed objects. The three constructor
 * arguments are the query variables. serializeVariables passes them to the variables adapter.
 * adapter() parses the reply into Data, which nests NgpLeaderboardPreviousOccurrence, then
 * OnNgpLeaderboard, then MoreEntries, then the shared LeaderboardEntries fragment. rootField() and
 * document() give the runtime the selection tree and the query text, and the value-based equals
 * and hashCode let queries with the same arguments compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.c.SystemMetrics as LeaderboardMoreEntriesBackwardPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardEntriesVariablesAdapter as LeaderboardMoreEntriesBackwardPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardEntriesSelections as LeaderboardMoreEntriesBackwardPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

/**
 * last and before may be null because the document declares $last: Int and $before: String without
 * the non-null marker, while $leaderboardName is ID! and so must be given.
 */
class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(
  leaderboardName: String,
  last: Int?,
  before: String?
) : s0_2<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data> {
  val leaderboardName: String

  /**
   * These are the Relay-style connection arguments passed to moreEntries: last bounds how many
   * entries come from the end of the range, and before is a cursor that ends the page.
   */
  val last: Int?
  val before: String?

  init {
    this.leaderboardName=leaderboardName
    this.last=last
    this.before=before
  }

/**
 * This identifier is fixed, so every instance returns it whatever its arguments.
 */
public override fun id(): String="b6a6eecb-2701-4f0d-887a-0623ed189944"

  public override fun serializeVariables(writer: g_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The adapter reads the three fields from this instance; withDefaultValues is not passed on.
    LeaderboardMoreEntriesBackwardPrevOccurrenceQueryVariablesAdapter.write(writer, this, customScalarAdapters)
  }

/**
 * obj() wraps the Data adapter so the reply is read as a JSON object before its fields are mapped.
 */
public override fun adapter(): Adapter<Data> =LeaderboardMoreEntriesBackwardPrevOccurrenceQueryResponseAdapter.Data.obj()

  /**
   * The root field is named "data" on the Query type, and its children come from the shared
   * selections, which must match the fields in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField =CompiledField.Builder("data",QueryType.type).selections(
      LeaderboardMoreEntriesBackwardPrevOccurrenceQuerySelections.root).build()

  public override fun document(): String =OPERATION_DOCUMENT

  public override fun name(): String ="LeaderboardMoreEntriesBackwardPrevOccurrence"

  /**
   * Two queries are equal only when all three arguments match, for example ("board", 10, null)
   * against ("board", 10, null); a different before cursor makes them unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesBackwardPrevOccurrenceQuery) return false
    if (this.leaderboardName != other.leaderboardName) return false
    if (this.last != other.last) return false
    if (this.before != other.before) return false
    return true
  }

  /**
   * With last and before both null, the fold gives 31 * (31 * h + 0) + 0 = 961 * h, where h is
   * leaderboardName.hashCode().
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + leaderboardName.hashCode()
    result = 31 * result + (last?.hashCode()?:0)
    result = 31 * result + (before?.hashCode()?:0)
    return result
  }

  public override fun toString(): String = """LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"""

  /**
   * This is null when the server returns nothing for ngpLeaderboard_previousOccurrence.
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
   * __typename records the concrete type returned. onNGPLeaderboard corresponds to the inline
   * fragment "... on NGPLeaderboard", so it is nullable because the field can resolve to another
   * type.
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
   * leaderboardEntries is non-null and carries the pageInfo cursors and the edges of the
   * leaderboardEntries fragment, so the next backward page can be built from its cursors.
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
     * The getter rebuilds the string on each read. Each ${'$'} puts a literal dollar sign into the
     * text, because a bare $ would start a Kotlin template. The query is followed by four
     * fragments: leaderboardEntries uses pageInfo and leaderboardEntry, and leaderboardEntry uses
     * publicUser.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardMoreEntriesBackwardPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
