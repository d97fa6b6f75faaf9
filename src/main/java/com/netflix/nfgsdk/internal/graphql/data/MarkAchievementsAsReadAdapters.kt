/*
 * Converts the JSON of an achievement mark-as-read mutation response into
 * UnlockedMarkAsReadMutation models and back. UnlockedMarkAsReadAdapter reads the required list
 * under ngpAchievement_unlockedMarkAsRead and passes each element to ResultAdapter. ResultAdapter
 * reads __typename, and for each of three result types whose check passes, it resets the reader
 * and hands the same object to MarkAsReadAdapter, UnknownAchievementErrorAdapter or
 * AchievementNameAdapter. Writing mirrors this, with each present branch adding its fields after
 * __typename. The two error adapters build their second field name at init through a decode
 * routine that calls methods found at run time through MethodCache, and they keep mutable counters
 * that change on every read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.decoder.state.DecodeCursor as CipherCursor
import com.cipher.runtime.CipherState
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate as UnlockedMarkAsReadMutation
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import p3.f_2
import p3.g_2
import java.lang.reflect.Method

object MarkAchievementsAsReadAdapters {
	/**
	 * Reads and writes one polymorphic entry, picking its fields by `__typename`.
	 */
	object ResultAdapter : Adapter<UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead> {
		/**
		 * The only key read by the typename loop, at index 0.
		 */
		@JvmField
		val names: List<String> = listOf("__typename")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead = this.readValue(reader, customScalarAdapters)

		fun readValue(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead {
			var value: String? = null
			// The loop ends on the first result that is not 0, and a repeated __typename key
			// leaves the last value read.
			while (reader.g0(this.names) == 0) {
				value = b_2.a.fromJson(reader, customScalarAdapters)
			}
			// A missing __typename is fatal here, because every branch below is chosen from it.
			if (value == null) {
				throw IllegalStateException("__typename was not found")
			}
			var markAsReadSuccess: UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess? = null
			// The three checks are separate ifs, so every branch whose check passes reads the
			// object again from its start, and the result may hold more than one non-null branch.
			if (n_2.b(n_2.f("NGPAchievement_MarkAsReadSuccess"), customScalarAdapters.c, value, customScalarAdapters.d, null)) {
				reader.f()
				markAsReadSuccess = MarkAsReadAdapter.readValue(reader, customScalarAdapters)
			}
			var unknownAchievementError: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError? = null
			if (n_2.b(n_2.f("NGPAchievement_UnknownAchievementError"), customScalarAdapters.c, value, customScalarAdapters.d, null)) {
				reader.f()
				unknownAchievementError = UnknownAchievementErrorAdapter.readValue(reader, customScalarAdapters)
			}
			var achievementLockedError: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError? = null
			if (n_2.b(n_2.f("NGPAchievement_AchievementLockedError"), customScalarAdapters.c, value, customScalarAdapters.d, null)) {
				reader.f()
				achievementLockedError = AchievementNameAdapter.readValue(reader, customScalarAdapters)
			}
			// The arguments are passed by position: typename, success, unknown-name error, then
			// locked error.
			return UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead(value, markAsReadSuccess, unknownAchievementError, achievementLockedError)
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead) = this.writeValue(writer, customScalarAdapters, value)

		/**
		 * Writes the non-null branches in a fixed order (success, unknown-name error, locked
		 * error), all into the one object after __typename, which matches how readValue took them
		 * from that same object.
		 */
		fun writeValue(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
			writer.name("__typename")
			b_2.a.toJson(writer, customScalarAdapters, value.__typename)
			if (value.onNGPAchievement_MarkAsReadSuccess != null) {
				MarkAsReadAdapter.writeValue(writer, customScalarAdapters, value.onNGPAchievement_MarkAsReadSuccess!!)
			}

			if (value.onNGPAchievement_UnknownAchievementError != null) {
				UnknownAchievementErrorAdapter.writeValue(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError!!)
			}

			if (value.onNGPAchievement_AchievementLockedError != null) {
				AchievementNameAdapter.writeValue(writer, customScalarAdapters, value.onNGPAchievement_AchievementLockedError!!)
			}
		}
	}

	/**
	 * Reads and writes the response data holding the `ngpAchievement_unlockedMarkAsRead` list.
	 */
	object UnlockedMarkAsReadAdapter : Adapter<UnlockedMarkAsReadMutation.Data> {
		/**
		 * The single top-level key that readValue accepts, at index 0.
		 */
		@JvmField
		val name: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.Data =
			this.readValue(reader, customScalarAdapters)

		fun readValue(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.Data {
			var list: List<UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead>? = null
			// Each list element is read as an object by ResultAdapter. A repeated key replaces the
			// whole list.
			while (reader.g0(this.name) == 0) {
				list = b_2.a(b_2.c(ResultAdapter, true)).fromJson(reader, customScalarAdapters)
			}

			// The list is required: when it is absent, com.apollographql.apollo.api.f_2.a is
			// called in place of a return, so no Data is built.
			if (list == null) {
				com.apollographql.apollo.api.f_2.a(reader, "ngpAchievement_unlockedMarkAsRead")
			} else {
				return UnlockedMarkAsReadMutation.Data(list)
			}
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.Data) = this.writeValue(writer, customScalarAdapters, value)

		/**
		 * Always writes the key and the full list, using the same list and object wrappers as
		 * readValue.
		 */
		fun writeValue(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.Data) {
			writer.name("ngpAchievement_unlockedMarkAsRead")
			b_2.a(b_2.c(ResultAdapter, true)).toJson(
				writer,
				customScalarAdapters,
				value.ngpAchievement_unlockedMarkAsRead
			)
		}
	}

	/**
	 * Reads and writes the `NGPAchievement_AchievementLockedError` fields.
	 */
	object AchievementNameAdapter : Adapter<UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError> {
		// Counters of the obfuscator's inserted branches.
		private var cipherRound = 0
		private var cipherStep = 1
		/**
		 * Set by initCipherTable before decode reads it. decode maps a local copy and leaves this
		 * field as it is.
		 */
		private var cipherTable: CharArray? = null
		private var initSeed = 1
		private var readState = 0
		private var writeState = 1

		/**
		 * Holds the key names for readValue in index order: achievementName at 0, and at 1 the
		 * name decoded during init.
		 */
		@JvmField
		val names: List<String>
		private var initState = 0

		/**
		 * initCipherTable must run before decode, because decode reads cipherTable. names is
		 * assigned only after decode has filled out[0].
		 */
		init {
			initCipherTable()
			val key = intArrayOf()
			val out = arrayOfNulls<Any>(1)
			decode(key, false, "", out)
			names = listOf("achievementName", (out[0] as String).intern())
			// initSeed is 1 and the shown code never changes it, so i is 4, initState becomes 4,
			// and the parity check does not throw.
			val i = initSeed + 3
			initState = i % 128
			if (i % 2 != 0) {
				throw NullPointerException()
			}
		}

		@JvmStatic
		internal fun initCipherTable() {
			cipherTable = charArrayOf()
		}

		/**
		 * Decodes an obfuscated string from the cipher table into `out[0]`.
		 */
		@JvmStatic
		private fun decode(key: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
			val maskBytes = mask?.toByteArray(charset("ISO-8859-1"))
			val cursor = CipherCursor()
			// key must hold at least four ints: start offset, length, shift and rotation, in that
			// order.
			val start = key[0]
			val length = key[1]
			val shift = key[2]
			val rotation = key[3]
			var table = cipherTable
			val intType: Class<Int> = Int::class.javaPrimitiveType!!
			// When the table is present, every char is mapped through a method that
			// MethodCache.lookup returns or, on a miss, MethodCache.resolve builds from the given
			// arguments.
			if (table != null) {
				val decoded = CharArray(table.size)
				for (i in table.indices) {
					cipherRound = (cipherStep + 83) % 128
					val c = table[i]
					val charValue = try {
						var method = MethodCache.lookup(1376189743)
						if (method == null) {
							method = MethodCache.resolve(
								ExpandableListView.getPackedPositionType(0L) + 52,
								(-1 - TextUtils.indexOf("", '0', 0)).toChar(),
								TextUtils.lastIndexOf("", '0', 0) + 117,
								-1214358580, false, "",
								arrayOf<Class<*>>(intType)
							)
						}
						(method as Method).invoke(null, c.code) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps anything the target throws in an
						// InvocationTargetException, so the cause is rethrown to surface the
						// original exception.
						throw e.cause ?: e
					}
					decoded[i] = charValue
				}
				table = decoded
			}
			var chars = CharArray(length)
			// Takes length chars from the table, starting at start, and all later steps work on
			// this slice only.
			System.arraycopy(table, start, chars, 0, length)
			// A mask byte of 1 at a position selects the first resolved method, and any other byte
			// selects the second. Both methods take the current char and the previous output char,
			// so each output char depends on the one before it.
			if (maskBytes != null) {
				val masked = CharArray(length)
				cursor.index = 0
				var previous = '\u0000'
				while (true) {
					val position = cursor.index
					if (position >= length) {
						chars = masked
						break
					}
					if (maskBytes[position].toInt() == 1) {
						val current = chars[position]
						val charValue = try {
							var method = MethodCache.lookup(2001965279)
							if (method == null) {
								val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
								method = MethodCache.resolve(
									(if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51,
									TextUtils.indexOf("", "").toChar(),
									115 - TextUtils.indexOf("", '0', 0, 0),
									-1832176068, false, "",
									arrayOf<Class<*>>(intType, intType)
								)
							}
							(method as Method).invoke(null, current.code, previous.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						masked[position] = charValue
					} else {
						val current = chars[position]
						val charValue = try {
							var method = MethodCache.lookup(226957917)
							if (method == null) {
								val elapsedRealtime = SystemClock.elapsedRealtime()
								method = MethodCache.resolve(
									53 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
									(ViewConfiguration.getTapTimeout() shr 16).toChar(),
									TextUtils.indexOf("", '0') + 117,
									-400573250, false, "",
									arrayOf<Class<*>>(intType, intType)
								)
							}
							(method as Method).invoke(null, current.code, previous.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						masked[position] = charValue
					}
					previous = masked[cursor.index]
					// The cursor only moves forward through this resolved call, so the loop ends
					// when that call brings cursor.index to length.
					try {
						var method = MethodCache.lookup(1685188380)
						if (method == null) {
							method = MethodCache.resolve(
								51 - KeyEvent.getModifierMetaStateMask().toByte(),
								(KeyEvent.getMaxKeyCode() shr 16).toChar(),
								TextUtils.indexOf("", "") + 116,
								-2115417601, false, "",
								arrayOf<Class<*>>(Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, cursor, cursor)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
			}
			// Rotates left by rotation. For example, "abcde" with length 5 and rotation 2 gives
			// split 3, so copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2], giving
			// "cdeab".
			if (rotation > 0) {
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				val split = length - rotation
				System.arraycopy(copy, 0, chars, split, rotation)
				System.arraycopy(copy, rotation, chars, 0, split)
			}
			// cipherStep stays 1 in the shown code, so step is 18 and even, and only the plain
			// reverse at the end of the loop runs. For example, "abc" becomes "cba".
			if (reverse) {
				val reversed = CharArray(length)
				cursor.index = 0
				while (true) {
					var position = cursor.index
					if (position >= length) {
						break
					}
					val step = cipherStep + 17
					cipherRound = step % 128
					if (step % 2 != 0) {
						reversed[position] = chars[length % position]
						cursor.index = position shl 1
						continue
					}
					reversed[position] = chars[length - position - 1]
					position++
					cursor.index = position
				}
				cipherRound = (cipherStep + 71) % 128
				chars = reversed
			}
			// Subtracts key[2], which is the same value as shift, from every char. For example,
			// 'd' with shift 3 becomes 'a'.
			if (shift > 0) {
				cursor.index = 0
				while (true) {
					var position = cursor.index
					if (position >= length) {
						break
					}
					chars[position] = chars[position] - key[2]
					position++
					cursor.index = position
					cipherRound = (cipherStep + 117) % 128
				}
			}
			out[0] = String(chars)
		}

		/**
		 * The counters are shared by reads and writes, so whether the parity check after readValue
		 * throws depends on the calls made before. With writeState at its first value of 1, i is
		 * 108, which is even, and the result is returned.
		 */
		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError {
			readState = (writeState + 105) % 128
			val result = this.readValue(reader, customScalarAdapters)
			val i = writeState + 107
			readState = i % 128
			if (i % 2 != 0) {
				throw NullPointerException()
			}
			return result
		}

		/**
		 * Reads achievementName as a required string and the decoded second key as a possibly null
		 * string. The loop is left only by returning or through the required-field call on the
		 * first result that is neither 0 nor 1.
		 */
		fun readValue(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError {
			var achievementName: String? = null
			var detail: String? = null
			while (true) {
				when (reader.g0(this.names)) {
					0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
					1 -> detail = b_2.i.fromJson(reader, customScalarAdapters)
					else -> {
						if (achievementName == null) {
							com.apollographql.apollo.api.f_2.a(reader, "achievementName")
						} else {
							return UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError(achievementName, detail)
						}
					}
				}
			}
		}

		/**
		 * With readState at its first value of 0, writeState becomes 121 and then i is 85, which
		 * is odd, so the even branch is skipped. Earlier reads change readState and so change
		 * these outcomes.
		 */
		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError) {
			writeState = (readState + 121) % 128
			this.writeValue(writer, customScalarAdapters, value)
			val i = readState + 85
			writeState = i % 128
			if (i % 2 == 0) {
				val unused = 62 / 0
			}
		}

		/**
		 * Decodes the second key name again on every call, with the same arguments as init, and
		 * writes value.message under it right after achievementName.
		 */
		fun writeValue(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError) {
			writeState = (readState + 85) % 128
			writer.name("achievementName")
			b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
			val key = intArrayOf()
			val out = arrayOfNulls<Any>(1)
			decode(key, false, "", out)
			writer.name((out[0] as String).intern())
			b_2.i.toJson(writer, customScalarAdapters, value.message)
			// With readState at 0, i is 23, which is odd, so the write returns normally.
			val i = readState + 23
			writeState = i % 128
			if (i % 2 == 0) {
				throw NullPointerException()
			}
		}
	}

	/**
	 * Reads and writes the `NGPAchievement_UnknownAchievementError` fields.
	 */
	object UnknownAchievementErrorAdapter : Adapter<UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError> {
		// Counters of the obfuscator's inserted branches.
		private var cipherRound = 0
		private var cipherStep = 1
		private var primaryState = 0
		private var secondaryState = 1
		/**
		 * Set by initCipherKey, and feeds both the expand call and every per-char call in decode,
		 * so it must be set before decode runs.
		 */
		private var cipherKey = 0L
		private var initSeed = 0

		/**
		 * Key names in index order: achievementName at 0, and at 1 the name decoded during init.
		 */
		@JvmField
		val measurement: List<String>
		private var initState = 1

		/**
		 * initCipherKey must come first, because decode reads cipherKey. The list is built only
		 * after decode has filled out[0].
		 */
		init {
			initCipherKey()
			val offset = -1 - ExpandableListView.getPackedPositionChild(0L)
			val out = arrayOfNulls<Any>(1)
			decode("", offset, out)
			measurement =
				listOf("achievementName", (out[0] as String).intern())
			// initSeed stays 0 in the shown code, so i is 97, which is odd, and the even branch is
			// skipped.
			val i = initSeed + 97
			initState = i % 128
			if (i % 2 == 0) {
				val unused = 23 / 0
			}
		}

		/**
		 * Decodes an obfuscated string into `out[0]`.
		 */
		@JvmStatic
		private fun decode(encoded: String?, offset: Int, out: Array<Any?>) {
			val chars: CharArray?
			if (encoded != null) {
				cipherRound = (cipherStep + 85) % 128
				chars = encoded.toCharArray()
			} else {
				chars = null
			}
			val state = CipherState()
			// The first four chars of expanded act as a header: each later char is XORed with
			// header char position % 4 and then mapped by a resolved method using its index after
			// the header and cipherKey.
			val expanded = CipherState.expand(cipherKey xor 0xba6914017a159177uL.toLong(), chars, offset)
			state.position = 4
			while (true) {
				val position = state.position
				if (position >= expanded.size) {
					break
				}
				val relative = position - 4
				state.offset = relative
				val mixed = (expanded[position].code xor expanded[position % 4].code).toLong()
				val index = relative.toLong()
				val key = cipherKey
				val charValue = try {
					var method = MethodCache.lookup(297402556)
					if (method == null) {
						val nameLength = KeyEvent.getModifierMetaStateMask().toByte() + 53
						val nameStart = (Color.rgb(0, 0, 0) + 16777216).toChar()
						val modifiers = 116 - (Process.myPid() shr 22)
						val longType: Class<Long> = Long::class.javaPrimitiveType!!
						method = MethodCache.resolve(
							nameLength, nameStart, modifiers, -199055777, false, "",
							arrayOf<Class<*>>(longType, longType, longType)
						)
					}
					(method as Method).invoke(null, mixed, index, key) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				expanded[position] = charValue
				// The resolved call on state is the only thing that moves state.position, so the
				// loop ends when that call takes it past the end of expanded.
				try {
					var method = MethodCache.lookup(-1404411921)
					if (method == null) {
						method = MethodCache.resolve(
							52 - TextUtils.indexOf("", "", 0, 0),
							Color.alpha(0).toChar(),
							KeyEvent.normalizeMetaState(0) + 116,
							1238563084, false, "",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				cipherRound = (cipherStep + 99) % 128
			}
			// The four header chars are dropped, so an expanded array of 10 chars gives a 6-char
			// string.
			out[0] = String(expanded, 4, expanded.size - 4)
		}

		@JvmStatic
		internal fun initCipherKey() {
			cipherKey = 5317353497216344491L
		}

		/**
		 * With primaryState at its first value of 0, i is 1 and next is 31. Both are odd, so the
		 * read result is returned. toJson changes primaryState, which changes these outcomes.
		 */
		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError {
			val i = primaryState + 1
			secondaryState = i % 128
			val parity = i % 2
			val result = this.readValue(reader, customScalarAdapters)
			if (parity == 0) {
				val unused = 84 / 0
			}
			val next = primaryState + 31
			secondaryState = next % 128
			if (next % 2 == 0) {
				val unused = 80 / 0
			}
			return result
		}

		/**
		 * Same shape as AchievementNameAdapter.readValue: index 0 is a required achievementName,
		 * index 1 is an optional string, and the loop ends through either the return or the
		 * required-field call.
		 */
		fun readValue(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError {
			var achievementName: String? = null
			var detail: String? = null
			while (true) {
				when (reader.g0(this.measurement)) {
					0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
					1 -> detail = b_2.i.fromJson(reader, customScalarAdapters)
					else -> {
						if (achievementName == null) {
							com.apollographql.apollo.api.f_2.a(reader, "achievementName")
						} else {
							return UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError(achievementName, detail)
						}
					}
				}
			}
		}

		/**
		 * With secondaryState at its first value of 1, i is 106, so primaryState becomes 106 and
		 * parity is 0. Then next is 217, which is odd, so neither branch runs.
		 */
		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
			val i = secondaryState + 105
			primaryState = i % 128
			val parity = i % 2
			this.writeValue(writer, customScalarAdapters, value)
			if (parity != 0) {
				val unused = 68 / 0
			}
			val next = primaryState + 111
			secondaryState = next % 128
			if (next % 2 == 0) {
				throw NullPointerException()
			}
		}

		/**
		 * The offset for decode comes from TextUtils.getOffsetBefore, and the decoded name is
		 * written with value.message right after achievementName.
		 */
		fun writeValue(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
			secondaryState = (primaryState + 125) % 128
			writer.name("achievementName")
			b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
			val offsetBefore = TextUtils.getOffsetBefore("", 0)
			val out = arrayOfNulls<Any>(1)
			decode("", offsetBefore, out)
			writer.name((out[0] as String).intern())
			b_2.i.toJson(writer, customScalarAdapters, value.message)
			// primaryState as left by earlier calls decides the parity here. With 0, i is 123,
			// which is odd, and the write returns normally.
			val i = primaryState + 123
			secondaryState = i % 128
			if (i % 2 == 0) {
				val unused = 78 / 0
			}
		}
	}

	/**
	 * Reads and writes the `NGPAchievement_MarkAsReadSuccess` fields.
	 */
	object MarkAsReadAdapter : Adapter<UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess> {
		/**
		 * The index of each name must match its branch in readValue: achievementName at 0,
		 * idempotentKey at 1, readAt at 2.
		 */
		@JvmField
		val measurement: List<String> =
			listOf("achievementName", "idempotentKey", "readAt")

		/**
		 * All three fields are required, and they are checked in list order, so when several are
		 * missing, the one reported is the first of achievementName, idempotentKey and readAt.
		 */
		fun readValue(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess {
			var achievementName: String? = null
			var idempotentKey: String? = null
			var readAt: Any? = null

			while (true) {
				when (reader.g0(this.measurement)) {
					0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
					1 -> idempotentKey = b_2.a.fromJson(reader, customScalarAdapters)
					// readAt is read with the b_2.g adapter into an untyped Any, and toJson writes
					// it back with the same adapter.
					2 -> readAt = b_2.g.fromJson(reader, customScalarAdapters)
					else -> {
						if (achievementName == null) {
							com.apollographql.apollo.api.f_2.a(reader, "achievementName")
						} else if (idempotentKey == null) {
							com.apollographql.apollo.api.f_2.a(reader, "idempotentKey")
						} else if (readAt == null) {
							com.apollographql.apollo.api.f_2.a(reader, "readAt")
						} else {
							return UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess(achievementName, idempotentKey, readAt)
						}
					}
				}
			}
		}

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess = this.readValue(reader, customScalarAdapters)

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) = this.writeValue(writer, customScalarAdapters, value)

		/**
		 * Writes all three keys in the same order as the field list, so a value from readValue
		 * goes back out with the same keys.
		 */
		fun writeValue(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) {
			writer.name("achievementName")
			b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
			writer.name("idempotentKey")
			b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
			writer.name("readAt")
			b_2.g.toJson(writer, customScalarAdapters, value.readAt)
		}
	}
}
