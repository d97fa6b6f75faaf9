/*
 * Exposes one compiled object type as a companion value, built from its name alone with no fields,
 * interfaces or keys added.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPresence_PlayerPresence {
	companion object {
		/**
		 * Responses match on the typename NGPPresence_PlayerPresence, not on this class name.
		 */
		val type: ObjectType = ObjectType.Builder("NGPPresence_PlayerPresence")
			.build()
	}
}
