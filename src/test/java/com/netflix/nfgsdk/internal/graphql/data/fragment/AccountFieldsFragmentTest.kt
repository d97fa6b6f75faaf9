/*
 * Reads an Account JSON object straight through the accountFields fragment adapter, without an
 * operation or data envelope. It checks the nested profileFields spread down to its union-typed
 * handle configuration. A second test shows that leaving out a required field makes the read fail.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * `fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }`
 * with `fragment profileFields on Profile { guid userId name ... publicIdentityConfiguration { __typename
 * ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { ... } } } } ngpPlayer { ... } }`.
 */
class AccountFieldsFragmentTest {
  /**
   * obj() wraps the field adapter so that it also consumes the object's braces. The account JSON
   * passed here needs no __typename of its own.
   */
  private fun parse(json: String) = AccountFieldsAdapter.Fields.obj().fromJson(
      BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

  /**
   * The profile includes __typename because its selection spreads profileFields. The configuration
   * and handle configuration also carry __typename so the adapter can choose their inline-fragment
   * branches.
   */
  private val profile = """{"__typename":"Profile","guid":"P1","userId":"U1","name":"Ann","isAccountOwner":true,
      "isKids":false,"isPinLocked":false,"primaryLanguage":"en","icon":{"image":{"url":"https://i/1.png"}},
      "publicIdentity":{"handle":{"fullHandle":"ann#1"}},
      "publicIdentityConfiguration":{"__typename":"UPIConfiguration","handleConfiguration":{"__typename":"UPIHandleConfiguration",
        "handleMinLength":3,"handleMaxLength":16,"handlePattern":"[a-z]+","isHandleRequired":true}},
      "ngpPlayer":{"preferredLanguageForGame":"fr","defaultLanguageForGame":"en"}}"""

  @Test
  fun parsesAccountWithItsProfileFragment() {
    val account = parse("""{"ownerGuid":"O1","isNonMember":false,"profiles":[$profile],"membershipStatus":"CURRENT_MEMBER"}""")

    assertEquals("O1", account.ownerGuid)
    assertEquals(MembershipStatus.CURRENT_MEMBER, account.membershipStatus)
    val fields = account.profiles.single().profileFields
    assertEquals("P1", fields.guid)
    assertEquals("https://i/1.png", fields.icon?.image?.url)
    assertEquals("ann#1", fields.publicIdentity?.handle?.fullHandle)
    val handle = fields.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration
    assertEquals(16, handle?.onUPIHandleConfiguration?.handleMaxLength)
    // The configuration's __typename is UPIConfiguration, so the FeatureUnavailable branch stays
    // null.
    assertNull(fields.publicIdentityConfiguration?.onFeatureUnavailable)
    assertEquals("fr", fields.ngpPlayer?.preferredLanguageForGame)
  }

  @Test
  fun missingRequiredFieldFails() {
    // ownerGuid is absent. Since it is non-null in the fragment, the adapter throws
    // ApolloException rather than return a partial account.
    assertThrows(ApolloException::class.java) { parse("""{"isNonMember":false,"profiles":[],"membershipStatus":null}""") }
  }
}
