/*
 * Holds a schema object type descriptor built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ControllerName {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPPresence_App")
			.build()
	}
}
