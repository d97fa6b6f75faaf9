/*
 * Hosts the identity handle screen. The companion launcher puts a creation flag and an origin name
 * into the intent and starts this activity for a result. uiScreen and origination read those same
 * extras back, so the keys must match on both sides. onCreate installs an IdentityFragment under a
 * fixed tag, which onNetworkChange later uses to find it and forward network changes.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

public class IdentityActivity : SdkBaseActivity() {
  public override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.IdentityActivity

  /**
   * Decided from the intent on each read: a true IS_CREATION gives createPublicHandle, while no
   * intent or a false or missing flag gives editPublicHandle.
   */
  public override val uiScreen: AppView
    public get() {
      val intent: Intent? = this.getIntent()
      return if (intent != null && true == intent.getBooleanExtra("IS_CREATION", false))
        AppView.createPublicHandle
      else
        AppView.editPublicHandle
    }

  /**
   * A missing intent or extra yields null, and a name that matches no AppView constant makes
   * valueOf throw.
   */
  public override val origination: AppView?
    public get() {
      val intent: Intent? = this.getIntent()
      return intent?.let {
        it.getStringExtra("IDENTITY_ORIGIN")?.let { origin -> AppView.valueOf(origin) }
      }
    }

  public override val netflixActivityResult: NetflixActivityResult
    public get() = NetflixActivityResult.EndUiFlow

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.setContentView(R.layout.identity_activity)
    // Only on a first start; after recreation the restored fragment is kept.
    if (savedInstanceState == null) {
      this.getSupportFragmentManager().beginTransaction().replace(R.id.container,
          IdentityFragment.Companion.newInstance(), "nf_IdentityFragment").commit()
    }
  }

  public override fun onNetworkChange() {
    super.onNetworkChange()
    val fragment: Fragment? = this.getSupportFragmentManager().findFragmentByTag("nf_IdentityFragment")
    // Also false when the lookup returns null, so nothing is forwarded then.
    if (fragment is IdentityFragment) {
      fragment.onNetworkChange()
    }
  }

  public companion object {
    public const val REQUEST_CODE: Int = 1001

    public fun startIdentityCreationActivity(
      activity: Activity,
      isCreation: Boolean,
      identityOrigin: AppView,
      netflixActivitySessionKey: String
    ) {
      val intent: Intent = Intent(
          activity,
          IdentityActivity::class.java
      )
      intent.putExtra("IS_CREATION", isCreation)
      intent.putExtra("IDENTITY_ORIGIN", identityOrigin.name)
      NetflixActivity.Companion.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
      activity.startActivityForResult(intent, REQUEST_CODE)
    }
  }
}
