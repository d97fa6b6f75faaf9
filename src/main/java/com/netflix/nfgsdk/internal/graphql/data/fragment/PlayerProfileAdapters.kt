/*
 * Converts the player profile fragment between JSON and typed objects for the Apollo runtime, with
 * one adapter per nested object of the response. PlayerProfileAdapter reads an id plus optional
 * publicIdentity and profileIcon, and publicIdentity leads on to HandleAdapter. ProfileIconAdapter
 * reads __typename first, then rewinds the buffered reader to parse the same object again for each
 * inline fragment whose type condition matches. OnUnavailableErrorAdapter builds its single field
 * name through decode when the object is initialized, and builds it again in its write path and
 * when the field is missing on read. Its counters live on a singleton object, so every caller
 * shares them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.decoder.state.DecodeCursor
import com.netflix.mediaclient.reflection.ReflectionCache as MethodCache
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerProfile
import java.lang.reflect.Method

object PlayerProfileAdapters {

    object PlayerProfileAdapter: Adapter<PlayerProfile> {
        @JvmField
        val keys = listOf("", "publicIdentity", "profileIcon")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile {
            var primaryValue: String? = null
            var publicIdentity: PlayerProfile.PublicIdentity? = null
            var profileIcon: PlayerProfile.ProfileIcon? = null

            while (true) {
                when (reader.selectName(keys)) {
                    0 -> primaryValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() lets an explicit JSON null produce a null publicIdentity instead
                    // of failing inside the object adapter.
                    1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the object, which is what lets ProfileIconAdapter call
                    // rewind and read the same fields more than once.
                    2 -> profileIcon = ProfileIconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only the id is required; missing publicIdentity or profileIcon simply stay null.
            return PlayerProfile(
                id = primaryValue ?: missingField(reader, ""),
                publicIdentity = publicIdentity,
                profileIcon = profileIcon
            )
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile) {
            writer.name("")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("profileIcon")
            // The write side uses the same buffered wrapper as the read side, so both directions
            // handle profileIcon the same way.
            ProfileIconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
        }
    }

    object PublicIdentityAdapter: Adapter<PlayerProfile.PublicIdentity> {
        @JvmField
        val keys = listOf("handle")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile.PublicIdentity {
            var handle: PlayerProfile.Handle? = null

            while (true) {
                when (reader.selectName(keys)) {
                    // The handle can be null at two levels: the field may be absent, or present
                    // with a JSON null.
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerProfile.PublicIdentity(
                handle = handle
            )
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile.PublicIdentity) {
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    object HandleAdapter: Adapter<PlayerProfile.Handle> {
        @JvmField
        val keys = listOf("fullHandle")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile.Handle {
            var fullHandle: String? = null

            while (true) {
                when (reader.selectName(keys)) {
                    // NullableStringAdapter accepts a JSON null, so a handle object can exist with
                    // no fullHandle.
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerProfile.Handle(
                fullHandle = fullHandle
            )
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    object ProfileIconAdapter: Adapter<PlayerProfile.ProfileIcon> {
        @JvmField
        val keys = listOf("__typename")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile.ProfileIcon {
            var typenameOrNull: String? = null

            while (true) {
                when (reader.selectName(keys)) {
                    // Only __typename is collected here. The loop stops at the first name outside
                    // keys, and the later rewind is what brings the other fields back into reach.
                    0 -> typenameOrNull = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            val typename = typenameOrNull

            // The type conditions below cannot be evaluated without a typename, so check throws
            // IllegalStateException instead of guessing.
            check(typename != null) {
                "__typename was not found"
            }

            // evaluate tests the typename against this inline fragment's type condition, taking
            // the false variables and deferred fragments into account. For example, a typename of
            // NGPPlayer_ProfileIcon fills onProfileIcon, fails the second test, and leaves
            // onUnavailableError null.
            val onProfileIcon = if (possibleTypes("NGPPlayer_ProfileIcon").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind puts the buffered reader back at the start of the object, so the fragment
                // adapter sees __typename and all sibling fields again.
                reader.rewind()
                OnProfileIconAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val onUnavailableError = if (possibleTypes("NGPPlayer_ProfileIconUnavailableError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // This calls read directly, the same parsing routine that
                // OnUnavailableErrorAdapter.fromJson delegates to.
                OnUnavailableErrorAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }

            // The typename is kept alongside both fragment results; a typename matching neither
            // condition yields a ProfileIcon with both fragments null.
            return PlayerProfile.ProfileIcon(
                __typename = typename,
                onNGPPlayerProfileIcon = onProfileIcon,
                onNGPPlayerProfileIconUnavailableError = onUnavailableError
            )
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile.ProfileIcon) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same JSON object right after __typename, with no nested
            // name, so only non-null fragments add fields.
            if(value.onNGPPlayerProfileIcon != null) {
                OnProfileIconAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerProfileIcon!!)
            }
            if(value.onNGPPlayerProfileIconUnavailableError != null) {
                OnUnavailableErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayerProfileIconUnavailableError!!)
            }
        }
    }

    object OnProfileIconAdapter: Adapter<PlayerProfile.OnNGPPlayerProfileIcon> {
        @JvmField
        val keys = listOf("url")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile.OnNGPPlayerProfileIcon {
            var url: Any? = null

            while (true) {
                when (reader.selectName(keys)) {
                    // url is a custom scalar read as an untyped value; if it is absent, the object
                    // fails through missingField below.
                    0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerProfile.OnNGPPlayerProfileIcon(
                url = url ?: missingField(reader, "url")
            )
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile.OnNGPPlayerProfileIcon) {
            writer.name("url")
            AnyAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object OnUnavailableErrorAdapter: Adapter<PlayerProfile.OnNGPPlayerProfileIconUnavailableError> {
        /**
         * These Int fields are step counters kept modulo 128 and rewritten on many calls; as
         * members of a singleton object, they are shared by every read and write.
         */
        private var decodeStep = 0
        private var decodeRound = 1
        private var decodeKey = 0
        private var writeStep = 0
        private var initSeed = 0
        private var decodeFromChars = false
        /**
         * decodeTable is the character table that decode indexes into, decodeKey is the input for
         * the value subtracted from each character, and the two flags choose which argument decode
         * reads.
         */
        private var decodeTable: CharArray? = null
        private var readStep = 0
        private var decodeFromBytes = false
        private var initStep = 0

        @JvmField
        val keys: List<String>

        /**
         * This runs once, when the object is first used. It sets up the table and flags, then
         * decodes the field name into keys, so keys is filled before read or write can use it.
         */
        init {
            initStep = 1
            readStep = 1
            initDecodeTable()
            val offset = View.resolveSize(0, 0) + 127
            val result = arrayOfNulls<Any>(1)
            decode(null, null, "", offset, result)
            // intern() returns the canonical String instance, so every decoded copy of the name is
            // the same object.
            keys = listOf((result[0] as String).intern())
            initStep = (initSeed + 19) % 128
        }

        // Rebuilds an obfuscated string from the decode table and stores it in out[0].
        private fun decode(chars: String?, codes: IntArray?, bytes: String?, offset: Int, out: Array<Any?>) {
            decodeStep = (decodeRound + 81) % 128
            val byteArray = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charArray: CharArray?
            if (chars != null) {
                decodeRound = (decodeStep + 69) % 128
                charArray = chars.toCharArray()
            } else {
                charArray = null
            }
            val cursor = DecodeCursor()
            // If a table is set, each of its characters first goes through a reflectively resolved
            // static method taking an int. The mapped copy replaces table for this call only, and
            // decodeTable itself is left unchanged.
            var table = decodeTable
            if (table != null) {
                decodeStep = (decodeRound + 103) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    mapped[i] = try {
                        val method = MethodCache.lookup(1375862042)
                            ?: MethodCache.resolve(View.getDefaultSize(0, 0) + 52, View.combineMeasuredStates(0, 0).toChar(),
                                TextUtils.indexOf("", "", 0) + 116, -1214686215, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The value subtracted from every output character comes from passing decodeKey
            // through a second reflectively resolved method.
            val key = try {
                val method = MethodCache.lookup(1375802460)
                    ?: MethodCache.resolve(52 - View.MeasureSpec.getMode(0), (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 116, -1214664001, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                (method as Method).invoke(null, decodeKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The source is chosen in this order: bytes when decodeFromBytes is set, otherwise
            // chars when decodeFromChars is set, otherwise codes. initDecodeTable sets both flags,
            // so with those settings the byte branch runs and chars and codes go unused.
            if (decodeFromBytes) {
                cursor.length = byteArray!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        out[0] = String(decoded)
                        return
                    }
                    end--
                    decoded[index] = table!![byteArray[end - index] + offset] - key
                    try {
                        // The cursor is advanced by a reflectively resolved method that receives
                        // the cursor twice. The loop only exits through the index check above, so
                        // that call must move cursor.index forward.
                        var method = MethodCache.lookup(-615618553)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodCache.resolve(51
                                    - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                116 - View.MeasureSpec.makeMeasureSpec(0, 0), 1054265060, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (decodeFromChars) {
                cursor.length = charArray!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        break
                    }
                    decodeRound = (decodeStep + 105) % 128
                    end--
                    decoded[index] = table!![charArray[end - index].code - offset] - key
                    try {
                        val method = MethodCache.lookup(-615618553)
                            ?: MethodCache.resolve(MotionEvent.axisFromString("") + 53,
                                KeyEvent.keyCodeFromString("").toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 116, 1054265060,
                                false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeRound = (decodeStep + 119) % 128
                }
                out[0] = String(decoded)
                return
            }
            // In the codes branch, the loop advances cursor.index itself instead of going through
            // the reflective call.
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                var index = cursor.index
                var end = cursor.length
                if (index >= end) {
                    break
                }
                end--
                decoded[index] = table!![codes[end - index] - offset] - key
                index++
                cursor.index = index
            }
            val text = String(decoded)
            val step = decodeRound + 77
            decodeStep = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        /**
         * Both flags are set here, so every decode call in this object reads from its bytes
         * argument.
         */
        private fun initDecodeTable() {
            decodeTable = charArrayOf()
            decodeKey = 1437220831
            decodeFromChars = true
            decodeFromBytes = true
        }

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile.OnNGPPlayerProfileIconUnavailableError {
            val step = writeStep + 65
            readStep = step % 128
            if (step % 2 == 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            // Parsing is delegated to read, which also serves ProfileIconAdapter directly.
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile.OnNGPPlayerProfileIconUnavailableError) {
            // toJson only updates the shared counters around write; write produces all of the JSON
            // output.
            writeStep = (readStep + 41) % 128
            write(writer, customScalarAdapters, value)
            writeStep = (readStep + 123) % 128
        }

        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
                PlayerProfile.OnNGPPlayerProfileIconUnavailableError {
            var text: String? = null

            while (true) {
                // keys holds the single decoded name, so only that field is picked up and the loop
                // ends at any other name.
                when (reader.selectName(keys)) {
                    0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // When the message is present it is returned directly. Otherwise the field name is
            // decoded again below so that missingField can report it, and missingField then
            // throws.
            if (text != null) {
                return PlayerProfile.OnNGPPlayerProfileIconUnavailableError(
                    message = text
                )
            }
            val offset = 127 - TextUtils.indexOf("", "")
            val result = arrayOfNulls<Any>(1)
            decode(null, null, "", offset, result)
            missingField(reader, (result[0] as String).intern())
        }

        /**
         * The decoded field name is emitted and then the message as a plain string, inside
         * whatever object the caller has open; ProfileIconAdapter relies on this to write fragment
         * fields in place.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile.OnNGPPlayerProfileIconUnavailableError) {
            readStep = (writeStep + 113) % 128
            val offset = Drawable.resolveOpacity(0, 0) + 127
            val result = arrayOfNulls<Any>(1)
            decode(null, null, "", offset, result)
            // The name is built the same way as in init, with the same decode call, so writing
            // uses the same field name that read looks for.
            writer.name((result[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            val step = writeStep + 1
            readStep = step % 128
            if (step % 2 == 0) {
                val unreachable = 1 / 0
            }
        }
    }
}
