/*
 * Reads and writes the ngpLogout mutation response through a chain of adapter objects.
 * NgpLogoutAdapter handles the outer data object and hands its single field to
 * NgpLogoutResultAdapter. That adapter reads __typename and then, for each type-name check against
 * n_2.b that passes, calls reader.f() and lets LogoutSuccessAdapter or LogoutFailureAdapter read
 * the remaining fields. Writing walks the same chain in the other direction. LogoutSuccessAdapter
 * keeps counters in object fields that every call shares and changes, and it computes its second
 * field name with decrypt: once at class initialization, again on each read of a missing field,
 * and again on each write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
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
import com.netflix.mediaclient.reflect.MethodResolver as MethodRegistry
import com.decoder.state.DecodeCursor as IndexHolder
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.OnNGPLogoutFailure as LogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.OnNGPLogoutSuccess as LogoutSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.Data as NgpLogoutData
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation.NgpLogout as NgpLogoutResult

import java.lang.reflect.Method

import kotlin.math.sign

import p3.f_2
import p3.g_2

object NgpLogoutResponseAdapter {
    /**
     * Adapter for the top-level data object, whose only field is the nullable ngpLogout result.
     */
    object NgpLogoutAdapter : a_2<NgpLogoutData> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("ngpLogout")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLogoutData {
            return read(reader, customScalarAdapters)
        }

        fun read(reader: f_2, customScalarAdapters: z_2): NgpLogoutData {
            var ngpLogout: NgpLogoutResult? = null
            while (true) {
                // Each result of 0 from reader.g0 overwrites ngpLogout. The first other result
                // returns the data, so ngpLogout stays null if 0 never came back.
                when (reader.g0(RESPONSE_NAMES)) {
                    // The result adapter is wrapped by b_2.c with true and then by b_2.b. write
                    // uses the same wrapping, so both directions treat the field alike.
                    0 -> ngpLogout = b_2.b(b_2.c(NgpLogoutResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> return NgpLogoutData(
                        ngpLogout
                    )
                }
            }
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLogoutData) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: g_2, customScalarAdapters: z_2, value: NgpLogoutData) {
            writer.name("ngpLogout")
            // The name is written before the value is passed on, whether or not value.ngpLogout is
            // null.
            b_2.b(b_2.c(NgpLogoutResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLogout)
        }
    }

    /**
     * Adapter for the result object: it keeps __typename and fills each sub-object only when its
     * own type check passes.
     */
    object NgpLogoutResultAdapter : a_2<NgpLogoutResult> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLogoutResult {
            return read(reader, customScalarAdapters)
        }

        fun read(reader: f_2, customScalarAdapters: z_2): NgpLogoutResult {
            var __typename: String? = null

            // Reads until reader.g0 returns anything but 0; if index 0 comes back again, the last
            // value wins.
            loop@ while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both type checks below need __typename, so a missing value stops here with
            // IllegalStateException carrying the given message.
            checkNotNull(`__typename`) { "__typename was not found" }


            // n_2.b receives the type name, customScalarAdapters.c, the read __typename and
            // customScalarAdapters.d. reader.f() is called, and the success fields are read, only
            // when it returns true.
            val onNgpLogoutSuccess = if (n_2.b(n_2.f("NGPLogoutSuccess"), customScalarAdapters.c, `__typename`, customScalarAdapters.d, null)) {
                reader.f()
                LogoutSuccessAdapter.read(reader, customScalarAdapters)
            } else null

            // This check does not depend on the success check, so the result may hold neither, one
            // or both sub-objects, depending on what n_2.b returns.
            var onNgpLogoutFailure: LogoutFailure? = null
            if (n_2.b(n_2.f("NGPLogoutFailure"), customScalarAdapters.c, `__typename`, customScalarAdapters.d, null)) {
                reader.f()
                onNgpLogoutFailure = LogoutFailureAdapter.read(reader, customScalarAdapters)
            }

            return NgpLogoutResult(`__typename`, onNgpLogoutSuccess, onNgpLogoutFailure)
        }

        /**
         * Writes __typename first, then the fields of whichever sub-objects are non-null, in the
         * same success-then-failure order that read uses.
         */
        fun write(writer: g_2, customScalarAdapters: z_2, value: NgpLogoutResult) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLogoutSuccess != null) {
                LogoutSuccessAdapter.write(writer, customScalarAdapters, value.onNGPLogoutSuccess)
            }
            if (value.onNGPLogoutFailure != null) {
                LogoutFailureAdapter.write(writer, customScalarAdapters, value.onNGPLogoutFailure)
            }
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLogoutResult) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the failure case; __typename and reason are both read as fields of the same
     * object.
     */
    object LogoutFailureAdapter : a_2<LogoutFailure> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): LogoutFailure {
            return read(reader, customScalarAdapters)
        }

        fun read(reader: f_2, customScalarAdapters: z_2): LogoutFailure {
            var __typename: String? = null
            var reason: String? = null

            loop@ while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> reason = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Each field still null after the loop is passed by name, together with the reader, to
            // f_2.a, checking __typename before reason.
            if (__typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }
            if (reason == null) {
                com.apollographql.apollo.api.f_2.a(reader, "reason")
            }
            return LogoutFailure(__typename, reason)
        }

        /**
         * Writes the two fields in the order listed in RESPONSE_NAMES.
         */
        fun write(writer: g_2, customScalarAdapters: z_2, value: LogoutFailure) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("reason")
            b_2.a.toJson(writer, customScalarAdapters, value.reason)
        }
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: LogoutFailure) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the success case. Unlike the other adapters, it keeps mutable counters in the
     * object itself, so every call shares and changes them.
     */
    object LogoutSuccessAdapter : a_2<LogoutSuccess> {
        // Control-flow state; only decides whether the dead throwing branches are taken
        private var loopState = 0
        private var loopStateNext = 1
        private var decryptKey = 0L
        private var flowState = 1
        private lateinit var encryptedChars: CharArray
        private var initSeed = 0
        private var flowStateNext = 0
        private var initState = 0

        /**
         * Assigned once in init. Its second name comes from decrypt, so it depends on
         * initDecryptTable having set encryptedChars and decryptKey first.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        init {
            initState = 1
            // Must run before decrypt, which reads encryptedChars and decryptKey. If the lateinit
            // encryptedChars were still unset, decrypt would throw
            // UninitializedPropertyAccessException.
            initDecryptTable()
            val start = TextUtils.indexOf("", '0') + 1
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // length is 8 minus the sign of the zoom-controls timeout, so it is 7 when that
            // timeout is positive and 8 when it is zero.
            val length = 8 - zoomControlsTimeout.sign
            val pointLength = PointF.length(0.0f, 0.0f)
            // key is the sign of the point's length turned into a char: 0, 1, or 0xFFFF for -1.
            val key = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
            // intern returns the pooled instance of the decoded name, so equal names share one
            // String object.
            RESPONSE_NAMES = listOf("__typename", decrypt(start, length, key).intern())
            // initSeed is still 0 here, so initState becomes 25.
            initState = (initSeed + 25) % 128
        }

        @JvmStatic
        internal fun initDecryptTable() {
            encryptedChars = charArrayOf()
            decryptKey = 1976929430696219303L
        }

        // Rethrows the cause of a failed reflective call, or the failure itself when it has none
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string from encryptedChars through reflectively resolved methods;
        // the last resolved method advances counter.index
        private fun decrypt(start: Int, length: Int, key: Char): String {
            // Neither loop increments counter.index itself, so each pass relies on the reflective
            // call at its end to move the position forward.
            val counter = IndexHolder()
            val decoded = LongArray(length)
            counter.index = 0
            loopStateNext = (loopState + 63) % 128
            while (counter.index < length) {
                val index = counter.index
                // Chars are read starting at offset start, so start plus length must not exceed
                // the array size, or the read throws ArrayIndexOutOfBoundsException.
                val encrypted = encryptedChars[start + index]
                val seed = unwrapCause {
                    // The method is fetched by id, and it is resolved with the listed parameter
                    // type only when lookup returns null. Its Long result is the seed for the
                    // mixing step.
                    val method = MethodRegistry.lookup(1375921624) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodRegistry.resolve(
                            52 - TextUtils.getCapsMode("", 0, 0),
                            View.combineMeasuredStates(0, 0).toChar(),
                            117 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            -1214627013, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encrypted.code) as Long
                }
                // The second method combines the seed, the current position, decryptKey and the
                // code of key into the Long stored for this position.
                val mixed = unwrapCause {
                    val method = MethodRegistry.lookup(549369105) ?: run {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        MethodRegistry.resolve(
                            uptimeMillis.sign + 51,
                            TextUtils.indexOf("", "", 0).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 116,
                            -987360270, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, seed, index.toLong(), decryptKey, key.code) as Long
                }
                decoded[index] = mixed
                unwrapCause {
                    val method = MethodRegistry.lookup(1926261779)
                        ?: MethodRegistry.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 52,
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 116,
                            -1756837136, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                }
                // With loopState even, this makes loopStateNext odd, so state in the second loop
                // is even and the branch at its end runs. For example, loopState 0 gives 65 here
                // and 96 below.
                loopStateNext = (loopState + 65) % 128
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                // loopStateNext does not change inside this loop, so every pass computes the same
                // state and loopState ends up even again.
                val state = loopStateNext + 31
                loopState = state % 128
                if (state % 2 != 0) {
                    chars[index] = decoded[index].toInt().toChar()
                    unwrapCause {
                        val method = MethodRegistry.lookup(1926261779) ?: run {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            MethodRegistry.resolve(
                                packedPositionForGroup.sign + 52,
                                Color.blue(0).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 116,
                                -1756837136, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    }
                    // always throws ArithmeticException
                    val unreachable = 36 / 0
                    continue
                }
                // toInt().toChar() keeps the low 16 bits of the mixed value; for example, 0x10041
                // becomes 65601 and then 'A'.
                chars[index] = decoded[index].toInt().toChar()
                unwrapCause {
                    val method = MethodRegistry.lookup(1926261779)
                        ?: MethodRegistry.resolve(
                            51 - ImageFormat.getBitsPerPixel(0),
                            TextUtils.indexOf("", "").toChar(),
                            115 - TextUtils.indexOf("", '0', 0),
                            -1756837136, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(chars)
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): LogoutSuccess {
            // flowState starts at 1 and every path leaves it odd, so state is even (26 on the
            // first call) and read runs exactly once.
            val state = flowState + 25
            flowStateNext = state % 128
            if (state % 2 != 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            val success = read(reader, customScalarAdapters)
            val nextState = flowStateNext + 3
            flowState = nextState % 128
            // nextState is odd here (29 on the first call), which also leaves flowState odd for
            // the next call.
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return success
        }

        fun read(reader: f_2, customScalarAdapters: z_2): LogoutSuccess {
            var __typename: String? = null
            // detail receives the value at index 1 of RESPONSE_NAMES, the name that decrypt
            // produced in init.
            var detail: String? = null

            loop@ while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> detail = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (__typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }
            if (detail == null) {
                // The name reported for a missing detail is decoded again from its own arguments
                // rather than taken from RESPONSE_NAMES.
                val defaultSize = View.getDefaultSize(0, 0)
                val length = 7 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                com.apollographql.apollo.api.f_2.a(reader, decrypt(defaultSize, length, key).intern())
            }
            return LogoutSuccess(__typename, detail)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: LogoutSuccess) {
            // With flowState odd, state and parity come out even, so no exception follows write.
            // write itself resets flowState to an odd value.
            val state = flowState + 61
            flowStateNext = state % 128
            val parity = state % 2
            write(writer, customScalarAdapters, value)
            if (parity != 0) {
                throw NullPointerException()
            }
        }

        fun write(writer: g_2, customScalarAdapters: z_2, value: LogoutSuccess) {
            // Updates the shared counters even when called directly, keeping flowState odd and
            // flowStateNext even for later calls.
            flowState = (flowStateNext + 29) % 128
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7
            val key = View.MeasureSpec.getSize(0).toChar()
            // The second field name is decoded on every write. value.message is written under it,
            // while read stores the same field as detail.
            writer.name(decrypt(packedPositionType, length, key).intern())
            b_2.a.toJson(writer, customScalarAdapters, value.message)
            flowStateNext = (flowState + 1) % 128
        }
    }

}
