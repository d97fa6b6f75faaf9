/*
 * Converts the login mutation's JSON response to and from its Kotlin model through nested adapter
 * objects that each implement a_2. NgpLoginAdapter reads the top-level "ngpLogin" field and passes
 * it to LoginResultAdapter. LoginResultAdapter reads "__typename" and, for each of three type
 * names that pass the n_2.b check, parses that branch with AccountAdapter, LoginFailureAdapter or
 * FlowStateAdapter. The account and flow-state adapters also read "__typename", call reader.f(),
 * and then hand the same reader to shared fragment adapters. LoginFailureAdapter builds one of its
 * field names at run time with decryptString, and keeps counters on the object that persist across
 * calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import com.cipher.core.CipherState
import com.netflix.mediaclient.reflect.MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as NgpLoginOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter as AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorDetailsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import java.lang.reflect.Method
import p3.f_2
import p3.g_2

object NgpLoginOperationResponseAdapter {
    /**
     * Reads the login result, whose shape depends on its type name. Each adapter's read loop works
     * the same way: the index that reader.g0 returns for fieldNames picks a field to read, and any
     * other result ends the loop.
     */
    object LoginResultAdapter : a_2<NgpLoginOperation.NgpLogin> {
        @JvmField
        val fieldNames = listOf("__typename")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.NgpLogin {
            var __typename: String? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Kotlin's check throws IllegalStateException with this message when no "__typename"
            // field was read, so none of the three branches below is tried.
            check(__typename != null) {
                "__typename was not found"
            }

            // The three type checks run independently, and each branch calls reader.f() before its
            // adapter reads the same reader. Any branch whose check fails stays null.
            val onLoginSuccess = if (n_2.b(n_2.f("LoginSuccess"), customScalarAdapters.c,__typename, customScalarAdapters.d, null)) {
                reader.f()
                AccountAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // This calls LoginFailureAdapter.readFields directly instead of its fromJson, so the
            // counter updates in fromJson are skipped on this path.
            val onLoginFailure = if (n_2.b(n_2.f("LoginFailure"), customScalarAdapters.c,__typename, customScalarAdapters.d, null)) {
                reader.f()
                LoginFailureAdapter.readFields(reader, customScalarAdapters)
            } else {
                null
            }

            val onNGPSignupRequired = if (n_2.b(n_2.f("NGPSignupRequired"), customScalarAdapters.c,__typename, customScalarAdapters.d, null)) {
                reader.f()
                FlowStateAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // For example, a "LoginFailure" result that passes only the second check produces
            // onLoginSuccess and onNGPSignupRequired both null.
            return NgpLoginOperation.NgpLogin(
                __typename = __typename,
                onLoginSuccess = onLoginSuccess,
                onLoginFailure = onLoginFailure,
                onNGPSignupRequired = onNGPSignupRequired
            )
        }

        /**
         * Writes "__typename" first. Each non-null branch then writes its own fields into the same
         * object with no name of its own, matching how fromJson reads them from one object.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.NgpLogin) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onLoginSuccess != null) {
                AccountAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
            }

            if (value.onLoginFailure != null) {
                LoginFailureAdapter.writeFields(writer, customScalarAdapters, value.onLoginFailure)
            }

            if (value.onNGPSignupRequired != null) {
                FlowStateAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupRequired)
            }
        }
    }

    /**
     * Reads the fields of a success branch, whose only field is "account", parsed through
     * MetricAdapter wrapped by b_2.c(..., true).
     */
    object AccountAdapter : a_2<NgpLoginOperation.OnLoginSuccess> {
        @JvmField
        val fieldNames = listOf("account")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.OnLoginSuccess {
            var account: NgpLoginOperation.Account? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> account = b_2.c(MetricAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "account" is passed to f_2.a with the field name, and that call happens
            // after the read loop has ended.
            if (account == null) {
                com.apollographql.apollo.api.f_2.a(reader, "account")
            }

            return NgpLoginOperation.OnLoginSuccess(
                account = account
            )
        }

        /**
         * Always writes the "account" name, even though the object's value comes from the wrapped
         * MetricAdapter.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.OnLoginSuccess) {
            writer.name("account")
            b_2.c(MetricAdapter, true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    /**
     * Reads an account object. It takes "__typename" from the loop, calls reader.f(), and then
     * lets AccountFragmentAdapters.Fields read the remaining account fields from the same reader.
     */
    object MetricAdapter : a_2<NgpLoginOperation.Account> {
        @JvmField
        val fieldNames = listOf("__typename")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.Account {
            var __typename: String? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.f()

            val metric = AccountFragmentAdapters.Fields.fromJson(reader, customScalarAdapters)

            // The missing-"__typename" report comes only after the fragment has been parsed, so
            // the fragment adapter runs even when "__typename" is absent.
            if (__typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }

            return NgpLoginOperation.Account(
                __typename = __typename,
                accountFields = metric
            )
        }

        /**
         * The fragment's fields follow "__typename" inline in the same object, mirroring the read
         * order.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.Account) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            AccountFragmentAdapters.Fields.toJson(writer, customScalarAdapters, value.accountFields)
        }
    }

    /**
     * Reads the signup-required branch. Its single "flowState" field is wrapped in b_2.b around
     * b_2.c, the same wrapping that NgpLoginAdapter uses for "ngpLogin".
     */
    object FlowStateAdapter : a_2<NgpLoginOperation.OnNGPSignupRequired> {
        @JvmField
        val fieldNames = listOf("flowState")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.OnNGPSignupRequired {
            var flowState: NgpLoginOperation.FlowState? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> flowState = b_2.b(b_2.c(TypenameFragmentAdapter, true)).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // There is no required-field report here, so an absent "flowState" leaves the value
            // null.
            return NgpLoginOperation.OnNGPSignupRequired(
                flowState = flowState
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.OnNGPSignupRequired) {
            writer.name("flowState")
            b_2.b(b_2.c(TypenameFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.flowState)
        }
    }

    /**
     * Reads a flow-state object in the same order as MetricAdapter: "__typename", then reader.f(),
     * then SignupFlowStateAdapters.SignupFlowStateAdapter on the same reader.
     */
    object TypenameFragmentAdapter : a_2<NgpLoginOperation.FlowState> {
        @JvmField
        val fieldNames = listOf("__typename")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.FlowState {
            var __typename: String? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.f()

            val signupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            // As in MetricAdapter, the report for a missing "__typename" follows the fragment
            // read.
            if (__typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }

            return NgpLoginOperation.FlowState(
                __typename = __typename,
                signupFlowState = signupFlowState
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.FlowState) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }

    /**
     * Reads a message object with one "value" field through b_2.i. An absent field leaves value
     * null, with no report.
     */
    object ValueAdapter : a_2<NgpLoginOperation.Message> {
        @JvmField
        val fieldNames = listOf("value")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.Message {
            var value: String? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpLoginOperation.Message(
                value = value
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.Message) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Entry adapter for the mutation's Data object. "ngpLogin" is optional, so a response without
     * it yields Data with ngpLogin null.
     */
    object NgpLoginAdapter : a_2<NgpLoginOperation.Data> {
        @JvmField
        val fieldNames = listOf("ngpLogin")

        const val FIELD_COUNT: Int = 8 

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.Data {
            var ngpLogin: NgpLoginOperation.NgpLogin? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> ngpLogin = b_2.b(b_2.c(LoginResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpLoginOperation.Data(
                ngpLogin = ngpLogin
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.Data) {
            writer.name("ngpLogin")
            b_2.b(b_2.c(LoginResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLogin)
        }
    }

    /**
     * Reads and writes the failure branch. fieldNames holds three names, and readFields maps index
     * 0 to "cause", index 1 to the message and index 2 to "__typename". The middle name is not a
     * literal; it comes from decryptString.
     */
    object LoginFailureAdapter : a_2<NgpLoginOperation.OnLoginFailure> {
        // Counters kept by the string obfuscation.
        private var decodeState = 0
        private var decodeSeed = 1
        /**
         * These three values enter the final XOR of every character decryptString produces, so
         * initKeys must set them before the first decode.
         */
        private var keyInt = 0
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private var branchState = 0
        private var staticSeed = 1
        private var branchSeed = 1
        private var staticState = 0

        @JvmField
        val fieldNames: List<String>

        const val FIELD_COUNT: Int = 8 

        /**
         * initKeys runs before decryptString because the decode reads the key fields. fieldNames
         * is assigned only after the decoded string is in decoded[0].
         */
        init {
            initKeys()
            // Color.red(0) is 0, so seed is -345565060, the same value writeFields computes with
            // Color.green(0).
            val seed = Color.red(0) - 345565060
            val mask = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(seed, "\u628c\ub17a\u7340\u35e9\ub730\uc409\u8966", "\u7c7f\u6718\uf3eb\u8afc", mask, "\u0000\u0000\u0000\u0000", decoded)
            // The decoded name is interned and placed second, so the index that reader.g0 returns
            // for it is 1.
            fieldNames = listOf("cause", (decoded[0] as String).intern(), "__typename")
            staticState = (staticSeed + 113) % 128
        }

        // Decodes an obfuscated string; each cipher step is a method resolved at run time.
        private fun decryptString(seed: Int, data: String, key: String, mask: Char, table: String, out: Array<Any?>) {
            // The key and table strings are copied into fresh arrays before changes, and the loop
            // rewrites them in place for each character. The data, key and table arguments are
            // literals, so every call starts from the same arrays.
            val tableSource = table.toCharArray()
            decodeState = (decodeSeed + 31) % 128
            decodeState = (decodeSeed + 45) % 128
            val keySource = key.toCharArray()
            val dataCheck = decodeSeed + 61
            decodeState = dataCheck % 128
            if (dataCheck % 2 != 0) {
                data.toCharArray()
                throw NullPointerException()
            }
            val dataChars = data.toCharArray()
            val state = CipherState()
            val keyChars = CharArray(keySource.size)
            val tableChars = CharArray(tableSource.size)
            System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
            System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
            // Only the first key character is mixed with mask, so two calls that pass different
            // masks start from different keys.
            keyChars[0] = (keyChars[0].code xor mask.code).toChar()
            // The table's third character is offset by seed truncated to a Char, which keeps its
            // low 16 bits.
            tableChars[2] = tableChars[2] + seed.toChar().code
            val output = CharArray(dataChars.size)
            // state.index is the output position. It goes from 0 to dataChars.size - 1, and each
            // pass writes exactly one character.
            state.index = 0
            while (state.index < dataChars.size) {
                // Each step looks up a method by a numeric id through MethodResolver.cached and,
                // if that returns null, through MethodResolver.resolve with arguments built from
                // platform calls. The Method is then invoked statically with a null receiver.
                val tableIndex = try {
                    val method = MethodResolver.cached(-725314182)
                        ?: MethodResolver.resolve(
                            java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 51,
                            java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
                            115 - TextUtils.indexOf("", '0', 0),
                            828126105,
                            false,
                            "D",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause lets the callee's own exception reach the caller.
                    throw e.cause ?: e
                }
                // A second resolved method, called with the same state, gives the slot in keyChars
                // and tableChars that this position rewrites.
                val swapIndex = try {
                    val method = MethodResolver.cached(2097700528)
                        ?: MethodResolver.resolve(
                            AndroidCharacter.getMirror('0').code + 4,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            116 - View.resolveSize(0, 0),
                            -1735329709,
                            false,
                            "z",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key has four characters, so index % 4 cycles through them. For example,
                // position 5 uses keyChars[1].
                val keyProduct = keyChars[state.index % 4].code * 32718
                val tableChar = tableChars[tableIndex]
                // The result of this call is discarded. Its arguments are the state, the scaled
                // key character and the table character.
                try {
                    val method = MethodResolver.cached(1229648665)
                        ?: MethodResolver.resolve(
                            52 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 116,
                            -1395501574,
                            false,
                            "C",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapProduct = keyChars[swapIndex].code * 32718
                val swapChar = tableChars[tableIndex]
                val swapped = try {
                    val method = MethodResolver.cached(-453600601)
                        ?: MethodResolver.resolve(
                            Color.alpha(0) + 52,
                            View.MeasureSpec.getSize(0).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 116,
                            24001604,
                            false,
                            "A",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, swapProduct, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key slots at swapIndex are rewritten here, so later positions read
                // the changed arrays.
                tableChars[swapIndex] = swapped
                // keyChars[swapIndex] now holds state.current and is read back at once as the
                // character mixed into the output.
                keyChars[swapIndex] = state.current
                val current = keyChars[swapIndex]
                val position = state.index
                // The output character is the XOR of that key character, the data character and
                // three terms built from the key fields. Conversion through toInt().toChar() keeps
                // only the low 16 bits.
                output[position] = (current.code.toLong() xor dataChars[position].code.toLong() xor
                        (keyLong xor 0xaae3c5b89bf57328uL.toLong()) xor
                        (keyInt.toLong() xor 0xaae3c5b89bf57328uL.toLong()).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0xaae3c5b89bf57328uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            // Callers read the result from out[0], casting it to String.
            out[0] = String(output)
        }

        /**
         * Sets the three key fields. init calls it before the first decryptString, and it can be
         * called again within the package to set them anew.
         */
        internal fun initKeys() {
            keyLong = -6132840870867274968L
            keyInt = -988965860
            keyChar = '\u7328'
        }

        /**
         * Delegates the actual parsing to readFields and updates branchSeed before and after it.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.OnLoginFailure {
            branchSeed = (branchState + 43) % 128
            val result = readFields(reader, customScalarAdapters)
            val check = branchState + 7
            branchSeed = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * "cause" and "__typename" are required and "message" is optional. Fields may arrive in
         * any order because each index just overwrites its variable.
         */
        fun readFields(reader: f_2, customScalarAdapters: z_2): NgpLoginOperation.OnLoginFailure {
            var cause: ErrorDetails? = null
            var failureValue: NgpLoginOperation.Message? = null
            var __typename: String? = null

            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> cause = ErrorDetailsAdapter.fromJson(reader, customScalarAdapters)

                    // The message is parsed through ValueAdapter wrapped in b_2.c and then b_2.b.
                    // Unlike the other wrappers in this file, b_2.c gets no second argument here.
                    1 -> failureValue = b_2.b(b_2.c(ValueAdapter)).fromJson(reader, customScalarAdapters)

                    2 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Missing required fields are passed to f_2.a only after the loop, "cause" first, so
            // with both missing "cause" is reported first.
            if (cause == null) {
                com.apollographql.apollo.api.f_2.a(reader, "cause")
            }

            if (__typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }

            return NgpLoginOperation.OnLoginFailure(
                cause = cause,
                message = failureValue,
                __typename = __typename
            )
        }

        /**
         * Delegates the writing to writeFields and updates branchState around the call.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.OnLoginFailure) {
            branchState = (branchSeed + 53) % 128
            writeFields(writer, customScalarAdapters, value)
            val check = branchSeed + 61
            branchState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes "cause", then the decoded message name, then "__typename", matching the index
         * order in fieldNames.
         */
        fun writeFields(writer: g_2, customScalarAdapters: z_2, value: NgpLoginOperation.OnLoginFailure) {
            branchState = (branchSeed + 39) % 128
            writer.name("cause")
            ErrorDetailsAdapter.toJson(writer, customScalarAdapters, value.cause)

            // The decode runs again on every write rather than reusing fieldNames[1]. Its seed
            // matches init's, but the mask here is Color.argb(0, 0, 0, 0) converted to a Char,
            // which is 0.
            val seed = -345565060 - Color.green(0)
            val mask = Color.argb(0, 0, 0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(seed, "\u628c\ub17a\u7340\u35e9\ub730\uc409\u8966", "\u7c7f\u6718\uf3eb\u8afc", mask, "\u0000\u0000\u0000\u0000", decoded)
            writer.name((decoded[0] as String).intern())
            // The message is written through the same wrapped ValueAdapter chain that readFields
            // uses.
            b_2.b(b_2.c(ValueAdapter)).toJson(writer, customScalarAdapters, value.message)

            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            val check = branchSeed + 89
            branchState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
