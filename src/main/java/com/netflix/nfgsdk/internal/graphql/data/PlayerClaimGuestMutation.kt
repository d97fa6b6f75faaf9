package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerClaimGuestMutation_ResponseAdapter as NetworkError
import com.netflix.nfgsdk.internal.graphql.data.c.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.selections.ClaimGuestSelections as PlayerClaimGuestMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestInput as AchievementNotificationShown
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Sends one input object as the $input variable, declared NGPPlayer_ClaimGuestInput!, so it can
 * never be null.
 */
class PlayerClaimGuestMutation(
        val input: AchievementNotificationShown
) : m0_2<PlayerClaimGuestMutation.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpPlayerClaimGuest"

    companion object {
        /**
         * The result is an abstract type resolved through __typename. Each of the five possible
         * outcomes selects only message.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpPlayerClaimGuest(\$input: NGPPlayer_ClaimGuestInput!) { ngpplayer_claimGuest(input: \$input) { __typename ... on NGPPlayer_ClaimGuestSuccess { message } ... on NGPPlayer_GuestPlayerNotFound { message } ... on NGPPlayer_GuestPlayerIsRegisteredMember { message } ... on NGPPlayer_CurrentPlayerIsAGuestError { message } ... on NGPPlayer_ClaimGuestError { message } } }"
    }

    override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        NoConnectionError.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun rootField(): com.apollographql.apollo.api.CompiledField =
            q_2.a_2("data", LoggingSchema.mutationDefinition)
                    .d(PlayerClaimGuestMutationSelections.claimGuestField())
                    .c()

    override fun adapter(): a_2<Data> = NetworkError.DataAdapter.d()

    /**
     * ngpplayerClaimGuest is nullable, so a null result has to be handled apart from the five
     * typed outcomes.
     */
    data class Data(
            val ngpplayerClaimGuest: NgpplayerClaimGuest?
    ) : com.apollographql.apollo.api.Mutation.Data {
        override fun toString(): String = "Data(ngpplayer_claimGuest=$ngpplayerClaimGuest)"
    }

    /**
     * __typename is always present. Each on… field is filled only when __typename names that
     * fragment's type, so test __typename, or check which field is non-null.
     */
    data class NgpplayerClaimGuest(
            val __typename: String,
            val onClaimGuestSuccess: OnClaimGuestSuccess?,
            val onGuestPlayerNotFound: OnGuestPlayerNotFound?,
            val onGuestPlayerIsRegisteredMember: OnGuestPlayerIsRegisteredMember?,
            val onCurrentPlayerIsAGuestError: OnCurrentPlayerIsAGuestError?,
            val onClaimGuestError: OnClaimGuestError?
    ) {
        override fun toString(): String = "Ngpplayer_claimGuest(__typename=${__typename}, onNGPPlayer_ClaimGuestSuccess=$onClaimGuestSuccess, onNGPPlayer_GuestPlayerNotFound=$onGuestPlayerNotFound, onNGPPlayer_GuestPlayerIsRegisteredMember=$onGuestPlayerIsRegisteredMember, onNGPPlayer_CurrentPlayerIsAGuestError=$onCurrentPlayerIsAGuestError, onNGPPlayer_ClaimGuestError=$onClaimGuestError)"
    }

    data class OnClaimGuestSuccess(
            val message: String
    ) {
        override fun toString(): String = "OnNGPPlayer_ClaimGuestSuccess(message=$message)"
    }

    data class OnGuestPlayerNotFound(
            val message: String
    ) {
        override fun toString(): String = "OnNGPPlayer_GuestPlayerNotFound(message=$message)"
    }

    data class OnGuestPlayerIsRegisteredMember(
            val message: String
    ) {
        override fun toString(): String = "OnNGPPlayer_GuestPlayerIsRegisteredMember(message=$message)"
    }

    data class OnCurrentPlayerIsAGuestError(
            val message: String
    ) {
        override fun toString(): String = "OnNGPPlayer_CurrentPlayerIsAGuestError(message=$message)"
    }

    data class OnClaimGuestError(
            val message: String
    ) {
        override fun toString(): String = "OnNGPPlayer_ClaimGuestError(message=$message)"
    }

    /**
     * Fixed per operation, the same for every instance whatever the input.
     */
    override fun id(): String = "1a23eafb-f749-4630-b6e7-06030635c609"

    /**
     * Equality and the hash depend only on input, so they follow whatever equals and hashCode
     * input's type defines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerClaimGuestMutation

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String = "NgpPlayerClaimGuestMutation(input=$input)"
}
