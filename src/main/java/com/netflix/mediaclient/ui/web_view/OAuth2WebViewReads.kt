package com.netflix.mediaclient.ui.web_view

import android.net.Uri
import android.widget.ViewFlipper
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.databinding.LoginWebviewBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.getMetric

// The sign-in web page's names for its screen's views and its QoE and link checks.

internal val LoginWebviewBinding.cancelButton: NetflixImageView get() = closeButton

/**
 * Returns the binding's flipper under the name the page code uses.
 */
internal val LoginWebviewBinding.viewFlipper: ViewFlipper get() = flipper

/** Reports the page's render as done, with how it ended. */
internal fun NetflixActivity.endRenderNavigationLevelSession(reason: RenderCompletionReason) = getMetric.getMetric(this, reason)

/** Whether the link's host is [domain] or one of its subdomains. */
internal fun Uri.isDomain(domain: String): Boolean = host?.let { it == domain || it.endsWith(".$domain") } == true
