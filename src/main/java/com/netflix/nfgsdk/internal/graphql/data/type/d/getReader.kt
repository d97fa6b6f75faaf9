/*
 * Writes an onReceive value (the imported AcquisitionRecaptchaResult) into a request body as JSON,
 * emitting token, error and durationMs only when each is Optional.Present; reading one back always
 * throws. The JSON name for error is not a literal. toJson passes a ciphered string to decode,
 * which deciphers it using the four Char keys that getMetric() stores, then keeps a prefix whose
 * length is taken from SystemClock.elapsedRealtime(). The Int counters are recomputed modulo 128
 * on each path, and only their parity is tested.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.present
import com.cipher.state.CharCursor as createMetrics
import com.netflix.mediaclient.reflection.ReflectionCache as getMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult as onReceive
import java.lang.reflect.Method
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object getReader: Adapter<onReceive> {

  // Path counters; only their parity feeds the checks below.
  private var decodeStepCount = 0
  private var decodeStepMirror = 1
  private var initialCounter = 0
  private var isValid = 0
  private var toString = 0
  private var equals = 0

  // Round keys used by decode, set in getMetric().
  private var CompositeMetrics = '\u0000'
  private var diff = '\u0000'
  private var putMetric = '\u0000'
  private var set = '\u0000'

  /**
   * Runs once, on first access to the object, so the round keys are set before toJson can reach
   * decode. initialCounter is 0 and is only read here, so step is 1, which is odd, and the
   * NullPointerException is not thrown.
   */
  init {
    equals = 1
    toString = 1
    getMetric()
    val step = initialCounter + 1
    equals = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
  }

  /**
   * Stores fixed round keys: diff and set feed the shift-and-add mix terms, while CompositeMetrics
   * and putMetric go to the reflective round function as its fourth argument. Calling it again
   * only rewrites the same values.
   */
  internal fun getMetric() {
    set = '\u1ac3'
    putMetric = '\uc3d6'
    diff = '\u4e83'
    CompositeMetrics = '\u88af'
  }

  /**
   * Apollo input types are only written into requests, so reading one from a response always
   * throws.
   */
  override fun fromJson(
    reader: ResponseReader,
    customScalarAdapters: CustomScalarAdapters
  ): onReceive {
    toString = (isValid + 69) % 128
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: onReceive
  ) {
    isValid = (toString + 33) % 128
    // An Absent field is skipped entirely, while Present(null) still writes the name followed by
    // JSON null through the nullable adapter.
    if (value.token is Optional.Present) {
      isValid = (toString + 111) % 128
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token as Optional.Present)
      toString = (isValid + 45) % 128
    }
    if (value.error is Optional.Present) {
      isValid = (toString + 27) % 128
      val elapsedRealtime = SystemClock.elapsedRealtime()
      // This is the sign of the uptime plus 4. For a positive elapsedRealtime it gives 1 + 4 = 5,
      // so the name is the first five deciphered chars; an uptime of 0 would give 4.
      val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4
      val decoded = arrayOfNulls<Any>(1)
      // decode returns its string through this one-slot array. The six-char text is three pairs,
      // which yields six chars, and only length of them are kept.
      decode("\ufa01\ub46f\ufd8c\u6b5e\ubd2a\uda8f", length, decoded)
      // intern() returns the canonical String instance for the deciphered name.
      writer.name((decoded[0] as String).intern())
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.error as Optional.Present)
    }
    // durationMs goes through the nullable Int adapter, so it is written as a JSON number or as
    // null.
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.durationMs as Optional.Present)
    }
    toString = (isValid + 13) % 128
  }

  // Deciphers text two chars at a time in 16 rounds each, with the round function looked up
  // reflectively, and stores the first length chars of the result in out[0].
  private fun decode(text: String?, length: Int, out: Array<Any?>) {
    // decodeStepCount is only written below, as an odd step plus 29, so it stays even. From 0,
    // step is 47 and decodeStepCount becomes 76; the next step is 123. The division branch is
    // therefore not entered.
    val step = decodeStepCount + 47
    var mirror = step % 128
    decodeStepMirror = mirror
    if (step % 2 == 0) {
      val trap = 99 / 0
    }
    // A null text leaves chars null, and chars!! then throws NullPointerException.
    val chars = if (text == null) {
      null
    } else {
      mirror += 29
      decodeStepCount = mirror % 128
      text.toCharArray()
    }
    val state = createMetrics()
    val result = CharArray(chars!!.size)
    state.position = 0
    val pair = CharArray(2)
    val intType = Int::class.javaPrimitiveType!!
    // Chars are taken two per pass, so an odd-length text throws when reading past the end.
    // Nothing here moves state.position after zeroing it, so the loop ends only through the call at the
    // end of each pass.
    while (state.position < chars.size) {
      var index = state.position
      pair[0] = chars[index]
      index++
      pair[1] = chars[index]
      // sum starts at 58224 and drops by 40503 each round (58224, 17721, -22782, …), so the
      // sixteenth round uses 58224 - 15*40503 = -549321.
      var sum = 58224
      for (round in 0 until 16) {
        decodeStepMirror = (decodeStepCount + 27) % 128
        // Each round first replaces the right char using the left one, then replaces the left char
        // using the new right one, so both halves change every round.
        val right = pair[1]
        val left = pair[0]
        // toInt().toChar() keeps only the low 16 bits of the xor, so the key added to the left
        // char shifted by four is in 0..65535.
        val mixedLeft = (left.code + sum) xor
            ((left.code shl 4) + (diff.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
        val shiftedLeft = left.code ushr 5
        val leftKey = CompositeMetrics
        val newRight = try {
          val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, leftKey.code)
          // The round method is cached by id. resolve runs only when lookup returns null, and both
          // halves use the same id, so they get the same four-int method.
          var method = getMetrics.lookup(895989615)
          if (method == null) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            method = getMetrics.resolve(
                53 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                View.combineMeasuredStates(0, 0).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 116, -788590196, false, "i",
                arrayOf<Class<*>>(intType, intType, intType, intType))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps the callee's exception in InvocationTargetException. Rethrowing
          // its cause surfaces the original error, and e itself is rethrown when there is no
          // cause.
          throw e.cause ?: e
        }
        pair[1] = newRight
        // previousLeft still holds the left char from the start of this round, because pair[0] is
        // replaced only after newLeft is computed.
        val previousLeft = pair[0]
        val mixedRight = (newRight.code + sum) xor
            ((newRight.code shl 4) + (set.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
        val shiftedRight = newRight.code ushr 5
        val rightKey = putMetric
        val newLeft = try {
          val args = arrayOf<Any?>(previousLeft.code, mixedRight, shiftedRight, rightKey.code)
          var method = getMetrics.lookup(895989615)
          if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            method = getMetrics.resolve(
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                115 - TextUtils.indexOf("", '0'), -788590196, false, "i",
                arrayOf<Class<*>>(intType, intType, intType, intType))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        pair[0] = newLeft
        sum -= 40503
      }
      val position = state.position
      // Each deciphered pair is stored at the index it was read from, so result has the same
      // length as chars.
      result[position] = pair[0]
      result[position + 1] = pair[1]
      // Any exception from this call also propagates unwrapped, and decode then ends without
      // writing out[0].
      try {
        val args = arrayOf<Any?>(state, state)
        var method = getMetrics.lookup(-1280338674)
        if (method == null) {
          val first = 52 - View.MeasureSpec.makeMeasureSpec(0, 0)
          val second = Color.argb(0, 0, 0, 0).toChar()
          val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
          method = getMetrics.resolve(first, second,
              (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 116,
              1446458349, false, "h", arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // length must not exceed the deciphered size, or String throws IndexOutOfBoundsException.
    // Chars past length are dropped.
    out[0] = String(result, 0, length)
  }
}
