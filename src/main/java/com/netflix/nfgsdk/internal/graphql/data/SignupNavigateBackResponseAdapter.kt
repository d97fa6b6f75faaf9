/*
 * Reads and writes the response data of SignupNavigateBackMutation. SignupNavigateBackAdapter
 * handles the top-level data object and passes its single field to TypenameAndStateAdapter.
 * TypenameAndStateAdapter pairs __typename with the SignupFlowState fragment, and both are read
 * from the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation as SignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter
import p3.f_2
import p3.g_2

// Response adapters of SignupNavigateBackMutation.
object SignupNavigateBackResponseAdapter {

	object TypenameAndStateAdapter : Adapter<SignupNavigateBackMutation.NgpSignupNavigateBack> {
		/**
		 * Only __typename is matched here, and the fragment's fields are left for
		 * SignupFlowStateAdapter.
		 */
		val RESPONSE_NAMES = listOf("__typename")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SignupNavigateBackMutation.NgpSignupNavigateBack {
			var typename: String? = null
			while (true) {
				// Index 0 is __typename. Any other result ends the loop, so this pass takes only
				// that one field.
				when (reader.g0(RESPONSE_NAMES)) {
					0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// The fragment is read again from the start of the object.
			reader.f()
			val state0 = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

			// missingField throws when __typename never appeared, so a returned value always has a
			// type name.
			val __typename = typename ?: missingField(reader, "__typename")

			return SignupNavigateBackMutation.NgpSignupNavigateBack(__typename, state0)
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SignupNavigateBackMutation.NgpSignupNavigateBack) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			// The fragment's fields go into the same object right after __typename, not under a
			// name of their own.
			SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
		}

	}

	object SignupNavigateBackAdapter : Adapter<SignupNavigateBackMutation.Data> {
		val RESPONSE_NAMES = listOf("ngpSignupNavigateBack")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SignupNavigateBackMutation.Data {
			var ngpSignupNavigateBack: SignupNavigateBackMutation.NgpSignupNavigateBack? = null

			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					// obj(true) buffers the object, which the fragment's second read depends on.
					// nullable() turns a JSON null into a null field.
					0 -> ngpSignupNavigateBack = TypenameAndStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// If the key never appears, Data holds null, because no missingField check is made at
			// this level.
			return SignupNavigateBackMutation.Data(ngpSignupNavigateBack)
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SignupNavigateBackMutation.Data) {
			writer.name("ngpSignupNavigateBack")
			TypenameAndStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupNavigateBack)
		}

	}
}
