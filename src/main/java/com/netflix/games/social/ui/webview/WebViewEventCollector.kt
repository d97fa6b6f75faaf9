/*
 * Turns each view-model event into UI changes on the owning activity. These include the progress
 * bar and web view visibility, closing the render navigation session once, finishing or resetting,
 * and alert and error dialogs. emit is called from the activity's scope collection, so every
 * branch runs on the main thread and changes the activity's internal fields directly. Dialog
 * button callbacks launch follow-up work on the same scope, so that work cannot start once the
 * activity is destroyed.
 */
package com.netflix.games.social.ui.webview

import android.view.View
import com.netflix.games.social.session.SessionTracker
import com.netflix.games.social.ui.viewmodel.ErrorType
import com.netflix.games.social.ui.viewmodel.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.web_view.endRenderNavigationLevelSession
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class WebViewEventCollector(val activity: SocialWebViewActivity) : FlowCollector<WebViewEvent> {
    override suspend fun emit(value: WebViewEvent) {
        Log.d(SocialWebViewActivity.logTag, "webViewEvents: $value")
        when (value) {
            // The page stays hidden behind the progress bar while it loads.
            WebViewEvent.Loading -> {
                activity.loadingView.visibility = View.VISIBLE
                activity.webView.visibility = View.INVISIBLE
            }

            WebViewEvent.Loaded -> {
                activity.loadingView.visibility = View.GONE
                activity.webView.visibility = View.VISIBLE
            }

            // Same visibility as Loaded, plus completing the render navigation session.
            WebViewEvent.Ready -> {
                activity.loadingView.visibility = View.GONE
                activity.webView.visibility = View.VISIBLE
                // Whichever of Ready or RenderFailed arrives first decides the outcome. After
                // Ready, a later RenderFailed records nothing, so only Success is reported.
                if (activity.isRenderPending) {
                    activity.isRenderPending = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
                }
            }

            // Uses the activity's finish(), which also ends the session and detaches the web view.
            WebViewEvent.Finish -> {
                activity.finish()
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            WebViewEvent.RenderFailed -> {
                if (activity.isRenderPending) {
                    activity.isRenderPending = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
                }
            }

            // Goes through the activity's wrapper because the broadcast is protected in its base
            // class.
            WebViewEvent.CloseAll -> {
                activity.closeAllNetflixActivities()
            }

            is WebViewEvent.ShowAlert -> {
                // The loader is hidden so it is not left spinning behind the dialog.
                activity.loadingView.visibility = View.GONE
                val alert = value.alert

                // The primary button always reports primaryButtonType back to the web view. The
                // secondary button reports only when secondaryButtonType is non-null, and does
                // nothing in this block otherwise.
                activity.showDialog(
                    alert.contentTitle,
                    alert.contentDescription,
                    alert.primaryButtonText,
                    {
                        activity.scope.launch {
                            activity.webView
                                .showAlert(alert, alert.primaryButtonType)
                        }
                    },
                    alert.secondaryButtonText,
                    {
                        alert.secondaryButtonType?.let {
                            activity.scope.launch {
                                activity.webView
                                    .showAlert(
                                        alert,
                                        it,
                                    )
                            }
                        }
                    },
                )
                // Every alert is tracked once the dialog has been shown, whichever button is later
                // chosen.
                activity.sessionTracker.trackAlert(alert)
            }

            WebViewEvent.NavigatedHome -> {
                // A reset is skipped when the activity is already finishing or destroyed.
                // Otherwise the view is reset without reload and, by default, the activity
                // finishes.
                if (activity.isFinishing || activity.isDestroyed) {
                    Log.d(SocialWebViewActivity.logTag, "webViewEvents: ResetWebView - state valid, do nothing")
                } else {
                    Log.d(SocialWebViewActivity.logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
                    activity.resetWebView(
                        reload = false,
                        reason = SessionTracker.Reason.NAVIGATED_HOME,
                    )
                }
            }

            is WebViewEvent.Error -> {
                activity.loadingView.visibility = View.GONE

                // Each branch shows a dialog whose OK action differs. BRIDGE resets with the error
                // code and finishes, NETWORK only finishes, and INIT resets without an error code
                // and finishes.
                when (value.errorType) {
                    ErrorType.BRIDGE -> {
                        activity.showDialog(
                            title = activity.getString(R.string.error_login_failure_unknown_title),
                            message =
                                activity.buildErrorMessage(
                                    resId = R.string.error_try_again_later,
                                    errorCode = value.errorCode,
                                ),
                            primaryButtonText = activity.getString(R.string.label_ok),
                            primaryBlock = {
                                activity.resetWebView(
                                    errorCode = value.errorCode,
                                    reason = SessionTracker.Reason.DIALOG_ERROR_BRIDGE,
                                )
                            },
                        )
                    }

                    ErrorType.NETWORK -> {
                        activity.showDialog(
                            title = activity.getString(R.string.error_no_network_title),
                            message =
                                activity.buildErrorMessage(
                                    resId = R.string.error_no_network_message,
                                    errorCode = value.errorCode,
                                ),
                            primaryButtonText = activity.getString(R.string.label_ok),
                            primaryBlock = {
                                activity.finish()
                                @Suppress("DEPRECATION")
                                activity.overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.fade_out,
                                )
                            },
                        )
                    }

                    ErrorType.INIT -> {
                        activity.showDialog(
                            title = activity.getString(R.string.error_login_failure_unknown_title),
                            message =
                                activity.buildErrorMessage(
                                    resId = R.string.error_login_failure_unknown_message,
                                    errorCode = value.errorCode,
                                ),
                            primaryButtonText = activity.getString(R.string.label_ok),
                            primaryBlock = {
                                activity.resetWebView(
                                    reason = SessionTracker.Reason.DIALOG_ERROR_INIT,
                                )
                            },
                        )
                    }
                }
                // For this code the session is cancelled now; releaseSession sets it to null, so
                // finish() will not end it as well.
                if (value.errorCode == 8001) {
                    activity.releaseSession()
                }
                // Every error code is tracked, widened to Long, whichever type it has.
                activity.sessionTracker.trackError(value.errorCode.toLong())
            }
        }
    }
}
