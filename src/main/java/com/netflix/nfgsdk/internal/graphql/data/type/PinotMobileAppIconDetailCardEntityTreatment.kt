/*
 * Declares an object type implementing four interfaces, each of which the billboard treatment also
 * implements; it is built once per companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMobileAppIconDetailCardEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment")
			.interfaces(
				listOf(
					CloudSaveWriteType.type,
					PlayerStatus.type(),
					PinotContentMetadataContainer.type,
					ShareModalConfig.type,
				),
			)
			.build()
	}
}
