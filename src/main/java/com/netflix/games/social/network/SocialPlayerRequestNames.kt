/*
 * Gives the generated ngpPlayers query, its player fragments and a few generated types short
 * reading names, so player-request code can walk a result from the top list down to the handle,
 * icon URL, presence game, friendship, block and evidence. All but url() are direct property reads
 * with no checks, so nullability is whatever the generated property has.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.CompiledNamedType
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected

// The names SocialPlayerRequest reads the ngpPlayers query (ProcFileReader) by: one asked player's
// outcome, its player fields as a profile (handle = name, profile icon = icon), its presence (the
// game it plays = details' content: title and id), friendship = relationship, block = connection
// (its status and since when) and social evidence (items of a kind).
internal fun ProcFileReader.Data.players() = ngpPlayers

/**
 * The raw __typename, which callers compare against the type-name strings that a() yields.
 */
internal fun ProcFileReader.PlayerResult.typename() = __typename

internal fun ProcFileReader.PlayerResult.onPlayer() = ngpPlayer

/**
 * The player's ExtLogger fragment carries the id, profile icon and public identity, which the
 * functions below read.
 */
internal fun ProcFileReader.NgpPlayer.profile() = extLogger

internal fun ProcFileReader.NgpPlayer.presenceFragment() = sendPriority

internal fun ProcFileReader.NgpPlayer.relationship() = addMetricsCollector

internal fun ProcFileReader.NgpPlayer.connection() = statefulCollector

internal fun ProcFileReader.NgpPlayer.evidence() = removeIfExclusiveContext

internal fun ExtLogger.id() = id

internal fun ExtLogger.icon() = profileIcon

internal fun ExtLogger.ProfileIcon.image() = onNGPPlayerProfileIcon

/**
 * url is converted with toString(), so callers always get a String whatever type the generated
 * field uses.
 */
internal fun ExtLogger.OnNGPPlayerProfileIcon.url(): String = url.toString()

internal fun ExtLogger.name() = publicIdentity

internal fun ExtLogger.PublicIdentity.current() = handle

internal fun ExtLogger.Handle.value() = fullHandle

internal fun PresenceFields.presence() = presence

internal fun PresenceFields.Presence.status() = status

internal fun PresenceFields.Presence.updatedAt() = activeAt

internal fun PresenceFields.Presence.details() = app

internal fun PresenceFields.App.content() = game

internal fun PresenceFields.Game.name() = title

internal fun PresenceFields.Game.count() = gameId

internal fun FriendshipFields.current() = friendship

internal fun FriendshipFields.Friendship.status() = status

internal fun BlockFields.details() = block

internal fun BlockFields.Block.state() = status

/**
 * The block record's createdAt, read as the time the block began.
 */
internal fun BlockFields.Block.since() = createdAt

internal fun SocialEvidenceFields.items() = socialEvidence

internal fun SocialEvidenceFields.SocialEvidence.kind() = type

internal fun PreferredLanguageReset.Companion.type() = ngpPlayerType

internal fun SocialActionSelected.set.type() = notFoundErrorType

internal fun PreferredLanguageSetCached.Companion.type() = lookupErrorType

/**
 * Turns a compiled GraphQL type into its schema name, the same string a __typename holds for that
 * type.
 */
internal fun CompiledNamedType.a(): String = name
