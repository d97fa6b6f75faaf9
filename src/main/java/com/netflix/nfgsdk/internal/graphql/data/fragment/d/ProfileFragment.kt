/*
 * Selects ownerGuid, isNonMember, profiles and membershipStatus, in that order. profiles nests
 * profileTypeFields, which pairs __typename with a Profile entry reusing
 * ProfileEntryFragment.root, so the per-profile selection is defined there and not here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as BooleanScalar
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar

/** Selections of the account owner, its profiles and membership status. */
object ProfileFragment  {
  private val profileTypeFields: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), r_2.a_2("Profile", listOf("Profile")).b(ProfileEntryFragment.root).a())

  /**
   * profiles wraps ProfileType three times (s_2.b, s_2.a, s_2.b), whereas ownerGuid uses one s_2.b
   * and isNonMember and membershipStatus use their types bare.
   */
  @JvmStatic
  val fields: List<w_2> = listOf<w_2>(q_2.a_2("ownerGuid", s_2.b(IdScalar.type)).c(), q_2.a_2("isNonMember", BooleanScalar.type).c(), q_2.a_2("profiles", s_2.b(s_2.a(s_2.b(ProfileType.type)))).d(profileTypeFields).c(), q_2.a_2("membershipStatus", MembershipStatus.type).c())
}
