/*
 * Describes the ProfileSwitch GraphQL mutation, which asks the server to switch to the profile
 * given by profileGuid, optionally with an access PIN and a gameplay session id, and receives
 * either a success payload or a failure reason. An instance holds the three variables.
 * ProfileSwitchVariables.writeProfile serializes them, and adapter() uses
 * ProfileSwitchAdapters.ProfileSwitchFieldAdapter to read the reply into Data. Within Data,
 * NgpProfileSwitch splits by __typename into OnNGPProfileSwitchSuccess or
 * OnNGPProfileSwitchFailure. document() and rootField() supply the text and selection tree for the
 * same operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchResponseAdapter as ProfileSwitchAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileWriter as ProfileSwitchVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.NGPProfileSwitchSelections as ProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import p3.g_2

/**
 * profileGuid is required (ID! in the document), while the PIN and session id may be null,
 * matching their optional String declarations; profileGuid is sent as the argument
 * targetProfileGuid.
 */
class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?
) : m0_2<ProfileSwitchMutation.Data> {
  override fun id(): String = "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

  override fun name(): String = "ProfileSwitch"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProfileSwitchMutation) return false

    // All three variables count, so two switches to the same profile with different PINs or
    // sessions are unequal.
    if (profileGuid != other.profileGuid) return false
    if (profileAccessPin != other.profileAccessPin) return false
    if (gameplaySessionId != other.gameplaySessionId) return false

    return true
  }

  override fun hashCode(): Int {
    // Same 31-multiplier scheme as the nested classes: with PIN and session both null this yields
    // 961 * profileGuid.hashCode(), wrapping on Int overflow.
    var i = profileGuid.hashCode()
    i = 31 * i + (profileAccessPin?.hashCode() ?: 0)
    i = 31 * i + (gameplaySessionId?.hashCode() ?: 0)
    return i
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun toString(): String =
    "ProfileSwitchMutation(profileGuid=" +
      profileGuid +
      ", profileAccessPin=" +
      profileAccessPin +
      ", gameplaySessionId=" +
      gameplaySessionId +
      ")"

  override fun rootField(): com.apollographql.apollo.api.CompiledField =
    q_2
      .a_2("data", LoggingSchema.mutationDefinition)
      .d(ProfileSwitchSelections.selections)
      .c()

  /**
   * Passes the whole operation rather than separate values; withDefaultValues is not forwarded, so
   * null optional variables are handled entirely by writeProfile.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean) {
    ProfileSwitchVariables.writeProfile(writer, this, customScalarAdapters)
  }

  override fun adapter(): com.apollographql.apollo.api.a_2<Data> = b_2.d(ProfileSwitchAdapters.ProfileSwitchFieldAdapter, false)

  /**
   * ngpProfileSwitch is nullable, so a reply may carry neither branch, and callers must handle
   * null before inspecting __typename.
   */
  data class Data(
    val ngpProfileSwitch: NgpProfileSwitch?
  ) : com.apollographql.apollo.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (ngpProfileSwitch != other.ngpProfileSwitch) return false

      return true
    }

    override fun hashCode(): Int = ngpProfileSwitch?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpProfileSwitch=" + ngpProfileSwitch + ")"
  }

  /**
   * Following GraphQL inline-fragment rules, only the branch whose type condition matches
   * __typename (NGPProfileSwitchSuccess or NGPProfileSwitchFailure) receives fields, and the other
   * stays null.
   */
  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpProfileSwitch) return false

      if (__typename != other.__typename) return false
      if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
      if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false

      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (onNGPProfileSwitchSuccess?.hashCode() ?: 0)
      i = 31 * i + (onNGPProfileSwitchFailure?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String =
      "NgpProfileSwitch(__typename=" +
        __typename +
        ", onNGPProfileSwitchSuccess=" +
        onNGPProfileSwitchSuccess +
        ", onNGPProfileSwitchFailure=" +
        onNGPProfileSwitchFailure +
        ")"
  }

  /**
   * accessToken and ngpProfile are non-null, so every success carries a token and a profile id;
   * ngpAuthenticatedUser may be absent and must be null-checked.
   */
  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPProfileSwitchSuccess) return false

      if (accessToken != other.accessToken) return false
      if (ngpProfile != other.ngpProfile) return false
      if (ngpAuthenticatedUser != other.ngpAuthenticatedUser) return false

      return true
    }

    override fun hashCode(): Int {
      // Example: with ngpAuthenticatedUser null the hash is 961 * accessToken.hashCode() + 31 *
      // ngpProfile.hashCode(), with Int overflow wrapping.
      var i = accessToken.hashCode()
      i = 31 * i + ngpProfile.hashCode()
      i = 31 * i + (ngpAuthenticatedUser?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String =
      "OnNGPProfileSwitchSuccess(accessToken=" +
        accessToken +
        ", ngpProfile=" +
        ngpProfile +
        ", ngpAuthenticatedUser=" +
        ngpAuthenticatedUser +
        ")"
  }

  /**
   * Wraps only the token string, mirroring the accessToken { token } selection.
   */
  data class AccessToken(
    val token: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AccessToken) return false

      if (token != other.token) return false

      return true
    }

    override fun hashCode(): Int = token.hashCode()

    override fun toString(): String = "AccessToken(token=" + token + ")"
  }

  data class NgpProfile(
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpProfile) return false

      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NgpProfile(id=" + id + ")"
  }

  /**
   * Kept as a type separate from NgpProfile even though both hold just an id, so the type keeps
   * the user id and the profile id apart.
   */
  data class NgpAuthenticatedUser(
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpAuthenticatedUser) return false

      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NgpAuthenticatedUser(id=" + id + ")"
  }

  /**
   * reason is non-null, so every failure names a FetchPlayerAutoGenHandlesError value;
   * localizedString and its value can each be null, so display text may be missing at either
   * level.
   */
  data class OnNGPProfileSwitchFailure(
    val reason: FetchPlayerAutoGenHandlesError,
    val localizedString: LocalizedString?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPProfileSwitchFailure) return false

      if (reason != other.reason) return false
      if (localizedString != other.localizedString) return false

      return true
    }

    override fun hashCode(): Int {
      // With localizedString null the result is 31 * reason.hashCode().
      var i = reason.hashCode()
      i = 31 * i + (localizedString?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String = "OnNGPProfileSwitchFailure(reason=" + reason + ", localizedString=" + localizedString + ")"
  }

  /**
   * value is nullable even when the wrapper is present, so an empty branch and a missing wrapper
   * both leave no text to show.
   */
  data class LocalizedString(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is LocalizedString) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString(value=" + value + ")"
  }

  companion object {
    /**
     * Rebuilt on every access; $profileGuid is typed ID! while the PIN and session id are optional
     * Strings, and the fields under each inline fragment correspond one to one with the nested
     * classes above.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String, \$gameplaySessionId: String) { " +
          "ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin, gameplaySessionId: \$gameplaySessionId) { " +
          "__typename " +
          "... on NGPProfileSwitchSuccess { " +
          "accessToken { token } " +
          "ngpProfile { id } " +
          "ngpAuthenticatedUser { id } " +
          "} " +
          "... on NGPProfileSwitchFailure { " +
          "reason " +
          "localizedString { value } " +
          "} " +
          "} " +
          "}"
  }
}
