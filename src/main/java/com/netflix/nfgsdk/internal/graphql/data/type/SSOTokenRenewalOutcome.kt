package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Outcome of attempting to renew the Netflix SSO token
 */
class SSOTokenRenewalOutcome {
	companion object {
		/**
		 * Fragments on this union match only the two member types listed here.
		 */
		val type: UnionType = UnionType(
			"SSOTokenRenewalOutcome",
			SSOTokenRenewed.type,
			SSOTokenNotRenewed.type,
		)
	}
}
