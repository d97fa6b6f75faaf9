/*
 * Provides the shared base for agents: it runs their startup as a coroutine, tracks which named
 * dependencies have finished starting, stores the final Status, and reports that Status to a
 * one-time init callback and to ready listeners on the main dispatcher. init(callback) may run
 * once; it launches initialize() on the agent's own coroutine context, and the subclass reports
 * back through onInitComplete or initCompleted. An exception thrown from initialize() is logged
 * and reported, then turned into AGENT_INIT_FAILED. addReadyListener answers at once if a Status
 * is already set, otherwise it queues the listener until onInitComplete drains the queue. Status,
 * dependency states and the listener queue are read and written under the agent's own monitor.
 */
package com.netflix.mediaclient.service

import android.content.Context

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.games.performance.crashreporting.ErrorReporterFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseAgent(
    final override val platformContext: PlatformClientContext,
    final override val dependencies: List<String>,
    val logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : Agent, CoroutineScope {

  private val errorReporter = ErrorReporterFactory.getErrorReporter()
  /**
   * Each declared dependency starts as not initialized; a name listed twice in dependencies
   * becomes a single key.
   */
  private val dependencyStates: MutableMap<String, Boolean> =
      dependencies.associateWith { false }.toMutableMap()
  @JvmField var isValid = true
  /**
   * Stays null until onInitComplete runs, and while it is null both isReady and isStatusValid read
   * false.
   */
  private var status: Status? = null
  private val readyListeners: MutableList<AgentReadyListener<in Agent>> = mutableListOf()
  private var startTime: Long = 0
    private var initCallback: AgentCallback? = null
    private var initCalled = false
    final override val isInitCalled: Boolean
        get() = initCalled

    @get:JvmName("context")
    val context: Context = platformContext.context
    val packageName: String = context.packageName
    /**
     * Set by attach; reading it before attach throws UninitializedPropertyAccessException.
     */
    open lateinit var validator: AgentValidator

    private val isStatusValid: Boolean
        get() = synchronized(this) { status?.isValid() ?: false }


  /**
   * True when there are no dependencies; otherwise true only once every entry is true. For
   * example, with dependencies [A, B] and only A reported, this reads false; after B is reported
   * it reads true.
   */
  private val areAllDependenciesOfServiceAvailable: Boolean
    @Synchronized get() {
      if (dependencies.isEmpty()) {
        Log.d(TAG, "areAllDependenciesResolved:: no dependencies")
        return true
      }
      Log.d(
          TAG,
          "areAllDependenciesResolved:: " +
              dependencies.size +
              " dependencies exist " +
              dependencyStates.size +
              " for " +
              agentName +
              ", hashcode " +
              hashCode())
      for ((key, value) in dependencyStates) {
        Log.d(
            TAG,
            "areAllDependenciesResolved::  Agent " +
                agentName +
                ": dependency: " +
                key +
                ", initialized: " +
                value)
      }
      for (value in dependencyStates.values) {
        if (!value) {
          Log.d(TAG, "areAllDependenciesResolved:: for " + agentName + " false")
          return false
        }
      }
      Log.d(TAG, "areAllDependenciesResolved:: for " + agentName + " true")
      return true
    }

  /** Starts the agent's work; it reports back through [onInitComplete]. */
  protected open fun initialize() = doInit()

  // The names some agents (UserAgentImpl, NrtsAgent) use for the members of this class; an agent
  // overrides initialize or doInit.
  protected open fun doInit() {}

  /** The platform hands every agent its registry before any agent starts. */
  open fun attach(agentRegistry: AgentHost) {
    validator = agentRegistry
  }

  /**
   * The cast fails with ClassCastException if the validator that was set is not an AgentHost.
   */
  open fun getAgentRegistry(): AgentHost = validator as AgentHost

  fun initCompleted(status: Status) = onInitComplete(status)

  /** The registry, under the name some agents use for it. */
  fun getAgentProvider(): AgentHost = getAgentRegistry()

  /** An agent that follows the app's foreground state is told of its changes by [lifecycle]. */
  fun registerLifecycle(lifecycle: ForegroundMonitor) {
    (this as? ForegroundMonitor.ForegroundStateChangeListener)?.let { lifecycle.addForegroundStateChangeListener(it) }
  }

  fun getContext(): Context = context

  fun getPlatformClientContext(): PlatformClientContext = platformContext

  fun getClLogger(): ClLogger = logger

  /** The agent's name, to start its log lines with. */
  fun getLogPrefix(): String = agentName

  fun getGraphQLClient(): GraphQLClient = graphQlClient

  fun isInitialized(): Boolean = isReady

  /**
   * Marks one dependency as started and returns whether all of them now are. The name is matched
   * against dependencies with exact case, but the agent's own name is rejected regardless of case.
   * Any name that is not a dependency throws IllegalArgumentException.
   */
  @Synchronized
  final override fun onDependencyInitialized(dependency: String): Boolean {
    if (!dependency.equals(agentName, ignoreCase = true)) {
      for (key in dependencies) {
        if (dependency == key) {
          dependencyStates[dependency] = true
          return areAllDependenciesOfServiceAvailable
        }
      }
    }
    throw IllegalArgumentException(dependency + " is not dependency of service agent: " + agentName)
  }

  final override val isReady: Boolean
    get() = synchronized(this) { status?.isReady() ?: false }

  /**
   * A second call throws only in debug builds; otherwise it returns and keeps the first callback.
   */
  @Synchronized
  fun init(callback: AgentCallback) {
    Log.d(TAG, "Request to init agent: " + agentName)
    if (initCalled) {
      val ex: Throwable = IllegalStateException(agentName + " init already called!")
      if (DebugUtils.isDebug()) {
        throw ex
      }
      return
    }
    initCalled = true
    initCallback = callback
    // Runs on the agent's coroutineContext, which is Dispatchers.Default unless the constructor is
    // given another context.
    launch {
      Log.d(TAG, "Initializing agent: " + agentName)
      startTime = Clock.now()
      // Catches every Throwable, including Errors, so a failing agent still reaches
      // onInitComplete.
      try {
        initialize()
      } catch (statusCode: Throwable) {
        val message: String = "Failed to initialize agent " + agentName
        errorReporter.leaveBreadcrumb(message + ", Throwable=" + statusCode.message)
        errorReporter.logHandledException(statusCode)
        Log.e(TAG, statusCode, message)
        val status = CommonStatus.AGENT_INIT_FAILED

          val game_play_session_id = NetflixPlatformProvider.gamePlaySessionId
          val game_sdk_type = NetflixPlatformProvider.gameSdkType

          // The logged event carries the name and numeric value of the AGENT_INIT_FAILED code, the
          // stack trace and the failure message.
          logger.log(
              ErrorOccurred(
                  null,
                  ErrorType.drm,
                  null,
                  ErrorDetails(
                      status.getStatusCode().name,
                      status.getStatusCode().getValue().toString(),
                      true,
                      Log.getStackTraceString(statusCode),
                      arrayOf(message),
                  ),
                  game_play_session_id,
                  game_sdk_type,
                  null,
              )
          )
          // Completing with the failure status lets the init callback and the queued listeners
          // hear about the failure rather than wait forever.
          onInitComplete(status)
      }
    }
  }



  /**
   * A listener gets onReady if the status is ready, and onFailed if the status is not ready but
   * reports itself valid. Otherwise it is queued.
   */
  final override fun addReadyListener(listener: AgentReadyListener<in Agent>) {
    if (isReady) {
      launch(Dispatchers.Main) { listener.onReady(this@BaseAgent) }
      return
    }

    if (isStatusValid) {
      launch(Dispatchers.Main) { listener.onFailed() }
      return
    }

    // Locking the agent, the same monitor that onInitComplete holds, stops the add and the
    // re-check from interleaving with the draining of the queue.
    launch(Dispatchers.Default) {
      synchronized(this@BaseAgent) {
      synchronized(readyListeners) {
        // Re-checks the status after queuing, because onInitComplete may have run and cleared the
        // list between the checks above and this coroutine; if already ready or failed, the
        // listener is notified here and removed again.
        if (readyListeners.add(listener) && isReady) {
          launch(Dispatchers.Main) { listener.onReady(this@BaseAgent) }
          readyListeners.remove(listener)
        } else if (isStatusValid) {
          launch(Dispatchers.Main) { listener.onFailed() }
          readyListeners.remove(listener)
        }
      }
      }
    }
  }

  @Synchronized
  fun onInitComplete(status: Status) {
    // Stored before notifying, so isReady and isStatusValid below, and in addReadyListener, see
    // the new value.
    this.status = status
    val executionTime = Clock.now() - startTime
    if (status.getStatusCode().isError()) {
        val message = "Failed to initialize agent " + agentName + ", status=" + status.getStatusCode().name
        Log.w(TAG, message)
        errorReporter.leaveBreadcrumb(message)
    }

    Log.d(
          TAG,
          agentName +
              " InitComplete errorCode=" +
              status.getStatusCode().getValue() +
              " took=" +
              executionTime)
      val callback = initCallback
      if (callback != null) {
          // The callback is posted again every time onInitComplete runs; it is not cleared
          // afterwards.
          launch(Dispatchers.Main) { callback.onAgentInitialized(this@BaseAgent, status) }
      }
    synchronized(readyListeners) {
      for (agentReadyListener in readyListeners) {
        if (isReady) {
          launch(Dispatchers.Main) { agentReadyListener.onReady(this@BaseAgent) }
          continue
        }
        if (isStatusValid) {
          launch(Dispatchers.Main) { agentReadyListener.onFailed() }
          continue
        }
        // A status that is neither ready nor valid throws IllegalArgumentException here, before
        // the list is cleared.
        require(false) { "Invalid state!" }
      }
      // Clearing the queue means that each listener is notified by at most one drain.
      readyListeners.clear()
    }
  }

  companion object {

    private const val TAG = "nf_agent"
  }
}
