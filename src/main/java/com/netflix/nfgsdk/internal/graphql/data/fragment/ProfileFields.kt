/*
 * Holds one user profile as immutable nested data classes. Nearly every field is nullable, so
 * absent parts of the data stay null; only guid, userId, both __typename fields, isHandleRequired
 * and the two game-language strings are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val icon: Icon?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?,
) : i0_2 {
  data class Icon(
    val image: Image?,
  )

  data class Image(
    val url: String?,
  )

  data class PublicIdentity(
    val handle: Handle?,
  )

  data class Handle(
    val fullHandle: String?,
  )

  /**
   * __typename tells which branch applies: Apollo fills the on-field whose type condition matches
   * it and leaves the other null, so callers check both.
   */
  data class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  )

  data class OnUPIConfiguration(
    val handleConfiguration: HandleConfiguration?,
  )

  data class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  )

  /**
   * The length bounds and pattern may each be null, leaving the handle unconstrained on that axis.
   */
  data class OnUPIHandleConfiguration(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
  )

  data class OnFeatureConfigurationUnavailable(
    val reason: String?,
  )

  data class OnFeatureUnavailable(
    val reason: String?,
  )

  data class NgpPlayer(
    val preferredLanguageForGame: String,
    val defaultLanguageForGame: String,
  )
}
