/*
 * Runs the game's startup the way the engine does and checks the engine's callback log. The first
 * test resets the engine log, seeds the server, starts the process, builds MainActivity and signs
 * in through the login broadcast. It then requests player access, saves, and ticks the cloud
 * device until the read-back callback arrives. The second test saves before any player access and
 * expects writeFile to return 1.
 */
package com.quavorio

import android.content.Intent
import android.os.Looper
import host.Engine
import host.FreshProcess
import host.GameSaves
import host.server.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The game's start as the engine does it: the process start creates the platform, MainActivity's
 * engine makes NetflixFlavorManager (which starts the platform through NetflixGames), the test's
 * member signs in (the SDK's headless login command), player access gives the cloud device its
 * profile, and a save is written and read back through update.
 */
@RunWith(RobolectricTestRunner::class)
class GameSaveThroughEngineTest {
  private val server = GameServer.startAsEndpoint()

  @After
  fun stop() {
    FreshProcess.reset()
    server.close()
    System.clearProperty(GameServer.ENDPOINT_SETTING)
  }

  /**
   * Runs every due main-looper task each round and sleeps 5 ms, with a 20-second deadline.
   */
  private fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
      check(System.currentTimeMillis() < end) { "timed out" }
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
  }

  @Test
  fun aSaveWrittenAfterPlayerAccessReadsBackThroughTheEngineCallbacks() {
    Engine.reset()
    server.addAccount("A1", "CURRENT_MEMBER")
    server.addProfile("A1", "A1", "Ada", "player-1", null, "en")
    server.addLogin("ada@example.com", "secret", "A1")
    server.setHandle("A1", "ada#1234")
    val app = RuntimeEnvironment.getApplication()
    val platform = FreshProcess.start(app)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
    // Robolectric records broadcasts in a shared list, so the list is read under its own lock
    // while the completion broadcast is awaited.
    idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == "com.netflixgames.HEADLESS_LOGIN_COMPLETE" } } } }

    // Requests player access; the next wait is for the activity to report a signed-in user.
    activity.showNetflixAccessUI()
    idleUntil { activity.getIsUserSignedIn() }
    GameSaves.saveAndRequestBack(activity, "slot1", "coins=42")
    val cloud = GameSaves.cloudDevice(activity)
    // Each poll ticks the cloud device by 0.016 s, like one frame, until the last engine event is
    // the read-finished callback.
    idleUntil {
      cloud.update(0.016f)
      Engine.events().last().startsWith("callback nativeCallbackOnReadFileFinished")
    }

    val events = Engine.events()
    assertTrue(events.contains("callback nativeCallbackOnFinishUserProfileSync(true)"))
    // Request 1 is the metadata fetch and request 2 the file read, in the order they are issued.
    assertTrue(events.contains("callback nativeCallbackGetMetaData([slot1], [Level 3], result 0, request 1)"))
    assertEquals(
      "callback nativeCallbackOnReadFileFinished(slot1, Level 3, coins=42, result 0, request 2)",
      events.last(),
    )
    // The engine's first NetflixGames.getInstance() started the platform the process start made.
    assertTrue(platform.isReady())
  }

  @Test
  fun aSaveWrittenBeforePlayerAccessFails() {
    Engine.reset()
    FreshProcess.start(RuntimeEnvironment.getApplication())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    GameSaves.saveAndRequestBack(activity, "slot1", "coins=42")
    // Without player access, the write returns 1, and the engine log records the call and its
    // result.
    assertTrue(Engine.events().contains("call writeFile(slot1, coins=42) = 1"))
  }
}
