/*
 * Defines a GraphQL query that fetches the account with its profiles, parameterised by the
 * profileIconSize chosen at construction. serializeVariables writes that value as the
 * $profileIconSize variable, which the document uses only to size each profile's icon image. The
 * response is parsed by the Account adapter into Data, holding an optional Account with its
 * AccountFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileIconSizeWriter as AccountQueryVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.adapter.AccountDataAdapter as RefreshAccountQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

public class RefreshAccountQuery(
  public val profileIconSize: ProfileIconSize,
) : s0_2<RefreshAccountQuery.Data> {

  public override fun id(): String = "dc65a331-4c47-4eae-8586-3ad293232654"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "RefreshAccount"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this whole query to the aliased serializer, which writes the profileIconSize field as
    // the operation's variable.
    AccountQueryVariablesSerializer.writeProfileIconSize(writer, this, customScalarAdapters)
  }


  /**
   * Response parsing is delegated to the Account object of the aliased adapter import, wrapped
   * with obj().
   */
  public override fun adapter(): Adapter<Data> = RefreshAccountQueryAdapter.Account.obj()

  /**
   * Builds the root data field of the Query type, with sub-selections taken from
   * AccountSelections.selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(AccountSelections.selections).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefreshAccountQuery) return false
    if (this.profileIconSize !== other.profileIconSize) return false
    return true
  }

  /**
   * The hash comes from profileIconSize alone, so queries built with the same size hash alike.
   */
  public override fun hashCode(): Int = profileIconSize.hashCode()

  public override fun toString(): String = "RefreshAccountQuery(profileIconSize=$profileIconSize)"

  /**
   * account is nullable, so a response without an account still parses into a Data value. A null
   * account hashes to 0.
   */
  public class Data(
    public val account: Account?,
  ) : com.apollographql.apollo.api.Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.account != other.account) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = account.hashCode()
      return result
    }

    public override fun toString(): String = "Data(account=$account)"
  }

  /**
   * Pairs the __typename with the accountFields fragment object parsed from the "...accountFields"
   * spread.
   */
  public class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Account) return false
      if (this.__typename != other.__typename) return false
      if (this.accountFields != other.accountFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
    }

    public override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
  }

  public companion object {
    /**
     * Declares $profileIconSize as a non-null ProfileIconSize. It is used only inside
     * profileFields at icon image(size:), so the size applies to every profile listed under
     * accountFields.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query RefreshAccount(\$profileIconSize: ProfileIconSize!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }
}
