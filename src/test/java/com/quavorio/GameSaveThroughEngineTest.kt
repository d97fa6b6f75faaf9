package com.quavorio

import android.os.Looper
import androidx.startup.AppInitializer
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import host.Engine
import host.GameSaves
import host.SdkStandIns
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
 * engine makes NetflixFlavorManager (which starts the platform through NetflixGames), player
 * access gives the cloud device its profile, and a save is written and read back through update.
 */
@RunWith(RobolectricTestRunner::class)
class GameSaveThroughEngineTest {
  @Test
  fun aSaveWrittenAfterPlayerAccessReadsBackThroughTheEngineCallbacks() {
    Engine.reset()
    val platform = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
      .initializeComponent(NetflixPlatformInitializer::class.java)
    SdkStandIns.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    activity.showNetflixAccessUI()
    assertTrue(activity.getIsUserSignedIn())
    GameSaves.saveAndRequestBack(activity, "slot1", "coins=42")
    val cloud = GameSaves.cloudDevice(activity)
    cloud.update(0.016f)
    cloud.update(0.016f)

    val events = Engine.events()
    assertTrue(events.contains("callback nativeCallbackOnFinishUserProfileSync(true)"))
    assertTrue(events.contains("callback nativeCallbackGetMetaData([slot1], [Level 3], result 0, request 1)"))
    assertEquals(
      "callback nativeCallbackOnReadFileFinished(slot1, Level 3, coins=42, result 0, request 2)",
      events.last(),
    )
    // The engine's first NetflixGames.getInstance() started the platform the process start made.
    val end = System.currentTimeMillis() + 5000
    while (!platform.isInitialized() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
    assertTrue(platform.isReady())
  }
}
