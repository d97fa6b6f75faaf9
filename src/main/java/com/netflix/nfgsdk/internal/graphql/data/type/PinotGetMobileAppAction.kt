/*
 * Declares an object type that implements two interfaces; the same descriptor is also a member of
 * the PinotAction union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotGetMobileAppAction {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction")
			.interfaces(
				listOf(
					AppStateType.getMetric(),
					TrackableType.type,
				),
			)
			.build()
	}
}
