/*
 * Builds, once at object initialization, the Apollo compiled selection tree for the
 * ngpplayer_claimGuest field. That field takes an input variable and resolves to a union whose
 * five member types each select one non-null string field. The name of that string field is not a
 * literal: the init block sets the keys, runs decode to produce the name, and interns it before
 * any list is built. decode mixes its input two chars at a time through 16 rounds, and the mixing
 * and cursor steps run through methods fetched from MethodCache and called by reflection.
 * claimGuestField returns the finished tree and steps two counters.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.decoder.state.DecodeCursor
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

import java.lang.reflect.Method

object ClaimGuestSelections {
  private var decodeCounter: Int = 0
  private var decodeSeed: Int = 1
  /**
   * key0 to key3 start as zero chars and only get their working values when initKeys runs, so
   * decode must not run before initKeys.
   */
  private var key1: Char = '\u0000'
  private var accessSeed: Int = 0
  private var accessCounter: Int = 0
  private var key2: Char = '\u0000'
  private var key3: Char = '\u0000'
  private var initSeed: Int = 0
  private var key0: Char = '\u0000'
  private var initCounter: Int = 0

  /**
   * Each list below is assigned once in init. The five per-type lists must be built before
   * rootSelections, which embeds them, and rootSelections must be built before
   * claimGuestFieldSelections.
   */
  private val claimGuestSuccessSelections: List<CompiledSelection>

  private val guestNotFoundSelections: List<CompiledSelection>

  private val guestRegisteredSelections: List<CompiledSelection>

  private val currentIsGuestSelections: List<CompiledSelection>

  private val claimGuestErrorSelections: List<CompiledSelection>

  private val rootSelections: List<CompiledSelection>

  private val claimGuestFieldSelections: List<CompiledSelection>

  init {
    initCounter = 1
    accessCounter = 1
    // Keys are set first because decode reads key0 to key3 in every round.
    initKeys()
    // makeMeasureSpec(0, 0) packs size 0 with mode 0 and so yields 0. That makes length 7, the
    // number of decoded chars that decode keeps.
    val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 7
    // decode returns its string through this one-slot array rather than through a return value.
    val out = arrayOfNulls<Any>(1)
    decode("", length, out)
    // Field name kept as an encoded string
    val fieldName = (out[0] as String).intern()
    // All five union member types select the same single non-null string field named by fieldName.
    claimGuestSuccessSelections = listOf(
      CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build()
    )
    guestNotFoundSelections = listOf(
      CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build()
    )
    guestRegisteredSelections = listOf(
      CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build()
    )
    currentIsGuestSelections = listOf(
      CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build()
    )
    claimGuestErrorSelections = listOf(
      CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build()
    )
    // __typename lets the response parser tell which fragment applies, and each fragment matches
    // only the one type it lists.
    rootSelections = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayer_ClaimGuestSuccess", listOf("NGPPlayer_ClaimGuestSuccess")).selections(claimGuestSuccessSelections).build(),
      CompiledFragment.Builder("NGPPlayer_GuestPlayerNotFound", listOf("NGPPlayer_GuestPlayerNotFound")).selections(guestNotFoundSelections).build(),
      CompiledFragment.Builder("NGPPlayer_GuestPlayerIsRegisteredMember", listOf("NGPPlayer_GuestPlayerIsRegisteredMember")).selections(guestRegisteredSelections).build(),
      CompiledFragment.Builder("NGPPlayer_CurrentPlayerIsAGuestError", listOf("NGPPlayer_CurrentPlayerIsAGuestError")).selections(currentIsGuestSelections).build(),
      CompiledFragment.Builder("NGPPlayer_ClaimGuestError", listOf("NGPPlayer_ClaimGuestError")).selections(claimGuestErrorSelections).build()
    )
    // This is the only root field, and its input argument is bound to the operation variable named
    // input.
    claimGuestFieldSelections = listOf(
      CompiledField.Builder("ngpplayer_claimGuest", AchievementReadReceipt.type).arguments(
        listOf(
          CompiledArgument.Builder(LoggingSchema.inputDefinition).value(
            CompiledVariable("input")
          ).build()
        )
      ).selections(rootSelections).build()
    )
    // Stepped from initSeed after the lists are built; with initSeed 0 this gives 105.
    initCounter = (initSeed + 105) % 128
  }

  @JvmStatic
  internal fun initKeys() {
    // decode reads these fixed key chars. In each round key0 and key2 are XORed with a Long
    // constant and cut to a char, while key1 and key3 go unchanged to the reflected method.
    key2 = '\ud496'
    key3 = '\u61fa'
    key0 = '\u05c9'
    key1 = '\u825d'
  }

  /**
   * Decodes [s] two chars at a time with 16 rounds per block, using helper methods
   * resolved through reflection, and stores the first [length] chars in `out[0]`.
   */
  private fun decode(s: String, length: Int, out: Array<Any?>) {
    val chars = s.toCharArray()
    val cursor = DecodeCursor()
    // result is sized to the input, so the length passed in must not exceed the input length, or
    // the String built at the end throws.
    val result = CharArray(chars.size)
    cursor.index = 0
    val block = CharArray(2)
    // The input must have an even number of chars, because each pass reads the char at index and
    // at index + 1.
    while (cursor.index < chars.size) {
      decodeCounter = (decodeSeed + 41) % 128
      var index = cursor.index
      block[0] = chars[index]
      index++
      block[1] = chars[index]
      // sum starts at 58224 and drops by 40503 each round, giving 58224, 17721, -22782 and so on.
      // The last round uses -549321, well inside Int range.
      var sum = 58224
      var round = 0
      while (round < 16) {
        decodeCounter = (decodeSeed + 25) % 128
        val right = block[1]
        val left = block[0]
        // The left half drives the update of the right half: (left + sum) XOR ((left shl 4) + the
        // low 16 bits of key0 XOR the constant). The reflected method then combines right, this
        // value, left ushr 5 and key1.
        val mixed = (left.code + sum) xor ((left.code shl 4) + (key0.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
        val shifted = left.code ushr 5
        val keyPart = key1
        val intType = Integer.TYPE
        val value = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = keyPart.code
          args[2] = shifted
          args[1] = mixed
          args[0] = right.code
          // The method is looked up by id and loaded only when the cache returns null; the load
          // arguments are computed from platform calls at runtime.
          var method = MethodCache.find(895989615)
          if (method == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            method = MethodCache.load(
              53 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
              (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
              AndroidCharacter.getMirror('0').code + 68, -788590196, false, "",
              arrayOf<Class<*>>(intType, intType, intType, intType)
            )
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
          // Rethrowing the cause surfaces the original error, and any other failure is rethrown as
          // it is.
          throw e.cause ?: e
        }
        // The right half is replaced first, so the second half-round below mixes from the new
        // value.
        block[1] = value
        val nextLeft = block[0]
        // Same shape as the first half-round, but it uses key2 and key3 and updates the left half
        // from the new right half.
        val nextMixed = (value.code + sum) xor ((value.code shl 4) + (key2.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
        val nextShifted = value.code ushr 5
        val nextKeyPart = key3
        val nextValue = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = nextKeyPart.code
          args[2] = nextShifted
          args[1] = nextMixed
          args[0] = nextLeft.code
          var method = MethodCache.find(895989615)
          if (method == null) {
            method = MethodCache.load(
              (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52,
              (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
              Drawable.resolveOpacity(0, 0) + 116, -788590196, false, "",
              arrayOf<Class<*>>(intType, intType, intType, intType)
            )
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        block[0] = nextValue
        sum -= 40503
        round++
        decodeCounter = (decodeSeed + 29) % 128
      }
      val position = cursor.index
      // The two processed chars go back to the same positions they were read from.
      result[position] = block[0]
      result[position + 1] = block[1]
      try {
        val args = arrayOfNulls<Any>(2)
        args[1] = cursor
        args[0] = cursor
        // This call gets the cursor in both argument slots. Nothing else in the loop changes
        // cursor.index, so the loop only ends if this call moves it forward.
        var method = MethodCache.find(-1280338674)
        if (method == null) {
          method = MethodCache.load(
            52 - TextUtils.indexOf("", "", 0),
            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
            116 - (android.os.Process.myTid() shr 22), 1446458349, false, "",
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Keeps only the first length chars of the output.
    out[0] = String(result, 0, length)
  }

  @JvmStatic
  fun claimGuestField(): List<CompiledSelection> {
    // Example: accessSeed 0 gives accessCounter 1 and then accessSeed 120. The returned list is
    // the same instance on every call.
    val count = (accessSeed + 1) % 128
    accessCounter = count
    val selections = claimGuestFieldSelections
    accessSeed = (count + 119) % 128
    return selections
  }
}
