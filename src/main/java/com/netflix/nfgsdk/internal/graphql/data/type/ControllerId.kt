package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ControllerId(val value: String) {
	GAME("GAME"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		/**
		 * The schema list leaves out UNKNOWN__. Matching is case-sensitive, so "game" gives
		 * UNKNOWN__.
		 */
		val type: EnumType = EnumType("NGPPresence_AppType", listOf("GAME"))

		// Values this client doesn't know map to UNKNOWN__
		fun forValue(value: String): ControllerId =
			entries.find { it.value == value } ?: UNKNOWN__
	}
}
