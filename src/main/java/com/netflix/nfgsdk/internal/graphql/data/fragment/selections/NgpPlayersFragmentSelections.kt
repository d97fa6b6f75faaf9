/*
 * Maps five fragment objects onto selection lists held elsewhere, each through a getter that reads
 * its source on every access. Nothing is copied or cached here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.BlockedFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.FriendshipFragment

// The names `NgpPlayersSelections.kt` (the ngpPlayers operation) gives the five NGPPlayer fragments'
// selection sets, in the order of its adapters and of NgpPlayerByHandle's document: playerFields,
// presenceFields, friendshipFields, socialEvidenceFields, blockFields.

object PlayerInfo {
    val __fields: List<CompiledSelection> get() = PlayerSelections.fields()
}

object PlayerStats {
    val __fields: List<CompiledSelection> get() = PresenceSelections.presence
}

object PlayerLocation {
    /**
     * This root and PlayerName read FriendshipFragment and BlockedFragment from the fragment.d
     * package, not from selection objects of this package.
     */
    val __fields: List<CompiledSelection> get() = FriendshipFragment.fields
}

object PlayerState {
    val __fields: List<CompiledSelection> get() = SocialEvidence.getFields()
}

object PlayerName {
    val __fields: List<CompiledSelection> get() = BlockedFragment.fields()
}
