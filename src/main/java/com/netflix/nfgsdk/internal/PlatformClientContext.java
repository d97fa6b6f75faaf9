package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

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
}
