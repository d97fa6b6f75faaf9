/*
 * Converts the notifications-configuration GraphQL response between JSON and the query's data
 * classes, with one Adapter singleton per nested type. GameNotificationsAdapter reads the
 * top-level field and passes it to NotificationsConfigurationAdapter, which passes firebaseConfig
 * to FirebaseConfigResultAdapter. That adapter reads __typename first, then fills the success
 * branch through ProjectAdapter (built on ClientInfoAdapter and ProjectInfoAdapter) or the error
 * branch through FirebaseConfigAdapter, depending on checks of __typename. Each reader loops over
 * field indices from g0 until an index outside its RESPONSE_NAMES ends the object, and each writer
 * emits names in the same order. Only FirebaseConfigAdapter keeps mutable state: counters and a
 * char table that its decode routine uses to produce the one field name it reads and writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.decoder.state.DecodeCursor
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.ClientInfo
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.FirebaseConfig as FirebaseConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.Data as GameNotificationsData
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig as MessagingFirebaseConfig
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError as MessagingFirebaseConfigNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration as NotificationsConfiguration
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery.ProjectInfo
import p3.f_2
import p3.g_2
import java.lang.reflect.Method

/**
 * Holds no state of its own and only groups the nested adapter singletons, which refer to each
 * other directly by name.
 */
public object GameNotificationsResponseAdapter {

    /**
     * Maps the two string fields of a project-info object; both are required, so a response
     * lacking either never yields a ProjectInfo.
     */
    public object ProjectInfoAdapter : Adapter<ProjectInfo> {
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("projectId", "projectNumber")

        /**
         * Fills the fields in whatever order they arrive in the JSON. A field that appears twice
         * keeps its last value, because each branch simply overwrites the variable.
         */
        public fun readProjectInfo(reader: f_2, customScalarAdapters: CustomScalarAdapters): ProjectInfo {
            var projectId: String? = null
            var projectNumber: String? = null
            // The loop has no fixed count; it ends only when g0 returns an index with no branch
            // below, which marks the end of this object's known fields.
            while(true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> projectId = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> projectNumber = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Reached only when the loop ended without a projectId value; the field name is passed
            // so the reported problem names the exact missing key.
            if (projectId == null) {
                com.apollographql.apollo.api.f_2.a(reader, "projectId")
            }
            if (projectNumber == null) {
                com.apollographql.apollo.api.f_2.a(reader, "projectNumber")
            }
            // Both values have passed the null checks above by this point, so the data class is
            // built only from fields that were present.
            return ProjectInfo(projectId = projectId, projectNumber = projectNumber)
        }

        /**
         * Emits names and values in RESPONSE_NAMES order but opens and closes no object itself, so
         * the caller must already be inside the JSON object.
         */
        public fun writeProjectInfo(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ProjectInfo) {
            writer.name("projectId")
            b_2.a.toJson(writer, customScalarAdapters, `value`.projectId)
            writer.name("projectNumber")
            b_2.a.toJson(writer, customScalarAdapters, `value`.projectNumber)
        }

        /**
         * Adapter entry point; it only forwards, so the named read method can also be called
         * directly by sibling adapters without the interface.
         */
        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ProjectInfo {
            return readProjectInfo(reader, customScalarAdapters)
        }

        /**
         * Adapter entry point that forwards to the named write method.
         */
        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ProjectInfo) {
            writeProjectInfo(writer, customScalarAdapters, `value`)
        }
    }

    /**
     * Same pattern as ProjectInfoAdapter with three required string fields; any of them missing
     * stops the read before a ClientInfo is built.
     */
    public object ClientInfoAdapter : Adapter<ClientInfo> {
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("currentApiKey", "mobileSdkAppId", "androidPackageName")

        /**
         * Reads the three strings in any arrival order; unknown indices end the loop rather than
         * being skipped one by one.
         */
        public fun readClientInfo(reader: f_2, customScalarAdapters: CustomScalarAdapters): ClientInfo {
            var currentApiKey: String? = null
            var mobileSdkAppId: String? = null
            var androidPackageName: String? = null
            while(true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> currentApiKey = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> mobileSdkAppId = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> androidPackageName = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each required field is checked separately, so the name of the first absent field, in
            // list order, is the one passed on.
            if (currentApiKey == null) {
                com.apollographql.apollo.api.f_2.a(reader, "currentApiKey")
            }
            if (mobileSdkAppId == null) {
                com.apollographql.apollo.api.f_2.a(reader, "mobileSdkAppId")
            }
            if (androidPackageName == null) {
                com.apollographql.apollo.api.f_2.a(reader, "androidPackageName")
            }
            return ClientInfo(currentApiKey = currentApiKey, mobileSdkAppId = mobileSdkAppId,
                    androidPackageName = androidPackageName)
        }

        /**
         * Writes the three fields in list order inside an object the caller has opened.
         */
        public fun writeClientInfo(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ClientInfo) {
            writer.name("currentApiKey")
            b_2.a.toJson(writer, customScalarAdapters, `value`.currentApiKey)
            writer.name("mobileSdkAppId")
            b_2.a.toJson(writer, customScalarAdapters, `value`.mobileSdkAppId)
            writer.name("androidPackageName")
            b_2.a.toJson(writer, customScalarAdapters, `value`.androidPackageName)
        }

        /**
         * Forwards to readClientInfo.
         */
        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ClientInfo {
            return readClientInfo(reader, customScalarAdapters)
        }

        /**
         * Forwards to writeClientInfo.
         */
        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ClientInfo) {
            writeClientInfo(writer, customScalarAdapters, `value`)
        }
    }

    /**
     * Despite its name, this adapter maps the success branch of the config result, made of one
     * ClientInfo and one ProjectInfo object.
     */
    public object ProjectAdapter : Adapter<MessagingFirebaseConfig> {
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("clientInfo", "projectInfo")

        /**
         * Delegates each nested object to its own adapter, so a missing field inside clientInfo is
         * reported by ClientInfoAdapter before this method finishes.
         */
        public fun readMessagingFirebaseConfig(reader: f_2, customScalarAdapters: CustomScalarAdapters): MessagingFirebaseConfig {
            var clientInfo: ClientInfo? = null
            var projectInfo: ProjectInfo? = null
            while(true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // The nested adapter is wrapped by b_2.d with the same arguments on both the
                    // read and the write side, which keeps the two directions symmetric.
                    0 -> clientInfo = b_2.d(ClientInfoAdapter,
                            false, 1, null).fromJson(reader, customScalarAdapters)
                    1 -> projectInfo = b_2.d(ProjectInfoAdapter,
                            false, 1, null).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both nested objects are required; absence of either is handled here with its field
            // name.
            if (clientInfo == null) {
                com.apollographql.apollo.api.f_2.a(reader, "clientInfo")
            }
            if (projectInfo == null) {
                com.apollographql.apollo.api.f_2.a(reader, "projectInfo")
            }
            return MessagingFirebaseConfig(clientInfo = clientInfo, projectInfo = projectInfo)
        }

        /**
         * Also called directly by FirebaseConfigResultAdapter, which relies on it writing only
         * names and values into the already open parent object.
         */
        public fun writeMessagingFirebaseConfig(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: MessagingFirebaseConfig) {
            writer.name("clientInfo")
            b_2.d(ClientInfoAdapter, false, 1, null).toJson(writer, customScalarAdapters, `value`.clientInfo)
            writer.name("projectInfo")
            b_2.d(ProjectInfoAdapter, false, 1, null).toJson(writer, customScalarAdapters, `value`.projectInfo)
        }

        /**
         * Forwards to readMessagingFirebaseConfig.
         */
        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): MessagingFirebaseConfig {
            return readMessagingFirebaseConfig(reader, customScalarAdapters)
        }

        /**
         * Forwards to writeMessagingFirebaseConfig.
         */
        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: MessagingFirebaseConfig) {
            writeMessagingFirebaseConfig(writer, customScalarAdapters, `value`)
        }
    }

    /**
     * Maps the not-found error branch, which carries one string field read into its message. Its
     * field name is not a literal but is produced by decode at first use and on each write and
     * failed read.
     */
    public object FirebaseConfigAdapter : Adapter<MessagingFirebaseConfigNotFoundError> {
        // State counters used while decoding the protected strings.
        private var tickA: Int = 0

        /**
         * Like tickA, only ever assigned values reduced modulo 128, so it stays within 0..127.
         */
        private var tickB: Int = 1

        /**
         * Character table that decode reads from; loadChars must run before any decode call, which
         * the init block guarantees.
         */
        private var chars: CharArray? = null

        // Counters updated around every read and write.
        private var readWriteCounter: Int = 1

        /**
         * Updated together with readWriteCounter in fromJson, toJson and writeNotFoundError,
         * always modulo 128.
         */
        private var readWriteParity: Int = 0

        /**
         * Read only by the init block when it sets initCounter.
         */
        private var initSeed: Int = 0

        /**
         * Set once during initialisation from initSeed and not read by any shown method.
         */
        private var initCounter: Int = 1

        @JvmField
        public val RESPONSE_NAMES: List<String>

        /**
         * Runs once, on first use of the object. The table is loaded first because decode reads
         * it, and RESPONSE_NAMES is assigned here because its value comes from decode. The decoded
         * name is interned, so equal strings share one instance.
         */
        init {
            loadChars()
            val out: Array<Any?> = arrayOfNulls(1)
            decode(intArrayOf(), false, "", out)
            RESPONSE_NAMES = listOf((out[0] as String).intern())
            initCounter = (initSeed + 7) % 128
        }

        // Decodes a protected string from the shared char table and stores it in out[0].
        @JvmStatic
        private fun decode(params: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            // The mask string becomes one byte per character under ISO-8859-1, so maskBytes[i]
            // lines up with output position i.
            val maskBytes: ByteArray? = if (mask != null) {
                tickB = (tickA + 115) % 128
                mask.toByteArray(Charsets.ISO_8859_1)
            } else {
                null
            }
            val cursor = DecodeCursor()
            // params holds four values in a fixed order: start offset in the table, output length,
            // a per-character subtraction amount and a rotation count.
            val offset: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            val intType: Class<Int> = Int::class.javaPrimitiveType!!
            // The block returns a Throwable only on failure; on success it stores the result and
            // returns from decode itself, so the code after the block runs only for errors.
            val failure: Throwable = run decoding@ {
                var source: CharArray? = chars
                // Every table character is passed through a method fetched by id from MethodCache
                // and resolved on a miss. The results go into a new array, so the shared table
                // itself is left unchanged.
                if (source != null) {
                    val size: Int = source.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        val current: Char = source[i]
                        val mappedChar: Char = try {
                            val args: Array<Any?> = arrayOf(current.code)
                            // A cached Method is reused on later calls; resolve runs only when
                            // lookup returns null for this id.
                            var method: Any? = MethodCache.lookup(1376189743)
                            if (method == null) {
                                method = MethodCache.resolve(51
                                        - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                        116 - (ViewConfiguration.getLongPressTimeout() shr 16), -1214358580, false,
                                        "", arrayOf<Class<*>>(intType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Any failure, including a lookup that gives no usable Method, ends
                            // decoding and is rethrown after the block.
                            return@decoding e
                        }
                        mapped[i] = mappedChar
                    }
                    source = mapped
                }
                var result = CharArray(length)
                // Takes length characters starting at offset; offset plus length must lie within
                // the table, or arraycopy throws and decoding fails.
                System.arraycopy(source!!, offset, result, 0, length)
                // With a mask, each output character depends on the current character and on the
                // previous output character, starting from zero. A change anywhere therefore
                // alters every later position.
                if (maskBytes != null) {
                    val masked = CharArray(length)
                    cursor.index = 0
                    var previous: Char = '\u0000'
                    while (true) {
                        val index: Int = cursor.index
                        // The loop ends only when cursor.index reaches length, so progress depends
                        // entirely on the cursor call at the end of each pass.
                        if (index >= length) {
                            result = masked
                            break
                        }
                        // Mask byte 1 selects one two-argument mapping and any other byte selects
                        // a second one; both receive the current and previous character codes.
                        if (maskBytes[index] == 1.toByte()) {
                            val current: Char = result[index]
                            val maskedChar: Char = try {
                                // Arguments go in as current code first and previous code second,
                                // matching the declared parameter types (Int, Int).
                                val args: Array<Any?> = arrayOfNulls(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = MethodCache.lookup(2001965279)
                                if (method == null) {
                                    method = MethodCache.resolve(52
                                            - KeyEvent.normalizeMetaState(0), TextUtils.getTrimmedLength("").toChar(),
                                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 116, -1832176068,
                                            false, "", arrayOf<Class<*>>(intType, intType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                return@decoding e
                            }
                            masked[index] = maskedChar
                        } else {
                            // The branch for positions whose mask byte is not 1.
                            val current: Char = result[index]
                            val maskedChar: Char = try {
                                val args: Array<Any?> = arrayOfNulls(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = MethodCache.lookup(226957917)
                                if (method == null) {
                                    method = MethodCache.resolve(52 - Color.argb(0, 0, 0, 0),
                                            Color.argb(0, 0, 0, 0).toChar(), 116 - TextUtils.indexOf("", "", 0, 0),
                                            -400573250, false, "", arrayOf<Class<*>>(intType, intType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                return@decoding e
                            }
                            masked[index] = maskedChar
                        }
                        // Captured before the cursor moves, so the next position is chained to the
                        // character just written.
                        previous = masked[cursor.index]
                        // The resolved method moves the cursor on to the next position.
                        try {
                            // The same cursor object is passed twice, as both arguments of the
                            // resolved method.
                            val args: Array<Any?> = arrayOfNulls(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method: Any? = MethodCache.lookup(1685188380)
                            if (method == null) {
                                val nameLength: Int = (ViewConfiguration.getFadingEdgeLength() shr 16) + 52
                                val nameSeed: Char = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.resolve(nameLength, nameSeed,
                                        117 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        -2115417601, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            return@decoding e
                        }
                    }
                }
                // Rotates left by the given count: with length 5 and rotation 2, split is 3,
                // copy[0..1] lands at positions 3..4 and copy[2..4] at 0..2, so "abcde" becomes
                // "cdeab". Rotation must not exceed length, or split turns negative and arraycopy
                // throws.
                if (rotation > 0) {
                    tickA = (tickB + 3) % 128
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split: Int = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                    tickB = (tickA + 71) % 128
                }
                // Reverses the output, so "abc" becomes "cba"; both branches of the parity test
                // allocate the same array, so the tick does not change the result.
                if (reverse) {
                    val tick: Int = tickB + 99
                    tickA = tick % 128
                    val reversed: CharArray
                    if (tick % 2 != 0) {
                        reversed = CharArray(length)
                    } else {
                        reversed = CharArray(length)
                    }
                    cursor.index = 0
                    while (true) {
                        var index: Int = cursor.index
                        if (index >= length) {
                            break
                        }
                        // Position i takes the character mirrored from the end, index length - i -
                        // 1.
                        reversed[index] = result[length - index - 1]
                        index++
                        cursor.index = index
                    }
                    result = reversed
                }
                // Subtracts the shift from each character code, so with shift 3 a 'd' becomes 'a'.
                if (shift > 0) {
                    val tick: Int = tickB + 25
                    tickA = tick % 128
                    if (tick % 2 != 0) {
                        cursor.index = 1
                    } else {
                        cursor.index = 0
                    }
                    while (true) {
                        var index: Int = cursor.index
                        if (index >= length) {
                            break
                        }
                        result[index] = result[index] - params[2]
                        index++
                        cursor.index = index
                    }
                }
                // The only success exit: the finished characters become the string handed back
                // through out[0].
                out[0] = String(result)
                return
            }
            // Reflective calls wrap the called method's exception in one whose cause is the real
            // error, so the cause is rethrown when present and the wrapper otherwise.
            val cause: Throwable? = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        @JvmStatic
        private fun loadChars() {
            chars = CharArray(0)
        }

        /**
         * Writes the decoded field name and then the message into an object the caller has opened,
         * and advances the shared counters around the write.
         */
        public fun writeNotFoundError(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: MessagingFirebaseConfigNotFoundError) {
            readWriteCounter = (readWriteParity + 123) % 128
            val out: Array<Any?> = arrayOfNulls(1)
            decode(intArrayOf(), false, "", out)
            // Interning gives the written name the same instance as RESPONSE_NAMES' entry.
            writer.name((out[0] as String).intern())
            b_2.a.toJson(writer, customScalarAdapters, `value`.message)
            val tick: Int = readWriteCounter + 115
            readWriteParity = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Advances readWriteParity from readWriteCounter before reading and readWriteCounter from
         * readWriteParity after, keeping both within 0..127.
         */
        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): MessagingFirebaseConfigNotFoundError {
            val tick: Int = readWriteCounter + 11
            readWriteParity = tick % 128
            if (tick % 2 != 0) {
                readNotFoundError(reader, customScalarAdapters)
                throw NullPointerException()
            }
            val error: MessagingFirebaseConfigNotFoundError = readNotFoundError(reader, customScalarAdapters)
            readWriteCounter = (readWriteParity + 3) % 128
            return error
        }

        /**
         * Reads the message whenever g0 reports index 0 and stops on any other index. A duplicated
         * field keeps its last value.
         */
        public fun readNotFoundError(reader: f_2, customScalarAdapters: CustomScalarAdapters): MessagingFirebaseConfigNotFoundError {
            var fieldValue: String? = null
            while (reader.g0(RESPONSE_NAMES) == 0) {
                fieldValue = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // A present message returns at once, so decode runs on this path only when the field
            // was missing.
            if (fieldValue != null) {
                return MessagingFirebaseConfigNotFoundError(fieldValue)
            }
            // The field name is decoded again here, so the missing field is reported under the
            // same name the reader looked for.
            val out: Array<Any?> = arrayOfNulls(1)
            decode(intArrayOf(), false, "", out)
            com.apollographql.apollo.api.f_2.a(reader, (out[0] as String).intern())
        }

        /**
         * Wraps writeNotFoundError with counter updates before and after it.
         */
        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: MessagingFirebaseConfigNotFoundError) {
            readWriteParity = (readWriteCounter + 21) % 128
            writeNotFoundError(writer, customScalarAdapters, `value`)
            val tick: Int = readWriteParity + 35
            readWriteCounter = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Maps the object that wraps firebaseConfig. This is the one reader here with no missing-field
     * check, so a response without the field yields null.
     */
    public object NotificationsConfigurationAdapter : Adapter<NotificationsConfiguration> {
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("firebaseConfig")

        /**
         * The value passes through two b_2 wrappers around FirebaseConfigResultAdapter, which
         * parses the polymorphic result.
         */
        public fun readNotificationsConfiguration(reader: f_2, customScalarAdapters: CustomScalarAdapters): NotificationsConfiguration {
            var firebaseConfig: FirebaseConfigResult? = null
            while(true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> firebaseConfig = b_2.b(b_2.c(FirebaseConfigResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // firebaseConfig may still be null here, and the data class is built with it as is.
            return NotificationsConfiguration(firebaseConfig = firebaseConfig)
        }

        /**
         * Writes the same wrapped adapter used for reading, so a value read here can be written
         * back in the same form.
         */
        public fun writeNotificationsConfiguration(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: NotificationsConfiguration) {
            writer.name("firebaseConfig")
            b_2.b(b_2.c(FirebaseConfigResultAdapter, true)).toJson(writer, customScalarAdapters, `value`.firebaseConfig)
        }

        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NotificationsConfiguration {
            return readNotificationsConfiguration(reader, customScalarAdapters)
        }

        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: NotificationsConfiguration) {
            writeNotificationsConfiguration(writer, customScalarAdapters, `value`)
        }
    }

    /**
     * Reads the config result, whose shape depends on __typename, and keeps each recognised branch
     * in its own nullable property.
     */
    public object FirebaseConfigResultAdapter : Adapter<FirebaseConfigResult> {
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): FirebaseConfigResult {
            return readFirebaseConfigResult(reader, customScalarAdapters)
        }

        /**
         * Writes __typename first, then the fields of each non-null branch directly into the same
         * object, since the branch writers open no object of their own.
         */
        public fun writeFirebaseConfigResult(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: FirebaseConfigResult) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
            if (`value`.onNGPMessaging_FirebaseConfig != null) {
                ProjectAdapter.writeMessagingFirebaseConfig(writer, customScalarAdapters, `value`.onNGPMessaging_FirebaseConfig)
            }
            if (`value`.onNGPMessaging_FirebaseConfigNotFoundError != null) {
                FirebaseConfigAdapter.writeNotFoundError(writer, customScalarAdapters, `value`.onNGPMessaging_FirebaseConfigNotFoundError)
            }
        }

        /**
         * __typename must be read before any branch can be chosen; without it the method throws
         * rather than guessing a type.
         */
        public fun readFirebaseConfigResult(reader: f_2, customScalarAdapters: CustomScalarAdapters): FirebaseConfigResult {
            var asNGPMessagingFirebaseConfigNotFoundError: MessagingFirebaseConfigNotFoundError? = null
            var __typename: String? = null
            while(reader.g0(RESPONSE_NAMES) == 0) {
                __typename = b_2.a.fromJson(reader, customScalarAdapters)
            }
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            var asNGPMessagingFirebaseConfig: MessagingFirebaseConfig? = null
            // The two branch checks are independent if statements, so both branches are filled
            // when both checks pass and neither when none does.
            if (n_2.b(n_2.f("NGPMessaging_FirebaseConfig"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                // reader.f() is called immediately before each branch reader, so each branch
                // starts from the reader in the same way.
                reader.f()
                asNGPMessagingFirebaseConfig = ProjectAdapter.readMessagingFirebaseConfig(reader, customScalarAdapters)
            }
            if (n_2.b(n_2.f("NGPMessaging_FirebaseConfigNotFoundError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.f()
                asNGPMessagingFirebaseConfigNotFoundError = FirebaseConfigAdapter.readNotFoundError(reader, customScalarAdapters)
            }
            // A branch whose check failed stays null in the result.
            return FirebaseConfigResult(__typename = __typename, onNGPMessaging_FirebaseConfig = asNGPMessagingFirebaseConfig,
                    onNGPMessaging_FirebaseConfigNotFoundError = asNGPMessagingFirebaseConfigNotFoundError)
        }

        /**
         * Forwards to writeFirebaseConfigResult.
         */
        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: FirebaseConfigResult) {
            writeFirebaseConfigResult(writer, customScalarAdapters, `value`)
        }
    }

    /**
     * Top-level adapter for the query data; its one field holds the notifications configuration
     * object.
     */
    public object GameNotificationsAdapter : Adapter<GameNotificationsData> {
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("ngpCurrentGameNotificationsConfiguration")

        /**
         * Uses the same b_2.b and b_2.d wrapping of NotificationsConfigurationAdapter as the read
         * side.
         */
        public fun writeGameNotificationsData(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: GameNotificationsData) {
            writer.name("ngpCurrentGameNotificationsConfiguration")
            b_2.b(b_2.d(NotificationsConfigurationAdapter, false, 1, null)).toJson(writer, customScalarAdapters, `value`.ngpCurrentGameNotificationsConfiguration)
        }

        /**
         * Like the inner wrapper, it has no missing-field check, so a response without the field
         * gives data whose configuration is null.
         */
        public fun readGameNotificationsData(reader: f_2, customScalarAdapters: CustomScalarAdapters): GameNotificationsData {
            var ngpCurrentGameNotificationsConfiguration: NotificationsConfiguration? = null
            while(true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> ngpCurrentGameNotificationsConfiguration = b_2.b(b_2.d(NotificationsConfigurationAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GameNotificationsData(ngpCurrentGameNotificationsConfiguration = ngpCurrentGameNotificationsConfiguration)
        }

        /**
         * Entry point for the whole response; every nested adapter is reached from here.
         */
        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): GameNotificationsData {
            return readGameNotificationsData(reader, customScalarAdapters)
        }

        /**
         * Forwards to writeGameNotificationsData.
         */
        public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: GameNotificationsData) {
            writeGameNotificationsData(writer, customScalarAdapters, `value`)
        }
    }
}
