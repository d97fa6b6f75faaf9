/*
 * Drives NetflixPlatform with small agents that write their names into a shared synchronized list
 * when they start, then finish init at once or throw. Agents can run on other threads and report
 * through the main looper, so runUntil switches between idling Robolectric's main looper and short
 * sleeps until a condition holds. The tests cover start order by dependency, rejection of bad
 * graphs before any agent starts, the switch to the error agents after a failure, the sdkInit
 * record in Logger.sink, and ready listeners added before, during and after init.
 */
package com.netflix.mediaclient.service

import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The platform starts its agents in dependency order, and reports ready and failed agents. */
@RunWith(RobolectricTestRunner::class)
class NetflixPlatformTest {
  private val context = object : PlatformClientContext {
    override fun getContext() = RuntimeEnvironment.getApplication()
    override fun getUniqueId() = 1L
    override fun getPackageName(): String = getContext().packageName
    override fun getCachedId(): Int? = null
    override fun getGson() = GsonProvider.get()
  }
  /**
   * Synchronized because agents' initialize may run on threads other than the test thread.
   */
  private val started: MutableList<String> = Collections.synchronizedList(mutableListOf())
  private val clEvents: MutableList<DiscreteEvent> = Collections.synchronizedList(mutableListOf())
  /**
   * Collects the discrete events the agents report; after a failed start the test expects exactly
   * one ErrorOccurred here.
   */
  private val clLogger = object : ClLogger {
    override fun log(event: DiscreteEvent) { clEvents += event }
  }

  /**
   * An agent's name doubles as its key in other agents' deps lists; initialize records the name
   * and then reports OK straight away. It is an open inner class so it can reach the test's
   * context, started list and logger, and FailingAgent can extend it.
   */
  private open inner class TestAgent(override val agentName: String, vararg deps: String) :
    BaseAgent(context, deps.toList(), clLogger) {
    override fun initialize() {
      started += agentName
      onInitComplete(CommonStatus.OK)
    }
  }

  /**
   * Records its name like TestAgent but throws from initialize and never calls onInitComplete, so
   * the platform itself must turn the exception into a failure.
   */
  private inner class FailingAgent(name: String, vararg deps: String) : TestAgent(name, *deps) {
    override fun initialize() {
      started += agentName
      throw IllegalStateException("no config")
    }
  }

  /**
   * Records each callback as text so the tests can check both which callback ran and how many
   * times.
   */
  private class Recorder : AgentReadyListener<Agent> {
    val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    override fun onReady(agent: Agent) { calls += "ready ${agent.agentName}" }
    override fun onFailed() { calls += "failed" }
  }

  /**
   * There is no failure on timeout; after 5 seconds it simply returns and the assertions that
   * follow report the problem. The last idle runs tasks posted after the condition became true.
   */
  private fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
  }

  /**
   * Logger.sink is shared by all the tests in the process, so the callers compare counts taken
   * before and after rather than absolute counts.
   */
  private fun initReports(): List<JSONObject> = Logger.sink.records()
    .mapNotNull { it.optJSONObject("event")?.optJSONObject("payload") }
    .filter { it.optString("type") == "sdkInit" }

  @Test
  fun agentsStartAfterEveryAgentTheyDependOn() {
    // Baseline count, so that only the record from this start is counted.
    val reports = initReports().size
    // The agents are listed against their dependency order: User needs Msl and Config, and Msl
    // needs Config. The start order must still come out as Config, Msl, User.
    val platform = NetflixPlatform(
      context,
      listOf(TestAgent("User", "Msl", "Config"), TestAgent("Msl", "Config"), TestAgent("Config")),
      emptyList(),
    )
    platform.start()
    runUntil { platform.isInitialized() }

    assertEquals(listOf("Config", "Msl", "User"), started)
    assertTrue(platform.isReady())
    // The platform's start is reported once, with its status code.
    assertEquals(reports + 1, initReports().size)
    assertEquals(CommonStatus.OK.statusCode.value, initReports().last().getInt("statusCode"))
  }

  @Test
  fun aFailingAgentFailsThePlatformAndStartsTheErrorAgentsOnly() {
    // Logging has no deps; as an error agent it should start only once the main list has failed.
    val errorAgent = TestAgent("Logging")
    val platform = NetflixPlatform(
      context,
      listOf(TestAgent("Config"), FailingAgent("Msl", "Config"), TestAgent("User", "Msl")),
      listOf(errorAgent),
    )
    val listener = Recorder()
    platform.start()
    // Also waits for Logging, because the error agents can start after isInitialized has already
    // turned true.
    runUntil { platform.isInitialized() && started.contains("Logging") }

    assertSame(CommonStatus.SDK_INIT_FAILED, runBlocking { platform.awaitReady() })
    // User never starts because Msl, which it depends on, failed; Logging starts after the
    // failure.
    assertEquals(listOf("Config", "Msl", "Logging"), started)
    assertTrue(clEvents.single() is ErrorOccurred)
    // A listener added after the failure is told so.
    platform.agentRegistry.addReadyListener(FailingAgent::class.java, listener)
    runUntil { listener.calls.isNotEmpty() }
    assertEquals(listOf("failed"), listener.calls)
  }

  @Test
  fun cyclesAndErrorAgentsWithDependenciesAreRejectedBeforeAnyAgentStarts() {
    // Msl and User depend on each other, so start() throws at once, on the calling thread.
    val cycle = NetflixPlatform(context, listOf(TestAgent("Config"), TestAgent("Msl", "User"), TestAgent("User", "Msl")), emptyList())
    assertThrows(IllegalArgumentException::class.java) { cycle.start() }
    // An error agent that declares a dependency is rejected in the same way.
    val errorAgentWithDependency =
      NetflixPlatform(context, listOf(TestAgent("Config")), listOf(TestAgent("Logging", "Config")))
    assertThrows(IllegalArgumentException::class.java) { errorAgentWithDependency.start() }
    // Nothing was recorded, although Config had no fault itself: checking the graph happens before
    // any agent's initialize runs.
    assertTrue(started.isEmpty())
  }

  @Test
  fun agentsReachedByTwoPathsAreNoCycle() {
    // Config is reached from Network both directly and through Msl; a second visit to an agent
    // that has already finished must not count as a cycle.
    val platform = NetflixPlatform(
      context,
      listOf(TestAgent("Ui", "Network"), TestAgent("Network", "Config", "Msl"), TestAgent("Msl", "Config"), TestAgent("Config")),
      emptyList(),
    )
    platform.start()
    runUntil { platform.isInitialized() }

    assertEquals(listOf("Config", "Msl", "Network", "Ui"), started)
    assertTrue(platform.isReady())
  }

  @Test
  fun aListenerAddedWhileTheAgentFailsIsToldOfTheFailure() {
    // This agent belongs to no platform; the test calls its own methods directly.
    val agent = TestAgent("Config")
    val listener = Recorder()
    // The agent's init fails while the listener's queuing is under way.
    val failing = Thread {
      // The lock, the listener and the failure all happen on one thread. The 100 ms pause comes
      // between adding the listener and reporting AGENT_INIT_FAILED, and the listener must still
      // end with exactly one "failed" call.
      synchronized(agent) {
        agent.addReadyListener(listener)
        Thread.sleep(100)
        agent.onInitComplete(CommonStatus.AGENT_INIT_FAILED)
      }
    }.apply { isDaemon = true; start() }
    failing.join(5000)
    runUntil { listener.calls.isNotEmpty() }

    assertEquals(listOf("failed"), listener.calls)
  }

  @Test
  fun readyListenersAddedBeforeAndAfterReadinessAreEachToldOnce() {
    val platform = NetflixPlatform(context, listOf(TestAgent("Config")), emptyList())
    val before = Recorder()
    val after = Recorder()
    // Registered by class before start; the sleep and idle give a callback that comes too early a
    // chance to show before the empty check.
    platform.agentRegistry.addReadyListener(TestAgent::class.java, before)
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(before.calls.isEmpty())

    platform.start()
    runUntil { before.calls.isNotEmpty() }
    // Added once the agent is already ready, so it must be told right away, and only once.
    platform.agentRegistry.addReadyListener(TestAgent::class.java, after)
    runUntil { after.calls.isNotEmpty() }

    assertEquals(listOf("ready Config"), before.calls)
    assertEquals(listOf("ready Config"), after.calls)
  }
}
