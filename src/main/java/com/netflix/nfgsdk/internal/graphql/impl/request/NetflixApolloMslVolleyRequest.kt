/*
 * Adapts a request (headers plus body) into a GraphQLMSLVolleyRequest. The constructor copies its
 * headers into the inherited headers map, and the body is turned into a UTF-8 string through an
 * okio Buffer. A successful response has its headers and body repackaged and passed to the
 * ResponseListener with status 200. A failure Status is wrapped as a StatusCodeError inside an
 * IOException. When the callback is null, neither outcome is reported.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestType as diff
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import m3.f_2
import m3.h_2
import okio.Buffer
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject

/**
 * A [GraphQLMSLVolleyRequest] that sends an Apollo HTTP request over MSL.
 */
class NetflixApolloMslVolleyRequest(private val request: h_2, private val callback: ResponseListener?) : GraphQLMSLVolleyRequest() {
  /**
   * Receives the outcome: onResponse gets a status, header pairs and a readable body source, and
   * onFailure gets the wrapped error.
   */
  interface ResponseListener {
    fun onResponse(statusCode: Int, headers: List<f_2>, bodySource: BufferedSource?)
    fun onFailure(error: IOException?)
  }

  init {
    // Copies every request header into the inherited map; if a name appears twice, the later value
    // overwrites the earlier one.
    request.headers.forEach {
      headers[it.name] = it.value
    }
  }

  /**
   * User data is included when the User-Tokens header is set to true.
   */
  private val includeUserData: Boolean =
    request.headers.firstOrNull { it.name == "X-Netflix-Internal-Request-User-Tokens" }?.value?.toBoolean() == true

  /**
   * Reports the user-token flag; a missing header, or any value other than "true" in any case,
   * gives false.
   */
  override fun CpuFrequencyMetricsCollector(): Boolean {
    return includeUserData
  }

  override fun Utilities(): String {
    // Writes the body into a fresh Buffer and reads it back as UTF-8; a null body throws
    // IllegalStateException.
    return request.body.let { requestBody ->
      checkNotNull(requestBody) { "request.body() was null in NetflixApolloVolleyWebClientRequest" }
      val buffer = Buffer()
      requestBody.writeTo(buffer)
      buffer.readUtf8()
    }
  }

  override fun diff(status: Status) {
    // If the status message is null, a fallback message that includes the code is used instead.
    callback?.onFailure(IOException(StatusCodeError(status.getStatusCode(), status.getMessage()
        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.getStatusCode()}")))
  }

  override fun getMetric(headers: Map<*, *>, body: String): Any? {
    // Each key and value is cast to String; a non-String entry throws ClassCastException.
    val responseHeaders = headers.entries.map { entry -> f_2(entry.key as String, entry.value as String) }
    callback?.onResponse(200, responseHeaders, Buffer().writeUtf8(body))
    return body
  }

  override fun putMetric(): Any {
    return diff.BROWSE
  }

  override fun putMetric(value: Any?) {
  }

  @Throws(JSONException::class)
  override fun simpleArrayMapEquals(): String? {
    // Parses the body and serializes it again; a body that is not a JSON object throws
    // JSONException.
    return JSONObject(Utilities()).toString()
  }

  override fun sparseIntArrayEquals(): String {
    return "nf_NetflixApolloMslVolleyRequest"
  }

  companion object
}
