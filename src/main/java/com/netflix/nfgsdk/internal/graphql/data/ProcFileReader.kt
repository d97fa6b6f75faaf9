/*
 * Defines a GraphQL query that looks up several players by id in one request and returns, for each
 * entry, either the player's fragments or one of two error shapes. The caller supplies userIds,
 * and serializeVariables sends them as the $userIds list that OPERATION_DOCUMENT declares. The
 * answer's data object goes through adapter() into Data, where PlayerResult keeps __typename and
 * one member per variant. The compiled rootField tree, the document string and the adapters must
 * all describe the same fields. Equality and hashing depend only on userIds, so two instances
 * built from equal lists compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

/**
 * The `ngpPlayers` query (players by id with their profile, presence, friendship, social evidence
 * and block, as NgpPlayerByHandle selects one player), written here from its response adapters
 * (`NgpPlayersAdapters.kt`) and selections (`NgpPlayersSelections.kt`); the callers (`SocialPlayerRequest`) name
 * it `ProcFileReader`. The operation's name and document are chosen from those of its siblings.
 */
class ProcFileReader(
  val userIds: List<String>,
) : Query<ProcFileReader.Data> {
  /**
   * obj() makes the data adapter open and close the surrounding JSON object itself, so the wrapped
   * adapter only deals with the field names inside it.
   */
  override fun adapter(): Adapter<Data> = Adapters.DataAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The id is OPERATION_ID, which is the same text as the operation name, not a value derived from
   * the document.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root is a field named data of the schema Query type, carrying Selections.selections, so
   * that compiled tree has to list the same fields, fragments and type conditions as
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type).selections(Selections.selections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The key has to be userIds to match $userIds in the document. withDefaultValues is not
    // consulted, because the only variable is always written.
    writer.name("userIds")
    // Each id is written as a plain JSON string, and an empty userIds list is written as [], which
    // still satisfies the non-null [ID!]! type.
    StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
  }

  /**
   * List equality depends on order, so [a, b] and [b, a] are two different queries.
   */
  override fun equals(other: Any?): Boolean = other is ProcFileReader && userIds == other.userIds

  override fun hashCode(): Int = userIds.hashCode()

  override fun toString(): String = "ProcFileReader(userIds=$userIds)"

  /**
   * ngpPlayers is nullable, so a caller has to handle a null list as well as an empty one.
   */
  data class Data(
    val ngpPlayers: List<PlayerResult>?,
  ) : Query.Data

  /** One asked player: the member whose type `__typename` names is set. */
  data class PlayerResult(
    val __typename: String,
    val ngpPlayer: NgpPlayer?,
    val notFoundError: NgpPlayerNotFoundError?,
    val lookupError: NgpPlayerLookupError?,
  )

  /**
   * All five fragment members are non-null, so a built NgpPlayer always carries every fragment the
   * document spreads on NGPPlayer.
   */
  data class NgpPlayer(
    val __typename: String,
    val extLogger: ExtLogger,
    val sendPriority: PresenceFields,
    val addMetricsCollector: FriendshipFields,
    val removeIfExclusiveContext: SocialEvidenceFields,
    val statefulCollector: BlockFields,
  )

  /**
   * playerId is non-null, so a not-found entry always names the id that failed, while its
   * description object may be null and so may that object's value.
   */
  data class NgpPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val metrics: CompositeMetrics?,
  )

  data class NgpPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: MetricValue?,
  )

  /** The not-found error's localized description. */
  data class CompositeMetrics(
    val value: String?,
  )

  /** The lookup error's localized description. */
  data class MetricValue(
    val value: String?,
  )

  companion object {
    const val OPERATION_ID: String = "NgpPlayers"

    const val OPERATION_NAME: String = "NgpPlayers"

    /**
     * Every `... on` block in the document also asks for __typename, which gives PlayerResult the
     * name that tells which of its three members is set.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query NgpPlayers(\$userIds: [ID!]!) { ngpPlayers(playerIds: \$userIds) { __typename ... on " +
        "NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields " +
        "...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename " +
        "playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename " +
        "playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id " +
        "publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { " +
        "__typename ... on NGPPlayer_ProfileIcon { url } ... on " +
        "NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on " +
        "NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment " +
        "friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields " +
        "on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { " +
        "status createdAt } }"
  }
}
