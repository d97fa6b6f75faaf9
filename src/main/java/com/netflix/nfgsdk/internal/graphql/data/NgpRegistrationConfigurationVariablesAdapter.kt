/*
 * Serializes NgpRegistrationConfigurationMutation's two variables, options then locale, into the
 * writer in a fixed order. Each name is written first and then its value through the Apollo
 * adapter that fits its type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.SignedInFailedWithErrorsAdapter as OptionsInputAdapter
import p3.g_2

// Writes the variables of NgpRegistrationConfigurationMutation as JSON.
object NgpRegistrationConfigurationVariablesAdapter {
	@JvmStatic
	fun serializeVariables(writer: g_2, mutation: NgpRegistrationConfigurationMutation, customScalarAdapters: CustomScalarAdapters) {
		writer.name("options")
		// obj() wraps the input adapter so that options is written as its own nested JSON object.
		OptionsInputAdapter.obj().toJson(writer, customScalarAdapters, mutation.options)
		writer.name("locale")
		NullableStringAdapter.toJson(writer, customScalarAdapters, mutation.locale)
	}
}
