/*
 * Builds the nested selection lists for a query on ngpCurrentGameNotificationsConfiguration, then
 * firebaseConfig, then two typed branches: NGPMessaging_FirebaseConfig (with clientInfo and
 * projectInfo) and NGPMessaging_FirebaseConfigNotFoundError (with one string field). The name of
 * that error branch's field is not a literal. init first calls putMetric to load a character table
 * and a key, and then decode rebuilds the name from an encoded string. CompositeMetrics() returns
 * the top-level list that init built. The counters kept modulo 128 only select branches inside
 * decode and do not change which lists are returned.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.mediaclient.reflect.MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession

import java.lang.reflect.Method

/**
 * All lists are built once in init and never reassigned, so every call to CompositeMetrics()
 * returns the same list instance.
 */
object getBatteryIntent {
  /**
   * decodeStep and decodeBranch are always stored modulo 128, so they stay in 0..127, and decode
   * branches on the parity of sums built from them.
   */
  private var decodeStep = 0
  private var decodeBranch = 1
  private var CompositeMetricsCollector = 1
  private var CompositeMetricsCollectorBuilder = 0
  /**
   * The table stays null until putMetric runs. decode reads it as rows whose width is the
   * converted key's code.
   */
  private var getMetrics: CharArray? = null
  private var getSnapshot = 1
  /**
   * The key character is turned into the table's row width by a reflectively resolved method
   * inside decode.
   */
  private var toString = '\u0000'
  private val set: List<w_2>
  private val diff: List<w_2>
  private val getMetric: List<w_2>
  private val CompositeMetrics: List<w_2>
  private val setIsValid: List<w_2>
  private val equals: List<w_2>
  private val isValid: List<w_2>
  private var hashCode = 0

  /**
   * putMetric must run before decode, because decode reads getMetrics and toString. Child lists
   * are assigned before their parents, because each .d(...) call needs its child list to exist
   * already.
   */
  init {
    putMetric()
    set = listOf(
        q_2.a_2("currentApiKey", s_2.b(cancelSession.type)).c(),
        q_2.a_2("mobileSdkAppId", s_2.b(cancelSession.type)).c(),
        q_2.a_2("androidPackageName", s_2.b(cancelSession.type)).c()
    )

    diff = listOf(
        q_2.a_2("projectId", s_2.b(cancelSession.type)).c(),
        q_2.a_2("projectNumber", s_2.b(cancelSession.type)).c()
    )

    // clientInfo and projectInfo each attach their own child list (set and diff) through .d(...).
    getMetric = listOf(
        q_2.a_2("clientInfo", s_2.b(GetPlayerAuthCode.set)).d(set).c(),
        q_2.a_2("projectInfo", s_2.b(LeaderboardEventStarted.CompositeMetrics)).d(diff).c()
    )

    // For any key-code maximum below 65536 the shift gives 0, so offset is 96.
    val offset = ((KeyEvent.getMaxKeyCode() shr 16) + 96).toByte()
    val minVolume = AudioTrack.getMinVolume()
    // length is 7 plus the sign of the minimum volume, so when that volume is 0.0 it is 7, which
    // matches the seven encoded characters.
    val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7
    val decoded = arrayOfNulls<Any>(1)
    decode("\u0003\u0006\u3649\u3649\u0002\b\u365f", offset, length, decoded)
    // The cast relies on decode always writing a String into slot 0. intern() returns the pooled
    // instance.
    val fieldName = (decoded[0] as String).intern()
    CompositeMetrics = listOf(
        q_2.a_2(fieldName, s_2.b(cancelSession.type)).c()
    )

    // Each r_2 entry pairs a type name and a one-element list of that name with its own child
    // list, so each typename in the response gets its own list.
    setIsValid = listOf(
        q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
        r_2.a_2("NGPMessaging_FirebaseConfig", listOf("NGPMessaging_FirebaseConfig")).b(getMetric).a(),
        r_2.a_2("NGPMessaging_FirebaseConfigNotFoundError", listOf("NGPMessaging_FirebaseConfigNotFoundError")).b(CompositeMetrics).a()
    )

    equals = listOf(
        q_2.a_2("firebaseConfig", LeaderboardEventCompleted.set).d(setIsValid).c()
    )

    isValid = listOf(
        q_2.a_2("ngpCurrentGameNotificationsConfiguration", GetPlayerIdentitiesResponse.getMetric).d(equals).c()
    )
    hashCode = (getSnapshot + 79) % 128
  }

  /**
   * The counter updates here do not affect the result, which is always the shared isValid list.
   */
  @JvmStatic
  public fun CompositeMetrics(): List<w_2> {
    CompositeMetricsCollectorBuilder = (CompositeMetricsCollector + 1) % 128
    val step = CompositeMetricsCollectorBuilder
    val selections = isValid
    CompositeMetricsCollector = (step + 37) % 128
    return selections
  }

  /**
   * Decodes an encoded string with the substitution table set up by [putMetric] and stores the result in out[0].
   */
  private fun decode(string: String?, offset: Byte, length: Int, out: Array<Any?>) {
    // Reflective invoke wraps exceptions thrown by the target in an InvocationTargetException.
    // Rethrowing the cause shows callers the original exception, and the Nothing return type lets
    // each catch block stand in as an expression.
    fun rethrowCause(e: Throwable): Nothing {
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }

    var step = (decodeBranch + 109) % 128
    decodeStep = step
    val chars: CharArray?
    if (string != null) {
      step += 51
      decodeBranch = step % 128
      if (step % 2 == 0) {
        string.toCharArray()
        throw NullPointerException()
      }
      // chars is null only when string is null. Every later read uses chars!!, so a null string
      // with a length above 1 ends in a NullPointerException.
      chars = string.toCharArray()
    } else {
      chars = null
    }
    val state = com.strings.cipher.isValid()
    // The table is not used raw. Each character's code goes through a resolved static method (int
    // to char), and the results fill a fresh array so getMetrics itself is never overwritten.
    var table = getMetrics
    val intType = Int::class.javaPrimitiveType!!
    if (table != null) {
      val size = table.size
      val converted = CharArray(size)
      for (index in 0 until size) {
        decodeBranch = (decodeStep + 39) % 128
        val c = table[index]
        val value = try {
          val args = arrayOf<Any?>(c.code)
          // A cached lookup by id is tried first. resolve() finds the method only when the
          // cache returns null.
          var method = MethodResolver.cached(1376279116)
          if (method == null) {
            method = MethodResolver.resolve(TextUtils.indexOf("", '0', 0) + 53,
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 117, -1215234897, false, "s",
                arrayOf<Class<*>>(intType))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          rethrowCause(e)
        }
        converted[index] = value
      }
      decodeBranch = (decodeStep + 85) % 128
      table = converted
    }
    // keyValue.code serves both as the row width (index = row * width + column) and as the modulus
    // for column wrap-around further down.
    val key = toString
    val keyValue = try {
      val args = arrayOf<Any?>(key.code)
      val method = MethodResolver.cached(1376279116)
      ((if (method == null)
        MethodResolver.resolve((KeyEvent.getMaxKeyCode() shr 16) + 52,
            View.MeasureSpec.getMode(0).toChar(), Color.alpha(0) + 116, -1215234897, false, "s",
            arrayOf<Class<*>>(intType))
      else method) as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
      rethrowCause(e)
    }
    // With an odd length, the last character is decoded alone on the odd-parity branch by
    // subtracting offset, so the pair loop stops at length - 1. For length 7, end is 6: pairs
    // start at 0, 2 and 4, and result[6] is chars[6] - offset.
    val result = CharArray(length)
    val end: Int
    if (length % 2 != 0) {
      val branch = decodeStep + 109
      decodeBranch = branch % 128
      if (branch % 2 == 0) {
        end = length + 90
        result[end] = (chars!![end].code * offset).toChar()
      } else {
        end = length - 1
        result[end] = (chars!![end].code - offset).toChar()
      }
    } else {
      end = length
    }
    // The loop walks the characters two at a time. state.set holds the pair's start index, diff
    // and getMetric hold the two characters, and the resolved methods read state and write the row
    // and column fields compared below.
    if (end > 1) {
      decodeBranch = (decodeStep + 77) % 128
      state.set = 0
      while (true) {
        val index = state.set
        if (index >= end) {
          break
        }
        val first = chars!![index]
        state.diff = first
        val second = chars[index + 1]
        state.getMetric = second
        // A pair of equal characters skips the table entirely: each character is just shifted down
        // by offset.
        if (first == second) {
          result[index] = (first.code - offset).toChar()
          result[index + 1] = (second.code - offset).toChar()
        } else {
          // Method "r" receives state and the width, and returns a column that is compared with
          // the second character's column in state.setIsValid.
          val column = try {
            val args = arrayOfNulls<Any>(13)
            args[12] = state
            args[11] = keyValue.code
            args[10] = state
            args[9] = state
            args[8] = keyValue.code
            args[7] = state
            args[6] = state
            args[5] = keyValue.code
            args[4] = state
            args[3] = state
            args[2] = keyValue.code
            args[1] = state
            args[0] = state
            var method = MethodResolver.cached(154682472)
            if (method == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val from = 53 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
              val mark = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
              val volume = AudioTrack.getMinVolume()
              val to = 116 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1)
              val types = arrayOfNulls<Class<*>>(13)
              types[0] = Any::class.java
              types[1] = Any::class.java
              types[2] = intType
              types[3] = Any::class.java
              types[4] = Any::class.java
              types[5] = intType
              types[6] = Any::class.java
              types[7] = Any::class.java
              types[8] = intType
              types[9] = Any::class.java
              types[10] = Any::class.java
              types[11] = intType
              types[12] = Any::class.java
              method = MethodResolver.resolve(from, mark, to, -325000565, false,
                  "r", types)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            rethrowCause(e)
          }
          val secondColumn = state.setIsValid
          // When the columns match, method "t" supplies the first character's table index. The
          // second index is its row times the width plus its column.
          if (column == secondColumn) {
            val position = try {
              val args = arrayOfNulls<Any>(11)
              args[10] = state
              args[9] = keyValue.code
              args[8] = state
              args[7] = keyValue.code
              args[6] = keyValue.code
              args[5] = state
              args[4] = state
              args[3] = keyValue.code
              args[2] = keyValue.code
              args[1] = state
              args[0] = state
              var method = MethodResolver.cached(904094635)
              if (method == null) {
                val from = 52 - (Process.myPid() shr 22)
                val mark = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val to = (ViewConfiguration.getScrollBarSize() shr 8) + 116
                val types = arrayOfNulls<Class<*>>(11)
                types[0] = Any::class.java
                types[1] = Any::class.java
                types[2] = intType
                types[3] = intType
                types[4] = Any::class.java
                types[5] = Any::class.java
                types[6] = intType
                types[7] = intType
                types[8] = Any::class.java
                types[9] = intType
                types[10] = Any::class.java
                method = MethodResolver.resolve(from, mark, to, -797194936,
                    false, "t", types)
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              rethrowCause(e)
            }
            val next = state.CompositeMetrics * keyValue.code + state.setIsValid
            val at = state.set
            result[at] = table!![position]
            result[at + 1] = table[next]
          } else {
            val firstRow = state.putMetric
            val secondRow = state.CompositeMetrics
            // When the rows match, both columns step back by one with wrap-around, using (c +
            // width - 1) % width. With a width of 3, column 0 becomes 2 and column 2 becomes 1.
            // The shifted columns are written back to state.
            if (firstRow == secondRow) {
              decodeStep = (decodeBranch + 115) % 128
              state.getMetrics = (state.getMetrics + keyValue.code - 1) % keyValue.code
              val firstColumn = state.getMetrics
              state.setIsValid = (secondColumn + keyValue.code - 1) % keyValue.code
              val shiftedColumn = state.setIsValid
              val at = state.set
              result[at] = table!![firstRow * keyValue.code + firstColumn]
              result[at + 1] = table[secondRow * keyValue.code + shiftedColumn]
            } else {
              val other = secondRow * keyValue.code + state.getMetrics
              val at = state.set
              result[at] = table!![firstRow * keyValue.code + secondColumn]
              result[at + 1] = table[other]
            }
          }
        }
        // The start index lives in state rather than a local, so the methods called above see the
        // current pair position.
        state.set += 2
      }
    }
    // On the odd-parity branch every character is XORed with 0x359a and the index moves forward by
    // one.
    var index = 0
    while (index < length) {
      val branch = decodeStep + 9
      decodeBranch = branch % 128
      if (branch % 2 == 0) {
        result[index] = (result[index].code xor 0x75c0).toChar()
        index += 54
        continue
      }
      result[index] = (result[index].code xor 0x359a).toChar()
      index++
    }
    out[0] = String(result)
  }

  /**
   * putMetric is called from init before any decode. It installs the nine-entry table and the key
   * character that decode converts on every call.
   */
  @JvmStatic
  internal fun putMetric() {
    getMetrics = charArrayOf('\u1407', '\u140c', '\u1419', '\u140f', '\u140a', '\u140d', '\u1409', '\u1408',
        '\u140b')
    toString = '\u21f3'
  }
}
