/*
 * Declares an object type implementing two interfaces, whose descriptors are read from their own
 * companions while this one is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Messaging title row entity treatment
 */
class PinotMessagingTitleRowEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowEntityTreatment")
			.interfaces(
				listOf(
					CloudSaveWriteType.type,
					ShareModalConfig.type,
				),
			)
			.build()
	}
}
