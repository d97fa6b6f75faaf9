/*
 * Declares an object type with the two interfaces it implements; the descriptor is built once,
 * when the companion is first initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Messaging Hero Section Treatment
 */
class PinotMessagingHeroSectionTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment")
			.interfaces(
				listOf(
					ErrorType.type,
					FirstTimeUserExperienceComplete.metric,
				),
			)
			.build()
	}
}
