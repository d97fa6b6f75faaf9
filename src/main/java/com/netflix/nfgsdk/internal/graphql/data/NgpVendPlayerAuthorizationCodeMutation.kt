/*
 * Describes a GraphQL mutation that takes no variables, for the Apollo runtime. It holds the query
 * text, an operation id and name, the compiled selection tree and the adapter that reads the
 * response JSON. Apollo sends document() or id(), then passes the reply through adapter() to build
 * Data. Data's payload holds the server's __typename and one nullable field for each inline
 * fragment in the query.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.VendPlayerAuthorizationCodeResponseAdapter as NgpVendPlayerAuthorizationCodeMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayerAuthorizationCodeSelections as NgpVendPlayerAuthorizationCodeMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import p3.ResponseWriter

class NgpVendPlayerAuthorizationCodeMutation : Mutation<NgpVendPlayerAuthorizationCodeMutation.Data> {
	override fun id() = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"
	/**
	 * name() must stay equal to the operation name written in DOCUMENT, so keep the two in step if
	 * either changes.
	 */
	override fun name() = "NgpVendPlayerAuthorizationCode"

	override fun document() = DOCUMENT

	/**
	 * The root field is named "data" and typed by MutationType.mutationDefinition. Its child
	 * selections should match the fields DOCUMENT requests, so the compiled tree and the sent text
	 * agree.
	 */
	override fun rootField() = CompiledField.Builder("data", MutationType.mutationDefinition)
.selections(NgpVendPlayerAuthorizationCodeMutationSelections.selections).build()

	/**
	 * obj() lets the object-level adapter read a JSON object, so the response's data object
	 * becomes a Data instance.
	 */
	override fun adapter(): Adapter<Data> =
			NgpVendPlayerAuthorizationCodeMutationResponseAdapter.VendPlayerAuthorizationCodeAdapter.obj()

	// The mutation takes no variables
	override fun serializeVariables(writer: ResponseWriter, diffHandlers: CustomScalarAdapters, diffPrimitives: Boolean) {
	}

	/**
	 * With no variables, every instance describes the same request. Any two instances are
	 * therefore equal, and hashCode returns the class's hash to stay consistent with that.
	 */
	override fun equals(other: Any?) = other is NgpVendPlayerAuthorizationCodeMutation

	override fun hashCode() = NgpVendPlayerAuthorizationCodeMutation::class.hashCode()

	data class Data(
		val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
	) : Mutation.Data {
		override fun equals(other: Any?) = this === other || other is Data
				&& other.ngpVendPlayerAuthorizationCode == ngpVendPlayerAuthorizationCode

		override fun hashCode() = ngpVendPlayerAuthorizationCode.hashCode()

		override fun toString() = "Data(ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode)"
	}

	/**
	 * __typename names the concrete server type. The two nullable fields mirror the success and
	 * error inline fragments in DOCUMENT, since a response of one type carries no fields of the
	 * other.
	 */
	data class NgpVendPlayerAuthorizationCode(
		val __typename: String,
		val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
		val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
	) {
		override fun equals(other: Any?) = this === other || other is NgpVendPlayerAuthorizationCode
				&& other.__typename == __typename
				&& other.onNGPVendPlayerAuthorizationCodeSuccess == onNGPVendPlayerAuthorizationCodeSuccess
				&& other.onNGPVendPlayerAuthorizationCodeError == onNGPVendPlayerAuthorizationCodeError

		/**
		 * A null fragment field adds 0. With both null and a type name hashing to 1, the result is
		 * (1 * 31 + 0) * 31 + 0 = 961.
		 */
		override fun hashCode(): Int =
				(__typename.hashCode() * 31 + (onNGPVendPlayerAuthorizationCodeSuccess?.hashCode() ?: 0)) * 31 + (onNGPVendPlayerAuthorizationCodeError?.hashCode() ?: 0)

		override fun toString() = "NgpVendPlayerAuthorizationCode(__typename=$__typename, onNGPVendPlayerAuthorizationCodeSuccess=$onNGPVendPlayerAuthorizationCodeSuccess, onNGPVendPlayerAuthorizationCodeError=$onNGPVendPlayerAuthorizationCodeError)"
	}

	data class OnNGPVendPlayerAuthorizationCodeSuccess(
		val code: String
	) {
		override fun equals(other: Any?) = this === other || other is OnNGPVendPlayerAuthorizationCodeSuccess
				&& other.code == code

		override fun hashCode() = code.hashCode()

		override fun toString() = "OnNGPVendPlayerAuthorizationCodeSuccess(code=$code)"
	}

	data class OnNGPVendPlayerAuthorizationCodeError(
		val description: String?
	) {
		override fun equals(other: Any?) = this === other || other is OnNGPVendPlayerAuthorizationCodeError
				&& other.description == description

		/**
		 * description may be null, and Kotlin's Any?.hashCode() extension yields 0 for null. Two
		 * errors without a description therefore hash alike and compare equal.
		 */
		override fun hashCode() = description.hashCode()

		override fun toString() = "OnNGPVendPlayerAuthorizationCodeError(description=$description)"
	}

	companion object {
		/**
		 * The getter rebuilds the same text on each access. The success branch selects only code
		 * and the error branch only description.
		 */
		val DOCUMENT: String
			get() = "mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename ... on NGPVendPlayerAuthorizationCodeSuccess { code } ... on NGPVendPlayerAuthorizationCodeError { description } } }"
	}
}
