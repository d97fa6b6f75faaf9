/*
 * Screen that hosts the game details page. startGdpActivity packs the session key, game id, shared
 * metadata UUID and tracking info into the intent. onCreate reads them back and places a
 * GdpFragment in the container. Open and close use slide animations: on Android 14 and later both
 * are registered once in onCreate, and on earlier versions they are set in onCreate and finish.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class GdpActivity : SdkBaseActivity() {
  companion object {

    /**
     * These keys are shared by startGdpActivity and the intent readers below, so both sides must
     * use the same names.
     */
    private const val ARG_KEY_GAME_ID = "GdpActivity_ARG_KEY_GAME_ID"
    private const val ARG_KEY_SHARED_METADATA_UUID = "GdpActivity_ARG_KEY_SHARED_METADATA_UUID"
    private const val ARG_KEY_TRACKING_INFO = "GdpActivity_ARG_KEY_TRACKING_INFO"

    fun startGdpActivity(
            activity: NetflixActivity,
            netflixActivitySessionKey: String,
            gameId: Int,
            sharedMetadataUUID: String?,
            trackingInfo: TrackingInfo
    ) {
      activity.startActivity(
              Intent(activity, GdpActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                putExtra(ARG_KEY_GAME_ID, gameId)
                putExtra(ARG_KEY_SHARED_METADATA_UUID, sharedMetadataUUID)
                // Tracking info travels as its toString form and is rebuilt by
                // GameTrackingInfo.parse, so both must agree on the format.
                putExtra(ARG_KEY_TRACKING_INFO, trackingInfo.toString())
              }
      )
    }

    private fun Intent.getSharedMetadataUuid(): String? = getStringExtra(ARG_KEY_SHARED_METADATA_UUID)

    /**
     * A missing id reads as 0.
     */
    private fun Intent.getGameId(): Int = getIntExtra(ARG_KEY_GAME_ID, 0)

    /**
     * A missing or unparsable value becomes null rather than crashing the screen.
     */
    private fun Intent.getTrackingInfo(): GameTrackingInfo? = getStringExtra(ARG_KEY_TRACKING_INFO)?.let {
      try {
        GameTrackingInfo.parse(it)
      } catch (e: Exception) {
        null
      }
    }
  }

  override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
          NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

  override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

  override val uiScreen: AppView = AppView.gameDetails

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On Android 14 and later the close animation is registered here as well, so finish does
    // nothing extra there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.slide_up, 0)
      overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, R.anim.slide_down)
    } else {
      overridePendingTransition(R.anim.slide_up, 0)
    }
    setContentView(R.layout.game_details_page_activity)

    // After recreation the fragment manager restores the existing GdpFragment, and replacing it
    // again would discard its state.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().apply {
        replace(
                R.id.container,
                GdpFragment.newInstance(
                        intent.getGameId(),
                        intent.getSharedMetadataUuid(),
                        intent.getTrackingInfo()
                ),
                "GdpFragment"
        )
      }.commit()
    }
  }

  override fun finish() {
    super.finish()
    // Before Android 14 the exit animation must be set right after finish for it to apply.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overridePendingTransition(0, R.anim.slide_down)
    }
  }
}
