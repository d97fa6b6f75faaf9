// Names: the obfuscated names MenuActionHandler builds its links and shows its dialog by
// (CpuMetricsCollectorInitializer, diff.CompositeMetrics, getMetric), handing on to AccountPageUrl,
// UrlBuilder, collectVersions and appcompat's AlertDialog.Builder.
package com.netflix.mediaclient.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.netflix.mediaclient.service.metricContext
import com.netflix.nfgsdk.internal.PlatformClientContext

object CpuMetricsCollectorInitializer {
    fun CompositeMetrics(context: Context): String = AccountPageUrl.baseUrl(context)

    fun putMetric(baseUrl: String, autoLoginToken: String, esn: String?, inApp: Boolean): String =
        AccountPageUrl.withAutoLogin(baseUrl, autoLoginToken, esn, inApp)

    fun putMetric(url: String, host: String?, user: Map<String, String>): String = UrlBuilder.buildUrl(url, host, user)
}

object diff {
    fun CompositeMetrics(context: Context): Map<String, String> = collectVersions(context)
}

object getMetric {
    fun set(dialog: AlertDialog.Builder) {
        dialog.show()
    }
}

fun PlatformClientContext.getMetric(): String = metricContext
