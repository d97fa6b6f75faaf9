/*
 * Implements the Leaderboards API by running each request on a background coroutine and handing
 * its outcome back on the main thread. Each public fetch method makes a random request ID, logs
 * the start through repo, then, inside a coroutine on scope, validates the name and user agent,
 * builds one of two request objects depending on whether option is CURRENT, and passes the outcome
 * to a dispatch helper. The agent field is set only when the platform reports initialization to
 * the listener registered in init. Exceptions are turned into a StatusCode, logged through
 * reportError, and answered with a null result.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.api.leaderboard.LeaderboardEntries
import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.api.leaderboard.Leaderboards
import com.netflix.games.api.leaderboard.StatusCode
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger
import com.netflix.nfgsdk.internal.leaderboard.fetch.ValidityChecker as FetchAroundUserRequest
import com.netflix.nfgsdk.internal.leaderboard.fetch.SnapshotFetcher as FetchCurrentAroundUserRequest
import com.netflix.nfgsdk.internal.leaderboard.request.RequestLeaderboardInfo as FetchCurrentInfoRequest
import com.netflix.nfgsdk.internal.leaderboard.fetch.MetricsFetcher as FetchCurrentMoreRequest
import com.netflix.nfgsdk.internal.leaderboard.fetch.LatestDiffFetcher as FetchCurrentTopRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.RequestCurrentPlayerEntry as FetchCurrentUserRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.RequestLeaderboardInfoPrevOccurrence as FetchInfoRequest
import com.netflix.nfgsdk.internal.leaderboard.fetch.DirectionalLeaderboardFetcher as FetchMoreRequest
import com.netflix.nfgsdk.internal.leaderboard.fetch.StatefulLeaderboardFetcher as FetchTopRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.RequestCurrentPlayerEntryPrevOccurrence as FetchUserRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardErrors

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * Depends on repo for start, end and error logging, and on platform only to receive the UserAgent
 * later.
 */
class LeaderboardsImpl(
  private val repo: LeaderboardLogger,
  platform: NetflixPlatform,
) : Leaderboards {

  /**
   * Assigned by the init listener and read by validate and by every request object; validate
   * checks isInitialized before any other read, so requests made before platform init fail cleanly
   * instead of throwing.
   */
  lateinit var agent: UserAgent
  /**
   * The IO dispatcher keeps request work off the caller's thread; SupervisorJob means one failed
   * child coroutine does not cancel the scope, so later launches still run.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  init {
    platform.registerInitListener(object : PlatformInitListener {
      override fun onInitialized(userAgent: UserAgent) {
        agent = userAgent
        Log.d("nf_leaderboard", "onInitialized")
      }

      // Only logged: agent stays unset, so every later call reports ERROR_PLATFORM_NOT_INITIALIZED
      // from validate.
      override fun onInitializationFailed(status: Status) {
        Log.e("nf_leaderboard", "onInitializationFailed $status")
      }
    })
  }

  /**
   * The requestId is logged here, before launch, and reused by logEnd and logError, so all log
   * lines of one call can be matched.
   */
  override fun fetchTop(
    leaderboardName: String,
    size: Int,
    option: LeaderboardOption,
    callback: Leaderboards.EntriesCallback,
  ) {
    val service = LeaderboardService.fetchTop
    val requestId = UUID.randomUUID().toString()
    repo.logStart(requestId, service, leaderboardName)
    scope.launch {
      try {
        val metric = validate(leaderboardName)
        // A non-OK code skips building any request: the callback gets null entries, null data and
        // that code.
        if (metric != StatusCode.OK) {
          dispatchEntriesResult(requestId, null, service, leaderboardName, callback, metric)
          return@launch
        }
        // CURRENT selects FetchCurrentTopRequest; any other option selects FetchTopRequest. Both
        // take the same arguments and return data, status and entries.
        val result =
          if (option == LeaderboardOption.CURRENT) FetchCurrentTopRequest(requestId, leaderboardName, size, agent).fetchMetrics()
          else FetchTopRequest(requestId, leaderboardName, size, agent).fetchMetrics()
        dispatchEntriesResult(
          requestId,
          result.data,
          service,
          leaderboardName,
          callback,
          result.status,
          result.entries,
        )
      } catch (e: Exception) {
        // On the JVM, coroutine cancellation throws java.util.concurrent.CancellationException, so
        // this catch also handles cancellation and still answers the callback; reportError decides
        // whether it is logged.
        val metric = LeaderboardErrors.toErrorMetric(e)
        reportError(
          requestId,
          metric,
          "$service $leaderboardName",
          e,
        )
        dispatchEntriesResult(requestId, null, service, leaderboardName, callback, metric)
      }
    }
  }

  /**
   * Same flow as fetchTop but for leaderboard info; note that dispatchInfoResult takes the
   * callback before the name.
   */
  override fun fetchInfo(leaderboardName: String, option: LeaderboardOption, callback: Leaderboards.InfoCallback) {
    val requestId = UUID.randomUUID().toString()
    val service = LeaderboardService.fetchInfo
    repo.logStart(requestId, service, leaderboardName)
    scope.launch {
      try {
        val metric = validate(leaderboardName)
        if (metric != StatusCode.OK) {
          dispatchInfoResult(requestId, null, service, callback, leaderboardName, metric)
          return@launch
        }
        // CURRENT uses FetchCurrentInfoRequest, anything else FetchInfoRequest; both are asked via
        // requestInfo.
        val result =
          if (option == LeaderboardOption.CURRENT) FetchCurrentInfoRequest(requestId, leaderboardName, agent).requestInfo()
          else FetchInfoRequest(requestId, leaderboardName, agent).requestInfo()
        dispatchInfoResult(
          requestId,
          result.data,
          service,
          callback,
          leaderboardName,
          result.status,
          result.info,
        )
      } catch (e: Exception) {
        val metric = LeaderboardErrors.toErrorMetric(e)
        reportError(requestId, metric, "$service $leaderboardName", e)
        dispatchInfoResult(requestId, null, service, callback, leaderboardName, metric)
      }
    }
  }

  override fun fetchAroundUser(
    leaderboardName: String,
    size: Int,
    option: LeaderboardOption,
    callback: Leaderboards.EntriesCallback,
  ) {
    val requestId = UUID.randomUUID().toString()
    val service = LeaderboardService.fetchAroundUser
    repo.logStart(requestId, service, leaderboardName)
    scope.launch {
      val metric = validate(leaderboardName)
      if (metric != StatusCode.OK) {
        dispatchEntriesResult(requestId, null, service, leaderboardName, callback, metric)
        return@launch
      }
      try {
        // Here the request objects are driven through fetch() rather than fetchMetrics(), and the
        // result is read the same way.
        val result =
          if (option == LeaderboardOption.CURRENT) FetchCurrentAroundUserRequest(requestId, leaderboardName, size, agent).fetch()
          else FetchAroundUserRequest(requestId, leaderboardName, size, agent).fetch()
        dispatchEntriesResult(
          requestId,
          result.data,
          service,
          leaderboardName,
          callback,
          result.status,
          result.entries,
        )
      } catch (e: Exception) {
        val metric = LeaderboardErrors.toErrorMetric(e)
        reportError(requestId, metric, "$service $leaderboardName", e)
        dispatchEntriesResult(requestId, null, service, leaderboardName, callback, metric)
      }
    }
  }

  /**
   * Returns a single entry, so results go through dispatchUserEntryResult and UserEntryCallback.
   */
  override fun fetchUser(
    leaderboardName: String,
    option: LeaderboardOption,
    callback: Leaderboards.UserEntryCallback,
  ) {
    val service = LeaderboardService.fetchUser
    val requestId = UUID.randomUUID().toString()
    repo.logStart(requestId, service, leaderboardName)
    scope.launch {
      try {
        val metric = validate(leaderboardName)
        if (metric != StatusCode.OK) {
          dispatchUserEntryResult(requestId, null, service, leaderboardName, callback, metric)
          return@launch
        }
        val result =
          if (option == LeaderboardOption.CURRENT) FetchCurrentUserRequest(requestId, leaderboardName, agent).requestEntry()
          else FetchUserRequest(requestId, leaderboardName, agent).requestEntry()
        dispatchUserEntryResult(
          requestId,
          result.data,
          service,
          leaderboardName,
          callback,
          result.status,
          result.entry,
        )
      } catch (e: Exception) {
        val metric = LeaderboardErrors.toErrorMetric(e)
        reportError(requestId, metric, "$service $leaderboardName", e)
        dispatchUserEntryResult(requestId, null, service, leaderboardName, callback, metric)
      }
    }
  }

  /**
   * start, size and direction are forwarded unchanged to whichever request object option selects;
   * this class does not check them.
   */
  override fun fetchMore(
    leaderboardName: String,
    start: String,
    size: Int,
    direction: FetchDirection,
    option: LeaderboardOption,
    callback: Leaderboards.EntriesCallback,
  ) {
    val requestId = UUID.randomUUID().toString()
    val service = LeaderboardService.fetchMore
    repo.logStart(requestId, service, leaderboardName)
    scope.launch {
      try {
        val metric = validate(leaderboardName)
        if (metric != StatusCode.OK) {
          dispatchEntriesResult(requestId, null, service, leaderboardName, callback, metric)
          return@launch
        }
        val result =
          if (option == LeaderboardOption.CURRENT) {
            FetchCurrentMoreRequest(requestId, leaderboardName, start, size, direction, agent).fetchMetrics()
          } else {
            FetchMoreRequest(requestId, leaderboardName, start, size, direction, agent).fetchMetrics()
          }
        dispatchEntriesResult(
          requestId,
          result.data,
          service,
          leaderboardName,
          callback,
          result.status,
          result.entries,
        )
      } catch (e: Exception) {
        val metric = LeaderboardErrors.toErrorMetric(e)
        reportError(requestId, metric, "$service $leaderboardName", e)
        dispatchEntriesResult(requestId, null, service, leaderboardName, callback, metric)
      }
    }
  }

  /**
   * NonCancellable lets logEnd and the callback run even when the calling coroutine is already
   * cancelled, as on the catch path; without it withContext would throw at once and the caller
   * would never be answered.
   */
  private suspend fun dispatchEntriesResult(
    requestId: String,
    data: String?,
    service: LeaderboardService,
    leaderboardName: String,
    callback: Leaderboards.EntriesCallback,
    metric: StatusCode,
    result: LeaderboardEntries? = null,
  ) {
    withContext(NonCancellable) {
      // The status is logged by name, for example "OK" or "ERROR_VALIDATION".
      repo.logEnd(requestId, data, service, leaderboardName, metric.name)
      // Switching to Main means callers always receive onResult on the main thread, after the end
      // log has been written.
      withContext(Dispatchers.Main) {
        callback.onResult(
          Leaderboards.EntriesResult(result, metric, data),
        )
      }
    }
  }

  /**
   * Same pattern as dispatchEntriesResult, wrapping a single LeaderboardEntry in UserEntryResult.
   */
  private suspend fun dispatchUserEntryResult(
    requestId: String,
    data: String?,
    service: LeaderboardService,
    leaderboardName: String,
    callback: Leaderboards.UserEntryCallback,
    metric: StatusCode,
    result: LeaderboardEntry? = null,
  ) {
    withContext(NonCancellable) {
      repo.logEnd(requestId, data, service, leaderboardName, metric.name)
      withContext(Dispatchers.Main) {
        callback.onResult(
          Leaderboards.UserEntryResult(result, metric, data),
        )
      }
    }
  }

  /**
   * Same pattern again for InfoResult; result defaults to null for validation and error paths.
   */
  private suspend fun dispatchInfoResult(
    requestId: String,
    data: String?,
    service: LeaderboardService,
    callback: Leaderboards.InfoCallback,
    leaderboardName: String,
    metric: StatusCode,
    result: LeaderboardInfo? = null,
  ) {
    withContext(NonCancellable) {
      repo.logEnd(requestId, data, service, leaderboardName, metric.name)
      withContext(Dispatchers.Main) {
        callback.onResult(
          Leaderboards.InfoResult(result, metric, data),
        )
      }
    }
  }

  /**
   * Checks run in order and the first match wins: an empty name with an uninitialized platform
   * yields ERROR_VALIDATION, not ERROR_PLATFORM_NOT_INITIALIZED.
   */
  private fun validate(leaderboardName: String) =
    when {
      StringUtils.isEmpty(leaderboardName) -> StatusCode.ERROR_VALIDATION
      // Must come before the profile check, because reading an unset lateinit agent throws
      // UninitializedPropertyAccessException.
      !::agent.isInitialized -> StatusCode.ERROR_PLATFORM_NOT_INITIALIZED
      // A ready platform with no selected profile (null GUID) yields
      // ERROR_USER_PROFILE_NOT_SELECTED.
      agent.getCurrentProfileGuid() == null -> StatusCode.ERROR_USER_PROFILE_NOT_SELECTED
      else -> StatusCode.OK
    }

  /**
   * Wraps the failure in a LeaderboardException whose message is errMsg, such as "fetchTop
   * myBoard", keeping the original as its cause.
   */
  private fun reportError(requestId: String, metric: StatusCode, errMsg: String, error: Throwable) {
    // Cancellation caused by a sign-out is not reported as an error.
    if (error is CancellationException && error.message == "user signed out") {
      return
    }
    val err = LeaderboardException(errMsg, error)
    // The stack trace is printed only in debug builds, but the error is sent to repo in every
    // build.
    if (DebugUtils.isDebugBuild()) {
      err.printStackTrace()
    }
    repo.logError(requestId, metric, err)
  }

  companion object
}
