/*
 * Serves player-handle and profile operations for the identity screens by looking up platform
 * agents on demand and turning their answers into result objects. Suspending operations switch to
 * ioSafeContext, wait for the UserAgent, and turn any missing agent or null response into a result
 * with an Unknown status instead of throwing. Suggestion lookups go through the auto-handle agent
 * from the GameFeaturesAgent registry entry, which is looked up again on every read.
 * Callback-style operations register agent-ready listeners and report results asynchronously, and
 * only getProfilesList writes the cached profile.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus as CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus as getMetric
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus as putMetric
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * The default context runs work on the IO dispatcher and routes uncaught coroutine exceptions to
 * the companion handler, which only logs them; callers can pass another context.
 */
class IdentityRepositoryImpl(
  private val ioSafeContext: CoroutineContext = Dispatchers.IO + exceptionHandler,
) : IdentityRepository {

  /**
   * Last profile snapshot seen in getProfilesList; it stays null until a GameUserManager becomes
   * ready.
   */
  private var profile: UserProfile? = null

  // Auto-handle agent provided by the game features agent, if the platform is available.
  private val autoHandleAgent: AutoHandleAgent?
    get() = (NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?)?.getAutoHandleAgent()

  override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result =
    withContext(ioSafeContext) {
      // Throws CancellationException if the caller was cancelled before the wait for the agent
      // begins.
      ensureActive()
      // A null agent means the platform could not supply one, so the call returns an Unknown
      // status with no further data and sends no request.
      val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        ?: return@withContext CheckHandleAvailabilityRequest.Result(getMetric.Unknown, null)

      val request = CheckHandleAvailabilityRequest(userAgent, handle)
      val response = request.checkAvailability()
      Log.getMetric(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
      // A null response is also turned into Unknown, so callers never receive null.
      response
        ?: CheckHandleAvailabilityRequest.Result(getMetric.Unknown, null)
    }

  override suspend fun fetchSuggestedHandle(): SuggestHandleRequest.Result {
    return withContext(ioSafeContext) {
      ensureActive()
      // The returned agent is not used here; the wait only makes sure the user agent is ready
      // before a suggestion is requested.
      NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        ?: return@withContext SuggestHandleRequest.Result(putMetric.Unknown)

      val handleAgent = autoHandleAgent
        ?: return@withContext SuggestHandleRequest.Result(putMetric.Unknown)

      // A missing auto-handle agent and a null suggestion both end in the same Unknown result, so
      // callers cannot tell these cases apart.
      handleAgent.fetchSuggestedHandle() ?: SuggestHandleRequest.Result(
        putMetric.Unknown
      )
    }
  }

  /**
   * The callback fires once the GameUserManager is ready or has failed, possibly after this method
   * returns; a failure reports ERROR with an empty list and no current profile.
   */
  override fun getProfilesList(callback: (Status, List<UserProfile>, UserProfile?) -> Unit) {
    NetflixPlatformProvider.registerAgentReadyListener(
      GameUserManager::class.java,
      object : AgentReadyListener<GameUserManager> {
        override fun onFailed() {
          Log.putMetric(
            TAG,
            "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed"
          )
          callback(
            CompositeMetrics.ERROR,
            emptyList(),
            null
          )
        }

        override fun onReady(agent: GameUserManager) {
          val currentProfiles = agent.metrics?.toList()
          this@IdentityRepositoryImpl.profile = agent.snapshot
          currentProfiles?.let {
            callback(
              CompositeMetrics.OK,
              it,
              agent.snapshot
            )
          } ?: run {
            // When no profile list is available the result is still OK, with an empty list and the
            // profile stored just above.
            callback(
              CompositeMetrics.OK,
              emptyList(),
              this@IdentityRepositoryImpl.profile
            )
          }
        }
      })
  }

  override suspend fun setHandle(handle: String): SetHandleRequest.Result {
    return withContext(ioSafeContext) {
      ensureActive()
      val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        ?: return@withContext SetHandleRequest.Result(getMetric.Unknown, null, null)
      // The request goes straight through the user agent, while suggestions go through the
      // auto-handle agent.
      val response = userAgent.setHandle(handle)
      Log.getMetric(TAG, "SetHandle $handle Response $response")
      val handleAgent = autoHandleAgent
      // The auto-handle agent, when present, gets the raw response, null included, before the
      // Unknown fallback is applied.
      handleAgent?.onHandleSet(response)
      response
        ?: SetHandleRequest.Result(getMetric.Unknown, null, null)
    }
  }

  override fun shouldShowSuggestHandleTooltip(): Boolean {
    return false
  }

  /**
   * Nothing is reported back to the caller; if the user agent fails, only a log line is written.
   */
  override fun suggestHandleTooltipShown() {
    NetflixPlatformProvider.registerAgentReadyListener(
      UserAgent::class.java,
      object : AgentReadyListener<UserAgent> {
        override fun onFailed() {
          Log.putMetric(
            TAG,
            "suggestHandleTooltipShown registerAgentReadyListener failed"
          )
        }

        // If the auto-handle agent cannot be found at this point, the notification is silently
        // dropped.
        override fun onReady(agent: UserAgent) {
          autoHandleAgent
            ?.onSuggestHandleTooltipShown()
        }
      })
  }

  /**
   * Uses the same readiness wait and fallbacks as fetchSuggestedHandle, but reads
   * prefetchedSuggestedHandle from the auto-handle agent.
   */
  override suspend fun usePrefetchedSuggestedHandle(): SuggestHandleRequest.Result {
    return withContext(ioSafeContext) {
      ensureActive()
      NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        ?: return@withContext SuggestHandleRequest.Result(putMetric.Unknown)

      val handleAgent = autoHandleAgent
        ?: return@withContext SuggestHandleRequest.Result(putMetric.Unknown)

      handleAgent.prefetchedSuggestedHandle() ?: SuggestHandleRequest.Result(
        putMetric.Unknown
      )
    }
  }

  companion object {
    const val TAG = "nf_IdentityRepositoryImpl"

    /**
     * Each read builds a new handler; the constructor default reads it once per instance.
     */
    val exceptionHandler: CoroutineExceptionHandler
      get() = CoroutineExceptionHandler { _, exception ->
        Log.error(TAG, exception, "IdentityRepository Failed")
      }
  }
}
