/*
 * Defines an Apollo mutation that submits registration input fields for a signup flow named by
 * flowKey and receives that flow's resulting state. The three constructor values are written as
 * the $flowKey, $fields and $locale variables by the aliased variables adapter; locale is
 * nullable, matching the optional $locale in the document. The response adapter reads the reply
 * into Data, whose inner object carries __typename and the SignupFlowState fragment with flow key,
 * mode and optional error. The companion also keeps a random value that a call counter decides
 * when to redraw.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupGuest2RegisteredGuestMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowFieldsOperation_VariablesAdapter as NgpSignupGuest2RegisteredGuestMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.GuestToRegisteredGuestSelections as NgpSignupGuest2RegisteredGuestMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import java.util.Random

public data class NgpSignupGuest2RegisteredGuestMutation(
    public val flowKey: String,
    public val fields: NGPSignupRegistrationInputFields,
    public val locale: String?,
) : Mutation<NgpSignupGuest2RegisteredGuestMutation.Data> {
    public override fun id(): String = "0c17f0f8-7762-4a75-8ae2-70b60319da8a"

    public override fun document(): String = mutationDocument

    public override fun name(): String = "NgpSignupGuest2RegisteredGuest"

    public override fun rootField(): CompiledField =
            CompiledField
                    .Builder("data", MutationType.mutationDefinition)
                    .selections(
                            NgpSignupGuest2RegisteredGuestMutationSelections
                                    .selections
                    )
                    .build()

    public override fun adapter(): Adapter<Data> =
            NgpSignupGuest2RegisteredGuestMutation_ResponseAdapter.Data.obj()

    /**
     * The whole instance is passed, so the adapter reads flowKey, fields and locale from it; the
     * expression body returns the adapter's Unit result.
     */
    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withBooleanVariables: Boolean,
    ): Unit =
            NgpSignupGuest2RegisteredGuestMutation_VariablesAdapter.serializeVariables(
                    writer,
                    this,
                    customScalarAdapters,
            )

    /**
     * The top field may be null, but when present its signupFlowState is required.
     */
    public data class Data(
        public val ngpNonRegisteredGuestToRegisteredGuest: NgpNonRegisteredGuestToRegisteredGuest?,
    ) : Mutation.Data

    public data class NgpNonRegisteredGuestToRegisteredGuest(
        public val __typename: String,
        public val signupFlowState: SignupFlowState,
    )

    public companion object {
        /**
         * The starting 0 is never returned, because the first nextValue call sees counter 0 and
         * draws.
         */
        var cachedValue: Int = 0

        /**
         * Never reset; after Int.MAX_VALUE increments it wraps to negative, and draws then happen
         * whenever it is an exact multiple of 6052221, negative multiples included.
         */
        var counter: Int = 0

        // Draws a new random value only once every 6052221 calls; otherwise returns the cached one.
        fun nextValue(): Int {
            // The remainder is taken before the increment: call 1 sees 0 and draws, calls 2 to
            // 6052221 see 1 to 6052220 and get the cache, and call 6052222 sees 6052221 and draws
            // again.
            val c = counter % 6052221
            counter++
            if (c != 0)
                return cachedValue
            // A fresh java.util.Random is built for each draw, and nextInt() can give any Int,
            // negatives and zero included.
            cachedValue = Random().nextInt()
            return cachedValue
        }

        /**
         * $locale is used only as the argument to value in the locValue and locFormattedValue
         * fragments, the latter also asking for HTML format. modeFields branches over six
         * NGPSignup mode types with inline fragments, so the parsed mode needs its __typename to
         * tell them apart.
         */
        val mutationDocument =
                "mutation NgpSignupGuest2RegisteredGuest(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$locale: String) { ngpNonRegisteredGuestToRegisteredGuest(flowKey: \$flowKey, fields: \$fields) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
    }
}
