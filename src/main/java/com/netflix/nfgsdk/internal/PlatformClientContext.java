/*
 * Describes the host app to the platform and agents: its context, ids, package name and Gson, and
 * optionally the SDK UI.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * What the SDK's platform and agents know of the app they run in. {@link GameAppContext} is its
 * implementation; its UI member joins with the SDK UI part.
 */
public interface PlatformClientContext {
    Context getContext();

    long getUniqueId();

    String getPackageName();

    @Nullable
    Integer getCachedId();

    Gson getGson();

    /** The SDK UI; null for a context without one (see {@link GameAppContext} for the one with it). */
    default SdkUiApi getUiApi() {
        // getSdkUiApi forwards to this method, so an implementation that overrides only getUiApi
        // answers both.
        return null;
    }

    default SdkUiApi getSdkUiApi() {
        return getUiApi();
    }
}
