/*
 * Serializes SignupNavigateBackMutation's two variables into the writer, flowKey then locale, with
 * each value written after its name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation as SignupNavigateBackMutation
import p3.g_2

// Writes the variables of SignupNavigateBackMutation as JSON.
object SignupNavigateBackVariablesAdapter {
	@JvmStatic
	fun serializeVariables(writer: g_2, value: SignupNavigateBackMutation, customScalarAdapters: CustomScalarAdapters) {
		writer.name("flowKey")
		StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
		writer.name("locale")
		// locale goes through the nullable adapter, so a null locale is written as a JSON null
		// rather than left out.
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
	}
}
