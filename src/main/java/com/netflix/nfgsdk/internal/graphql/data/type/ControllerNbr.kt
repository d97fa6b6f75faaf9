/*
 * Holds a schema object type descriptor built by name, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ControllerNbr {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPProfileSwitchFailure")
			.build()
	}
}
