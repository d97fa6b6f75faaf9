/*
 * Shows an OAuth2 sign-in page in a WebView and hands the authorization code and state back to the
 * caller through the activity result. A caller launches it with startActivityForResult, passing a
 * URL and an optional esn. onStart loads that page once, after adding client query parameters and
 * recording any redirect_uri and state the URL carries. The inner OAuth2WebViewClient then watches
 * navigation. A URL that starts with redirectUri and has the path "done" ends the activity with
 * RESULT_OK plus the code and state, and "link" sends a URL to an external browser. Main-frame
 * load and HTTP errors, and every SSL error, end it with an error result code, which the caller
 * turns back into a StatusCode with resultToStatusCode.
 */
package com.netflix.mediaclient.ui.web_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger as CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.CompositeMetricsCollector
import com.netflix.mediaclient.util.focusable
import com.netflix.mediaclient.util.session.FlowSession
import com.netflix.nfgsdk.databinding.LoginWebviewBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which is the one the framework uses to create the activity. clLogger receives the events from
 * logClError and logSignInError.
 */
class OAuth2LoginWebViewActivity(private val clLogger: ClLogger = CompositeMetrics()) : SdkBaseActivity() {
    companion object {
        private const val TAG = "nf_OAuth2WebView"
        /**
         * startActivityForResult passes this code, so the caller matches it when the result comes
         * back.
         */
        const val REQUEST_CODE = 9999
        /**
         * These custom result codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so
         * resultToStatusCode can tell all four apart.
         */
        const val RESULT_OAUTH2_WEBVIEW_LOAD_ERROR = 2
        const val RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY = 3
        const val PARAM_URL = "url"
        const val PARAM_ESN = "esn"
        const val PARAM_AUTHORIZATION_CODE = "code"
        const val PARAM_STATE = "state"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        /**
         * This is the default redirect prefix; loadLoginPage replaces it when the page URL has its
         * own redirect_uri parameter.
         */
        const val NETFLIX_REDIRECT_URI = "netflix://ngpOAuth2Login"

        private fun createIntent(
            context: Context,
            url: String,
            esn: String?,
        ): Intent =
            Intent(context, OAuth2LoginWebViewActivity::class.java).apply {
                putExtra(PARAM_URL, url)
                // The esn extra is put only when it is non-null, so getStringExtra returns null
                // later and loadLoginPage leaves out the esn query parameter.
                esn?.let { putExtra(PARAM_ESN, it) }
            }

        // Maps a status code to the activity result code.
        private fun StatusCode.toResultCode(): Int =
            when (this) {
                // toResultCode and resultToStatusCode undo each other for OK, NO_CONNECTIVITY and
                // OAUTH2_WEBVIEW_LOAD_ERROR; any other status code is reported back to the caller
                // as OAUTH2_WEBVIEW_LOAD_ERROR.
                StatusCode.NO_CONNECTIVITY -> RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY
                StatusCode.OK -> Activity.RESULT_OK
                else -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
            }

        /**
         * Called by the caller on the returned code. RESULT_CANCELED from cancelLogin, or any
         * other unlisted code, becomes OAUTH2_WEBVIEW_HANDOFF_ERROR.
         */
        fun resultToStatusCode(resultCode: Int): StatusCode =
            when (resultCode) {
                Activity.RESULT_OK -> StatusCode.OK
                RESULT_OAUTH2_WEBVIEW_LOAD_ERROR -> StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
                RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY -> StatusCode.NO_CONNECTIVITY
                else -> StatusCode.OAUTH2_WEBVIEW_HANDOFF_ERROR
            }

        fun startActivityForResult(
            activity: Activity,
            url: String,
            esn: String?,
            netflixActivitySessionKey: String,
        ) {
            val intent = createIntent(activity, url, esn)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // The result is delivered to the calling activity under REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override val uiScreen: AppView = AppView.loginWebView
    private lateinit var binding: LoginWebviewBinding
    /**
     * Tracks which viewFlipper child is showing. It starts false so that the first finished page
     * flips the view exactly once.
     */
    private var webViewVisible = false
    /**
     * Holds the state from the loaded URL; proceedWithCodeAndState falls back to it when the
     * redirect carries no state.
     */
    private var loadedState: String? = null
    /**
     * shouldOverrideUrlLoading matches this as a plain string prefix.
     */
    private var redirectUri: String = NETFLIX_REDIRECT_URI
    /**
     * Only proceedWithCodeAndState changes this; the cancel and error paths finish with it still
     * set to EndWithMissingResult.
     */
    override var netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndWithMissingResult
        private set

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    private fun loadLoginPage(
        url: String,
        esn: String?,
    ) {
        // Clear the history of the WebView.
        binding.webView.clearHistory()
        // Any exception while parsing or loading ends the activity with a load error rather than
        // crashing it.
        try {
            // Parse the URL
            val uri =
                Uri
                    .parse(url)
                    .buildUpon()
                    .also { builder ->
                        // Add the client query parameters
                        builder.appendQueryParameter("inapp", "true")
                        builder.appendQueryParameter("sw_version", "7.120.0")
                        esn?.let { builder.appendQueryParameter(PARAM_ESN, it) }
                    }.build()

            // Get redirect_uri and state from query parameters if present
            uri.getQueryParameter(PARAM_REDIRECT_URI)?.let { redirectUri = it }
            // Both values are read from the built uri and overwrite a field only when present, so
            // a later page without them keeps the earlier values.
            uri.getQueryParameter(PARAM_STATE)?.let { loadedState = it }

            Log.d(TAG, "redirectUri is: $redirectUri")
            Log.d(TAG, "loadUrlState is: $loadedState")

            Log.d(TAG, "Loading URL: $uri")
            // loadUrl returns at once; success or failure arrives later in the OAuth2WebViewClient
            // callbacks.
            binding.webView.loadUrl(uri.toString())
        } catch (e: Throwable) {
            val errorMsg = "Error parsing URL: $url"
            Log.e(TAG, e, errorMsg)
            setErrorAndFinish(StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR, errorMsg)
        }
    }

    /**
     * Records a non-fatal auth ErrorOccurred event for subresource failures. Unlike
     * setErrorAndFinish, it leaves the activity running.
     */
    private fun logClError(
        code: StatusCode,
        errorMsg: String,
    ) {
        // The current flow session id goes into the error details as "flwssn=<id>".
        val flowSsn = FlowSession.currentFlowSsn()
        clLogger.log(
            ErrorOccurred(
                null,
                ErrorType.auth,
                null,
                ErrorDetails(
                    code.name,
                    code.value.toString(),
                    false,
                    "flwssn=$flowSsn",
                    arrayOf(errorMsg),
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
        Log.e(TAG, "Error ${code.name}: $errorMsg")
    }

    private fun openUriInExternalBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no app can handle the URI. The link is then dropped
        // without a message, and startActivity is never reached.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Ends the flow on a fatal error. The result must be set before finish() so that it is
     * delivered to the caller.
     */
    private fun setErrorAndFinish(
        code: StatusCode,
        errorMsg: String,
    ) {
        endRenderNavigationLevelSession(RenderCompletionReason.Failed)
        // This logs a SignedInFailedWithErrors event for OAuth2, not the ErrorOccurred event used
        // by logClError.
        logSignInError(code, errorMsg)
        setResult(code.toResultCode())
        finish()
    }

    private fun logSignInError(
        code: StatusCode,
        errorMsg: String,
    ) {
        val flowSsn = FlowSession.currentFlowSsn()
        clLogger.log(
            SignedInFailedWithErrors(
                ErrorDetails(
                    code.name,
                    code.value.toString(),
                    true,
                    "flwssn=$flowSsn",
                    arrayOf(errorMsg),
                ),
                AuthType.oAuth2,
            ),
        )
        Log.e(TAG, "Error ${code.name}: $errorMsg")
    }

    /**
     * The caller receives RESULT_CANCELED, which resultToStatusCode maps to
     * OAUTH2_WEBVIEW_HANDOFF_ERROR.
     */
    private fun cancelLogin(view: View) {
        endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun loadUrlFromIntent(intent: Intent) {
        // A missing url extra ends the activity at once with a load error.
        intent.getStringExtra(PARAM_URL)?.let {
            loadLoginPage(it, intent.getStringExtra(PARAM_ESN))
        } ?: run {
            setErrorAndFinish(StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR, "Missing URL parameter")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cookies are removed on each create, so the page starts with no earlier cookies. Removal
        // runs asynchronously and reports its outcome to onCookiesCleared, and flush writes the
        // cookie store to storage.
        CookieManager.getInstance().apply {
            removeAllCookies { isSuccess ->
                onCookiesCleared(isSuccess)
            }
            flush()
        }

        // ViewBinding.
        binding = LoginWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Configure WebView.
        binding.webView.focusable(true, true, true, true)
        // Set the OAuth2 webview client.
        binding.webView.webViewClient = OAuth2WebViewClient()

        // Set the cancel button click listener.
        binding.cancelButton.setOnClickListener {
            cancelLogin(it)
        }

        binding.webView.settings
            .apply {
                javaScriptEnabled = true
            }

        // The callback is always enabled and only steps back through WebView history. With no
        // history it does nothing, so Back never closes the activity; only cancel, an error or a
        // received code does.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.webView.apply {
                        if (canGoBackOrForward(-1)) {
                            goBack()
                        }
                    }
                }
            },
        )
    }

    override fun onNewIntent(intent: Intent) {
        Log.i(TAG, "Received new intent when UI is visible")
        super.onNewIntent(intent)
        // The new URL is loaded in place, and loadLoginPage clears the old history first.
        // setIntent is not called, so getIntent in onStart still returns the first intent.
        loadUrlFromIntent(intent)
    }

    /**
     * Loads the login page on the first start only; a restart keeps the page the player is on.
     */
    override fun onStart() {
        super.onStart()
        val intent = getIntent()
        // webView.url stays null until a load has started, so this check stops a reload when the
        // activity restarts.
        if (binding.webView.url == null) loadUrlFromIntent(intent)
    }

    fun proceedWithCodeAndState(
        authCode: String?,
        state: String?,
    ) {
        // A state in the redirect wins. For example, if the redirect is ".../done?code=c1" and the
        // loaded URL had state=s1, the result carries code c1 and state s1.
        val effectiveState = state ?: loadedState
        val data =
            Intent()
                .putExtra(PARAM_AUTHORIZATION_CODE, authCode)
                .putExtra(PARAM_STATE, effectiveState)
        setResult(Activity.RESULT_OK, data)
        // Marks the UI flow as properly ended, unlike the cancel and error exits.
        netflixActivityResult = NetflixActivityResult.EndUiFlow
        finish()
    }

    fun setWebViewVisibility(visible: Boolean) {
        // Flips the viewFlipper only on a real change. For example, from false, a call with true
        // shows the next child and sets the field to true, and later calls with true do nothing.
        // The log prints the old value.
        if (visible != webViewVisible) {
            Log.d(TAG, "WebView visibility:$webViewVisible")
            binding.viewFlipper.showNext()
            webViewVisible = !webViewVisible
        }
    }

    /**
     * Only prints the outcome; the flow goes on either way.
     */
    private fun onCookiesCleared(isSuccess: Boolean) {
        if (isSuccess) {
            println("Cookies cleared successfully")
        } else {
            println("Failed to clear cookies")
        }
    }

    /**
     * This is an inner class so it can reach the activity's fields and its finishing methods.
     */
    inner class OAuth2WebViewClient : WebViewClient() {
        /**
         * Reports a load error when the network is available and a
         * connectivity error otherwise.
         */
        private fun resolveErrorCode(): StatusCode =
            if (CompositeMetricsCollector.isConnected(this@OAuth2LoginWebViewActivity)) {
                StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            } else {
                StatusCode.NO_CONNECTIVITY
            }

        /**
         * Runs after every page finishes, including later navigations. The visibility flip happens
         * only once, but the render session is ended on each call.
         */
        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            setWebViewVisibility(true)
            Log.d(TAG, "onPageFinished flowSsn=" + FlowSession.currentFlowSsn())
            endRenderNavigationLevelSession(RenderCompletionReason.Success)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // The message carries the request URL, error code and description, and is logged
            // either way.
            val additionalInfo =
                "onReceivedError request=" +
                    request.url +
                    " ERR=(" +
                    error.errorCode +
                    ") " +
                    error.description

            // If the error is on the main frame, the login page could not
            // be loaded.  Handle this error as fatal.
            if (request.isForMainFrame) {
                setErrorAndFinish(resolveErrorCode(), additionalInfo)
            } else {
                logClError(resolveErrorCode(), additionalInfo)
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            val additionalInfo = "onReceivedHttpError code=${errorResponse.statusCode}"
            // An HTTP error of the main frame ends the flow; one of a subresource is only logged.
            if (request.isForMainFrame) {
                setErrorAndFinish(resolveErrorCode(), additionalInfo)
            } else {
                logClError(resolveErrorCode(), additionalInfo)
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            // The base implementation cancels the load. Any SSL error, whether on the main frame
            // or a subresource, ends the flow.
            super.onReceivedSslError(view, handler, error)

            val additionalInfo = "onReceivedSslError code=$error"
            setErrorAndFinish(resolveErrorCode(), additionalInfo)
        }

        /**
         * Netflix OAuth2 login page uses redirection URLs of the form:
         * `${redirectUri}/done?code=<auth-code>` on success.  The auth code
         * query parameter is used to complete the sign-in process.
         *
         * `${redirectUri}/link?url=<url>` is used to open external links.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // false lets the WebView load the URL itself; true means it was handled here and the
            // WebView does not load it.
            var result = false
            if (view != null && request?.url != null) {
                val url = request.url
                val urlAsString = url.toString()
                result =
                    if (urlAsString.startsWith(redirectUri)) {
                        when (url.getPathSegments()[0]) {
                            "done" -> {
                                val authCode = url.getQueryParameter(PARAM_AUTHORIZATION_CODE)
                                val state = url.getQueryParameter(PARAM_STATE)
                                proceedWithCodeAndState(authCode, state)
                                true
                            }

                            "link" -> {
                                // The target of an external link comes from the redirect's url
                                // query parameter.
                                val linkUrl = url.getQueryParameter("url")
                                try {
                                    val uri = Uri.parse(linkUrl)
                                    openUriInExternalBrowser(uri)
                                    true
                                } catch (t: Throwable) {
                                    Log.e(TAG, "Invalid URL $linkUrl")
                                    false
                                }
                            }

                            else -> {
                                false
                            }
                        }
                    } else {
                        // URLs for which url.isDomain("netflix.com") is false go to
                        // openUriInExternalBrowser and stay out of the WebView; all others load in
                        // place.
                        if (!url.isDomain("netflix.com")) {
                            openUriInExternalBrowser(url)
                            true
                        } else {
                            false
                        }
                    }
            }
            // The query is left out as it may carry the authorization code.
            Log.d(TAG, "shouldOverrideUrlLoading: ${request?.url?.buildUpon()?.clearQuery()?.build()} $result")
            // true stops the WebView from navigating to the URL.
            return result
        }
    }
}
