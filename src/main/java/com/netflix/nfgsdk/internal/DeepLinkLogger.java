/*
 * Records where a deep link came from. The intent's data URI is combined with a source value,
 * taken from the parsed deep-link parameters or else from the URI's first source query parameter,
 * and the result plus any parsed shared context is handed to the logger.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.context.DeepLinkSharedContext;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

public final class DeepLinkLogger {
    private static final String TAG_DEEPLINK = "nf_nfgSdk_deep_link";

    @Nullable
    private static List<String> getSourceParameter(@Nullable Uri uri) {
        if (uri == null)
            return null;

        try {
            return uri.getQueryParameters("source");
        } catch(Throwable t) {
            Log.d(TAG_DEEPLINK, t, "error retrieving source from deeplink uri");
        }

        return null;
    }

    public static void logDeepLink(@Nullable Intent intent) {
        if (intent == null)
            return;

        DeepLinkParams params = DeepLinkParams.parse(intent);

        Uri uri = intent.getData();
        StringBuilder sb;
        if (uri != null) {
            sb = new StringBuilder(String.valueOf(uri));
        } else {
            sb = new StringBuilder();
        }

        // A parsed source wins over the query parameter; the query is read only when parsing gave
        // no source.
        if (params != null && StringUtils.isNotEmpty(params.source)) {
            appendSource(sb, uri, params.source);
        } else {
            List<String> sources = getSourceParameter(uri);
            if (sources != null && sources.size() > 0) {
                appendSource(sb, uri, sources.get(0));
            }
        }

        String sourceURL = sb.toString();
        // Nothing is logged when there is neither a URI nor a source.
        if (StringUtils.isNotEmpty(sourceURL)) {
            Log.d(TAG_DEEPLINK, "deeplink logging %s", sourceURL);
            Logger.INSTANCE.addContext(new DeepLinkInput(false, sourceURL, Double.valueOf(1)));
        }

        // Shared context is added whenever parsing succeeded, even when no URL was logged.
        if (params != null)
            Logger.INSTANCE.addContext(new DeepLinkSharedContext(params.sharedContextData));
    }

    private static void appendSource(@NonNull StringBuilder sb, @NonNull Uri uri, @Nullable String source) {
        if (StringUtils.isNotEmpty(source)) {
            if (uri != null) {
                if (StringUtils.isEmpty(uri.getQuery())) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
            }
            sb.append("source=");
            sb.append(source);
        }
    }
}
