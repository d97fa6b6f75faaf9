/*
 * Serializes SignupFieldsOperation's four variables into the writer in a fixed order: flowKey,
 * fields, isTrialOnly and locale. Each value follows its own name and is written by the Apollo
 * adapter that fits its type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation as SignupFieldsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFieldsAdapter as FieldsInputAdapter
import p3.g_2

// Writes the variables of SignupFieldsOperation as JSON.
object SignupFieldsVariablesAdapter {
	@JvmStatic
	fun serializeVariables(writer: g_2, value: SignupFieldsOperation, customScalarAdapters: CustomScalarAdapters) {
		writer.name("flowKey")
		StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
		writer.name("fields")
		// fields is a nested input object, so obj() wraps its adapter to write it as a JSON object
		// of its own.
		FieldsInputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
		writer.name("isTrialOnly")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialOnly)
		writer.name("locale")
		// A null locale is not dropped: its name is still written, with a JSON null as its value.
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
	}
}
