/*
 * Pulls the source and sharedMetadataUuid string extras from an intent that opened the game. parse
 * returns an object only when at least one of them is present.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * What an app that opens the game hands over with the link, as the SDK's own launches put it
 * (DeeplinkLaunchUtils): the {@code source} extra and the shared metadata id
 * ({@code sharedMetadataUuid}), the context the link was shared in.
 */
final class DeepLinkParams {
    @Nullable
    final String source;
    @Nullable
    final String sharedContextData;

    private DeepLinkParams(@Nullable String source, @Nullable String sharedContextData) {
        this.source = source;
        this.sharedContextData = sharedContextData;
    }

    /** The intent's params; null when it carries neither. */
    @Nullable
    static DeepLinkParams parse(Intent intent) {
        String source = intent.getStringExtra("source");
        String sharedContextData = intent.getStringExtra("sharedMetadataUuid");
        // Either extra alone is enough, and the absent one stays null; for example, a source with
        // no metadata id still gives a result.
        if (source == null && sharedContextData == null) {
            return null;
        }
        return new DeepLinkParams(source, sharedContextData);
    }
}
