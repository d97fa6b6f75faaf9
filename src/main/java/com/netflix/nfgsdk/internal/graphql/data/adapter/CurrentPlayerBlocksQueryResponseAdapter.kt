/*
 * Converts the JSON response of the current player's block list to and from the
 * CurrentPlayerBlocksQuery data classes using Apollo adapters. Reading starts at CurrentPlayer,
 * which passes the ngpCurrentPlayer object to Player. Player reads __typename, rewinds, and lets
 * Item read id and the blocks array. Each array element goes through BlockAdapter, whose player
 * object goes to BlockedPlayerAdapter and then, after another rewind, to the imported profile
 * fragment adapter. Those rewinds work because the objects they replay are wrapped with obj(true),
 * which buffers them first. Writing walks the same chain, and each nested adapter adds its fields
 * into its parent's JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector as CurrentPlayerBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters as PlayerFragmentResponseAdapter

object CurrentPlayerBlocksQueryResponseAdapter {

  /**
   * Maps one entry of the blocks array; createdAt goes through AnyAdapter, so it keeps whatever
   * untyped JSON value arrived, such as a string or a number.
   */
  object BlockAdapter : Adapter<CurrentPlayerBlocksQuery.Block> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Block  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.Block ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "player")

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Block {
      var createdAt: Any? = null
      var player: CurrentPlayerBlocksQuery.Player? = null
      // Each selectName call gives the index of the next listed key, so 0 fills createdAt and 1
      // fills player, and the loop stops on any other result; a key that appears twice keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object so that BlockedPlayerAdapter can rewind and read
          // it a second time.
          1 -> player = BlockedPlayerAdapter.obj(true).fromJson(reader,
              customScalarAdapters
          )
          else -> break
        }
      }
      // Both fields are required: if either key never filled its variable, missingField stops the
      // read with an error naming that field, so no Block is built with a gap.
      if (createdAt == null) {
        missingField(reader, "createdAt")
      }
      if (player == null) {
        missingField(reader, "player")
      }
      return CurrentPlayerBlocksQuery.Block(
          createdAt = createdAt,
          player = player
      )
    }

    /**
     * Writes only the two field entries; the surrounding braces come from the obj() wrapper that
     * Item.write puts around each list element.
     */
    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerBlocksQuery.Block) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("player")
      BlockedPlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  /**
   * Root adapter for the query's data object; ngpCurrentPlayer is optional, so an absent key or a
   * JSON null leaves it null and no missingField check follows.
   */
  object CurrentPlayer : Adapter<CurrentPlayerBlocksQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Data  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.Data ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Data {
      var ngpCurrentPlayer: CurrentPlayerBlocksQuery.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpCurrentPlayer = Player.obj(true).nullable().fromJson(reader,
              customScalarAdapters
          )
          else -> break
        }
      }
      return CurrentPlayerBlocksQuery.Data(
          ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerBlocksQuery.Data) {
      writer.name("ngpCurrentPlayer")
      Player.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Adapts the ngpCurrentPlayer object, whose keys are split between __typename, read here, and id
   * and blocks, which belong to Item.
   */
  object Player : Adapter<CurrentPlayerBlocksQuery.NgpCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.NgpCurrentPlayer  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.NgpCurrentPlayer ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.NgpCurrentPlayer {
      var __typename: String? = null
      // This first pass goes through the whole object but keeps only __typename; id and blocks are
      // left for the second pass after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again from its start for the nested fields
      reader.rewind()
      // For {"__typename":"X","id":"a","blocks":[]} the first pass keeps "X", and after the rewind
      // Item.read collects id "a" and an empty blocks list.
      val playerBlocks = Item.read(reader, customScalarAdapters)
      // This check runs after Item.read, so when id or blocks is missing as well, that error is
      // raised first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CurrentPlayerBlocksQuery.NgpCurrentPlayer(
        __typename = __typename,
        onNGPCurrentPlayer = playerBlocks
      )
    }

    /**
     * Item.write adds id and blocks into the same JSON object right after __typename instead of
     * opening a nested one.
     */
    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerBlocksQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Item.write(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  /**
   * Both id and blocks are required, but an empty blocks array passes the check because it yields
   * an empty list rather than null.
   */
  object Item : Adapter<CurrentPlayerBlocksQuery.OnNGPCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.OnNGPCurrentPlayer  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.OnNGPCurrentPlayer ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id", "blocks")

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.OnNGPCurrentPlayer {
      var id: String? = null
      var blocks: List<CurrentPlayerBlocksQuery.Block>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // List elements use obj() without buffering because BlockAdapter reads each element in
          // one pass; only its player field needs a buffer.
          1 -> blocks =
              BlockAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (blocks == null) {
        missingField(reader, "blocks")
      }
      return CurrentPlayerBlocksQuery.OnNGPCurrentPlayer(
          id = id,
          blocks = blocks
      )
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerBlocksQuery.OnNGPCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("blocks")
      BlockAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.blocks)
    }
  }

  /**
   * Adapts a blocked player: __typename is read here, and the remaining fields of the same object
   * come from the imported fragment adapter after a rewind.
   */
  object BlockedPlayerAdapter : Adapter<CurrentPlayerBlocksQuery.Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Player  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerBlocksQuery.Player ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerBlocksQuery.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again from its start for the fragment fields
      reader.rewind()
      val playerFragment = PlayerFragmentResponseAdapter.PlayerProfileAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CurrentPlayerBlocksQuery.Player(
          __typename = __typename,
          playerFields = playerFragment
      )
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerBlocksQuery.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object directly after __typename.
      PlayerFragmentResponseAdapter.PlayerProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
