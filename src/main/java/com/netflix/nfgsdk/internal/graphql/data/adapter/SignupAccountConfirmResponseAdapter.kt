/*
 * Converts the signup account-confirm mutation response between JSON and its model using three
 * nested adapters. Data reads ngpSignupAccountConfirm through Account. Account reads __typename
 * and account, then rewinds so the SignupFlowStateAdapter fragment reads the same object. The
 * account value goes through AccountDetails, which reads __typename and rewinds for the
 * AccountFieldsAdapter.Fields fragment. Writing follows the same order, own fields first and
 * fragment fields appended after them in one flat object, and the adapters keep no state besides
 * their name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.f_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object SignupAccountConfirmResponseAdapter {
    /**
     * Mixes plain fields with a fragment: __typename and account are stored directly, while
     * signupFlowState is built from the same object by the fragment adapter.
     */
    object Account : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("__typename", "account")

        /**
         * Fragment fields are written last, after __typename and account, inside the object the
         * caller's obj wrapper opened; write itself starts no object.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("account")
            // account may be null and is handled by the nullable wrapper, and AccountDetails gets
            // the true argument because its read rewinds.
            Adapters.nullable(Adapters.obj(AccountDetails, true)).toJson(writer, customScalarAdapters, value.account)
            SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }


        /**
         * The fragment is read only after the rewind, so it starts from the object's first field
         * wherever the loop stopped. A null account stays null, while a missing __typename goes to
         * f_2.a only after the fragment has been built.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm {
            var typename: String? = null
            var account: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> account = Adapters.nullable(Adapters.obj(AccountDetails, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment fields can be read from it
            reader.rewind()
            // Unlike account, this value is never null-checked here: the fragment result is always
            // stored in the model.
            val state: SignupFlowState = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm(
                __typename = typename ?: f_2.a(reader, "__typename"),
                account = account,
                signupFlowState = state
            )
        }
    }

    /**
     * Same two-pass pattern as Player in the link-context adapters: __typename is read first, then
     * the AccountFieldsAdapter.Fields fragment reads the rewound object.
     */
    object AccountDetails : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AccountFieldsAdapter.Fields.toJson(writer, customScalarAdapters, value.accountFields)
        }


        /**
         * Only __typename is matched in the first pass, so every other account field reaches the
         * model solely through the fragment read that follows the rewind.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment fields can be read from it
            reader.rewind()

            val accountFields = AccountFieldsAdapter.Fields.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account(
                __typename = typename ?: f_2.a(reader, "__typename"),
                accountFields = accountFields,
            )
        }
    }

    /**
     * Root of the mutation response, holding only the optional ngpSignupAccountConfirm object.
     */
    object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("ngpSignupAccountConfirm")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data
        ) {
            writer.name("ngpSignupAccountConfirm")
            // Account gets the true argument because Account.read rewinds to read its fragment.
            Adapters.nullable(Adapters.obj(Account, true)).toJson(writer, customScalarAdapters, value.ngpSignupAccountConfirm)
        }


        /**
         * An absent or JSON-null ngpSignupAccountConfirm gives Data with a null value; otherwise
         * Account reads the object.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data {
            var signupAccount: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> signupAccount = Adapters.nullable(Adapters.obj(Account, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data(
                ngpSignupAccountConfirm = signupAccount
            )
        }
    }
}
