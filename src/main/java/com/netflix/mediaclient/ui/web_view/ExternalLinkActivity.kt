/*
 * An activity that loads one URL from its intent into a WebView. startActivity packs the URL, an
 * optional ucid, the screen to report and a session key into the intent, and onCreate and the
 * overrides read them back. A view flipper shows its first child until a page finishes loading and
 * then switches to the second. A missing URL ends the activity at once.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.applyInsets
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import org.json.JSONObject

/**
 * Shows a web page (help, community guidelines) inside the SDK: the logo while the page loads,
 * then the page; the toolbar's close button ends it.
 */
class ExternalLinkActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    /**
     * Read from the intent on every access; a missing or non-AppView extra falls back to webView.
     */
    override val uiScreen: AppView
        get() = intent.getSerializableExtra(EXTRA_TARGET_APP_VIEW) as? AppView ?: AppView.webView

    /** The profile the page was opened for, when one is signed in. */
    override fun trackingInfo(): TrackingInfo? =
        intent.getStringExtra(EXTRA_UCID)?.let { ucid -> TrackingInfo { JSONObject().put("ucid", ucid) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyInsets(binding.root, leftPadding = true, rightPadding = true, topPadding = true, bottomPadding = true)
        binding.webToolbar.setNavigationOnClickListener { finish() }
        binding.externalWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Called for every page that finishes, so later navigations keep the page showing;
                // nothing switches back to the first child.
                binding.flipper.displayedChild = 1
            }
        }
        // With no URL extra the activity finishes instead of showing an empty page.
        intent.getStringExtra(EXTRA_URL)?.let { binding.externalWebView.loadUrl(it) } ?: finish()
    }

    companion object {
        const val EXTRA_URL = "ExternalLinkActivity_url"
        const val EXTRA_UCID = "ExternalLinkActivity_ucid"
        const val EXTRA_TARGET_APP_VIEW = "ExternalLinkActivity_target_app_view"

        /** Opens [extras], the page's link, for the profile [ucid]. */
        fun startActivity(
            activity: Activity,
            extras: String,
            ucid: String?,
            targetAppView: AppView,
            uniqueSessionKey: String,
        ) {
            activity.startActivity(
                Intent(activity, ExternalLinkActivity::class.java).apply {
                    putExtra(EXTRA_URL, extras)
                    // A null ucid is stored as a null extra, which getStringExtra returns as null,
                    // so trackingInfo is then null.
                    putExtra(EXTRA_UCID, ucid)
                    // Stored as a Serializable extra, which uiScreen reads back with
                    // getSerializableExtra.
                    putExtra(EXTRA_TARGET_APP_VIEW, targetAppView)
                    // The session key is attached through NetflixActivity's helper before the
                    // intent is started.
                    NetflixActivity.addNetflixActivitySessionKey(this, uniqueSessionKey)
                }
            )
        }
    }
}
