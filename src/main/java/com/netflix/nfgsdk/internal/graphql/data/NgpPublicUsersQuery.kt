/*
 * Defines a GraphQL query that sends a list of user ids and models the reply as a list of entries,
 * each shaped by one of three inline fragments. The query object carries the userIds variable,
 * passes itself to the variables adapter when serializing, and reports a fixed id, a name and the
 * query text from its companion. The nested classes mirror the selection set: Data holds the list,
 * NgpPublicUser holds __typename plus one nullable field per fragment, and the fragment classes
 * hold ids, handles and localized descriptions. Every class compares and hashes by all of its
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UserIdsVariablesAdapter as NgpPublicUsersQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PublicUsersSelections as NgpPublicUsersQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import p3.g_2

/**
 * Resolves public NGP user identities for the given user ids.
 */
class NgpPublicUsersQuery(
  val userIds: List<String>
) : s0_2<NgpPublicUsersQuery.Data> {
  /**
   * The response is read through NgpPublicUsersQuery_ResponseAdapter.Data, so that adapter must
   * produce the classes below in the same shape as the selection set.
   */
  override fun adapter(): a_2<Data> = b_2.d(NgpPublicUsersQuery_ResponseAdapter.Data, false)

  /**
   * The root field is named "data" and typed as Query. Its selections come from
   * PublicUsersSelections and must match the fields that queryDocument asks for.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", Query.type)
      .d(NgpPublicUsersQuerySelections.selections()).c()

  /**
   * Only the variables adapter writes here, and it receives the whole query so it can read
   * userIds.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2,
      withDefaultValues: Boolean) {
    NgpPublicUsersQuery_VariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * Returns a constant that does not depend on queryDocument, so editing the query text leaves
   * this value unchanged.
   */
  override fun id(): String = "1a8972f5-a1ec-4e2d-88af-59db6b091c75"

  override fun document(): String = queryDocument()

  override fun name(): String = "NgpPublicUsers"

  /**
   * Equality depends only on userIds, compared element by element in order, so ["a","b"] and
   * ["b","a"] are different queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPublicUsersQuery) return false

    if (userIds != other.userIds) return false

    return true
  }

  /**
   * Uses the same list as equals, so equal queries hash alike.
   */
  override fun hashCode(): Int {
    return userIds.hashCode()
  }

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  /**
   * ngpPublicUsers is nullable, and a null list hashes to 0.
   */
  class Data(
    val ngpPublicUsers: List<NgpPublicUser>?
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpPublicUsers != other.ngpPublicUsers) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpPublicUsers?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(ngpPublicUsers=$ngpPublicUsers)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * The document requests __typename on every entry plus three inline fragments. Each nullable
   * field below holds the result of one of those fragments.
   */
  class NgpPublicUser(
    val __typename: String,
    /**
     * NGP public user information.
     */
    val onNGPPublicUser: OnNGPPublicUser?,
    /**
     * Failed NGP public user identity lookup because the user was not found.
     */
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    /**
     * Failed NGP public user identity lookup.
     */
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPublicUser) return false

      if (__typename != other.__typename) return false
      if (onNGPPublicUser != other.onNGPPublicUser) return false
      if (onNGPPublicUserNotFoundError != other.onNGPPublicUserNotFoundError) return false
      if (onNGPPublicUserLookupError != other.onNGPPublicUserLookupError) return false

      return true
    }

    /**
     * Starts from the hash of __typename and folds in each fragment as 31 * result + hash, with
     * null counting as 0. For an entry whose three fragments are all null, the result is 29791 *
     * h, where h is the __typename hash, and the multiplication wraps on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPublicUser?.hashCode() ?: 0)
      result = 31 * result + (onNGPPublicUserNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPublicUserLookupError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpPublicUser(__typename=$__typename, onNGPPublicUser=$onNGPPublicUser, onNGPPublicUserNotFoundError=$onNGPPublicUserNotFoundError, onNGPPublicUserLookupError=$onNGPPublicUserLookupError)"
  }

  /**
   * Holds the handle { fullHandle } selection inside publicIdentity. fullHandle may be null even
   * when the Handle itself is present.
   */
  class Handle(
    val fullHandle: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      if (fullHandle != other.fullHandle) return false

      return true
    }

    override fun hashCode(): Int {
      return fullHandle?.hashCode() ?: 0
    }

    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  /**
   * __typename is requested inside publicIdentity as well, which is why it appears here as a
   * non-null field.
   */
  class PublicIdentity(
    val __typename: String,
    val handle: Handle?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false

      if (__typename != other.__typename) return false
      if (handle != other.handle) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (handle?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PublicIdentity(__typename=$__typename, handle=$handle)"
  }

  /**
   * NGP public user information.
   */
  class OnNGPPublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?
  ) {
    /**
     * id is non-null and compared directly, while publicIdentity may be null on both sides and
     * still match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPublicUser) return false

      if (id != other.id) return false
      if (publicIdentity != other.publicIdentity) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (publicIdentity?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
  }

  /**
   * Belongs only to OnNGPPublicUserNotFoundError. LocalizedDescription1 has the same shape but
   * belongs to the lookup-error fragment. Because equals checks the exact type, an instance of one
   * never equals an instance of the other.
   */
  class LocalizedDescription(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int {
      return value?.hashCode() ?: 0
    }

    override fun toString(): String = "LocalizedDescription(value=$value)"
  }

  /**
   * Failed NGP public user identity lookup because the user was not found.
   */
  class OnNGPPublicUserNotFoundError(
    val __typename: String,
    /**
     * Identifier of user that was not found.
     */
    val userId: String,
    val localizedDescription: LocalizedDescription?
  ) {
    /**
     * Two not-found errors match only when __typename, userId and localizedDescription all match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPublicUserNotFoundError) return false

      if (__typename != other.__typename) return false
      if (userId != other.userId) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPPublicUserNotFoundError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
  }

  /**
   * The lookup-error counterpart of LocalizedDescription, kept as a separate type so each fragment
   * has its own class.
   */
  class LocalizedDescription1(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription1) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int {
      return value?.hashCode() ?: 0
    }

    override fun toString(): String = "LocalizedDescription1(value=$value)"
  }

  /**
   * Failed NGP public user identity lookup.
   */
  class OnNGPPublicUserLookupError(
    val __typename: String,
    /**
     * Identifier of user on which lookup failed.
     */
    val userId: String,
    val localizedDescription: LocalizedDescription1?
  ) {
    /**
     * Uses the same three-field comparison as the not-found error.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPublicUserLookupError) return false

      if (__typename != other.__typename) return false
      if (userId != other.userId) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    /**
     * For example, with localizedDescription null the result is 31 * (31 * typenameHash +
     * userIdHash).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPPublicUserLookupError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
  }

  companion object {
    /**
     * The ${'$'} template inserts a literal dollar sign, so the text declares $userIds as [ID!]!:
     * a non-null list of non-null IDs. Each error fragment asks again for __typename, userId and
     * localizedDescription { value }.
     */
    fun queryDocument(): String = "query NgpPublicUsers(${'$'}userIds: [ID!]!) { ngpPublicUsers(userIds: ${'$'}userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
  }
}
