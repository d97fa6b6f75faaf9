package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import com.netflix.games.sharing.ShareModalConfig

/** The text the share sheet sends, and the preview image it shows. */
object ShareHelper {
    /** The game's message followed by its link on the next line. */
    fun getShareText(config: ShareModalConfig): String = config.message + "\n" + config.url

    /** No preview image is offered: the app declares no provider that could serve one. */
    fun getPreviewUri(context: Context): Uri? = null
}
