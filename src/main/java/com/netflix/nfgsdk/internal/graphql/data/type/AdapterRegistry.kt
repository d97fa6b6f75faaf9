/*
 * Exposes two input adapters under fixed names. InputAdapter writes ApiEnd values through
 * ExtLogger, and Request writes SubmitGameModerationInput through DiscreteEventTracked. Both are
 * plain references, so every caller shares the same adapter objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DiscreteEventTracked
import com.netflix.nfgsdk.internal.graphql.data.type.d.ExtLogger

/**
 * The input adapters `adapter/InputSerializer` and `c/Sysconf` reach through this holder: the
 * NGPLinks_GenerateLinkInput adapter and the SubmitGameModerationInput adapter (the `request`
 * argument of NgpFriendshipReportPlayer).
 */
object AdapterRegistry {
  val InputAdapter: Adapter<ApiEnd> = ExtLogger
  val Request: Adapter<SubmitGameModerationInput> = DiscreteEventTracked
}
