/*
 * Converts the friendships query response between JSON and its model objects, with one adapter
 * object per model type. Reading starts at CurrentPlayer, which hands ngpCurrentPlayer to Player.
 * Player reads __typename and leaves the rest of that object to Profile, whose friendships list is
 * read element by element by Notification. Notification's player field goes to Summary, which
 * passes on to the profile and presence fragment adapters. Writing follows the same chain. Each
 * adapter's read loop matches the result of reader.g0 against positions in its NAMES list, so that
 * list's order and the when branches must stay in step.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery as CurrentPlayerFriendshipsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFragmentAdapters

object NotificationAdapters {
  /**
   * Reads and writes one Friendship entry: createdAt and player are required on read, while readAt
   * may stay null.
   */
  object Notification : a_2<CurrentPlayerFriendshipsQuery.Friendship> {

    @JvmField
    val NAMES: List<String> = listOf(
      "createdAt",
      "readAt",
      "player"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.Friendship = read(reader, customScalarAdapters)

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.Friendship) = write(writer, customScalarAdapters, value)

    /**
     * Fields may arrive in any order; each recognised one is stored and the loop continues until
     * g0 yields something other than 0, 1 or 2.
     */
    fun read(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.Friendship {
      var createdAt: Any? = null
      var readAt: Any? = null
      var player: CurrentPlayerFriendshipsQuery.Player? = null

      while(true) {
        when (reader.g0(NAMES)) {
          0 -> createdAt = b_2.g.fromJson(reader, customScalarAdapters)
          1 -> readAt = b_2.m.fromJson(reader, customScalarAdapters)
          2 -> player = b_2.c(Summary, true).fromJson(reader, customScalarAdapters)
          else -> {
            // Required fields are checked in a fixed order, createdAt before player, so an entry
            // missing both is reported for createdAt.
            if (createdAt == null) {
              com.apollographql.apollo.api.f_2.a(reader, "createdAt")
            } else {
              if (player == null) {
                com.apollographql.apollo.api.f_2.a(reader, "player")
              } else {
                return CurrentPlayerFriendshipsQuery.Friendship(
                  createdAt,
                  readAt,
                  player
                )
              }
            }
          }
        }
      }
    }

    /**
     * Writes the three fields in the same order as NAMES, with value.player going back through
     * Summary.
     */
    fun write(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.Friendship) {
      writer.name("createdAt")
      b_2.g.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("readAt")
      b_2.m.toJson(writer, customScalarAdapters, value.readAt)

      writer.name("player")
      b_2.c(Summary, true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  /**
   * Handles the current player, stored flat: __typename and the fields read by Profile all sit in
   * one JSON object.
   */
  object Player : a_2<CurrentPlayerFriendshipsQuery.NgpCurrentPlayer> {

    @JvmField
    val NAMES: List<String> = listOf(
      "__typename"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.NgpCurrentPlayer = read(reader, customScalarAdapters)

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.NgpCurrentPlayer) = write(writer, customScalarAdapters, value)

    fun read(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.NgpCurrentPlayer {
      var typename: String? = null

      // The loop stops at the first result other than 0, so only __typename is taken here and
      // every other field is left for Profile.read.
      loop@ while(true) {
        when (reader.g0(NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Profile.read reads id and friendships from this same object after reader.f(); the
      // __typename check runs only afterwards, so a missing typename is reported after the profile
      // fields have been read.
      reader.f()
      val summary = Profile.read(reader, customScalarAdapters)

      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      } else {
        return CurrentPlayerFriendshipsQuery.NgpCurrentPlayer(
          typename,
          summary
        )
      }
    }

    /**
     * Writes __typename and then Profile's fields into the same object with no wrapping name,
     * mirroring how read splits one object between two adapters.
     */
    fun write(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      Profile.write(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  /**
   * Reads and writes the current player's id and friendships; both are required on read.
   */
  object Profile : a_2<CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer> {

    @JvmField
    val NAMES: List<String> = listOf(
      "id",
      "friendships"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer = read(reader, customScalarAdapters)

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer) = write(writer, customScalarAdapters, value)

    fun read(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer {
      var id: String? = null
      var friendships: List<CurrentPlayerFriendshipsQuery.Friendship>? = null

      while(true) {
        when (reader.g0(NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          // Each list element is read by Notification, so every friendship goes through that
          // adapter's createdAt and player checks.
          1 -> friendships = b_2.a(b_2.c(Notification)).fromJson(reader, customScalarAdapters)
          else -> {
            // The id is checked before friendships, so an object lacking both is reported for id.
            if (id == null) {
              com.apollographql.apollo.api.f_2.a(reader, "id")
            } else {
              if (friendships == null) {
                com.apollographql.apollo.api.f_2.a(reader, "friendships")
              } else {
                return CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer(
                  id,
                  friendships
                )
              }
            }
          }
        }
      }
    }

    fun write(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)

      writer.name("friendships")
      b_2.a(b_2.c(Notification)).toJson(writer, customScalarAdapters, value.friendships)
    }
  }

  /**
   * Handles the player inside a friendship: besides __typename it carries two fragment parts read
   * from the same object.
   */
  object Summary : a_2<CurrentPlayerFriendshipsQuery.Player> {

    @JvmField
    val NAMES: List<String> = listOf(
      "__typename"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.Player = read(reader, customScalarAdapters)

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.Player) = write(writer, customScalarAdapters, value)

    fun read(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.Player {
      var typename: String? = null

      loop@ while(true) {
        when (reader.g0(NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // reader.f() precedes each fragment read, and the two results become onPlayerSummary and
      // onActionSessionPlayerSummary; the typename check waits until both are read.
      reader.f()
      val onPlayerSummary = PlayerProfileAdapters.PlayerProfileAdapter.fromJson(reader, customScalarAdapters)
      reader.f()
      val onActionSessionPlayerSummary = PresenceFragmentAdapters.PresenceFragmentAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      } else {
        return CurrentPlayerFriendshipsQuery.Player(
          typename,
          onPlayerSummary,
          onActionSessionPlayerSummary
        )
      }
    }

    /**
     * Writes __typename, then playerFields and then presenceFields into one JSON object, matching
     * the single-object layout that read expects.
     */
    fun write(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.Player) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      PlayerProfileAdapters.PlayerProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)

      PresenceFragmentAdapters.PresenceFragmentAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    }
  }

  /**
   * Top-level data adapter for the single ngpCurrentPlayer field.
   */
  object CurrentPlayer : a_2<CurrentPlayerFriendshipsQuery.Data> {

    @JvmField
    val NAMES: List<String> = listOf(
      "ngpCurrentPlayer"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.Data = read(reader, customScalarAdapters)

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.Data) = write(writer, customScalarAdapters, value)

    /**
     * Unlike the other read methods this one has no required-field check: any result other than 0
     * ends the loop, and if ngpCurrentPlayer never appeared, Data is built with null.
     */
    fun read(reader: f_2, customScalarAdapters: z_2): CurrentPlayerFriendshipsQuery.Data {
      var ngpCurrentPlayer: CurrentPlayerFriendshipsQuery.NgpCurrentPlayer? = null

      while(true) {
        when (reader.g0(NAMES)) {
          // The same b_2.b(b_2.c(Player, true)) wrapping is used again by write below.
          0 -> ngpCurrentPlayer = b_2.b(b_2.c(Player, true)).fromJson(reader, customScalarAdapters)
          else -> return CurrentPlayerFriendshipsQuery.Data(ngpCurrentPlayer)
        }
      }
    }

    fun write(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerFriendshipsQuery.Data) {
      writer.name("ngpCurrentPlayer")
      b_2.b(b_2.c(Player, true)).toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }
}
