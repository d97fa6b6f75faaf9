/*
 * Declares an object type and the interfaces it implements. Some interface descriptors come from
 * properties and some from calls, and the detail card treatment implements a subset of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMobileAppIconBillboardEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment")
			.interfaces(
				listOf(
					CloudSaveRequestStatus.type,
					CloudSaveWriteType.type,
					NotificationSource.definition,
					PlayerStatus.type(),
					PinotContentMetadataContainer.type,
					PinotContextualEvidenceContainerType.type(),
					ShareModalConfig.type,
				),
			)
			.build()
	}
}
