package com.netflix.games

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** The application's context, from the process's platform. */
object AppContextProvider {
    @JvmStatic
    fun getAppContext(): Context =
        checkNotNull(NetflixPlatformProvider.getNetflixPlatformProperty()) { "Platform not created" }.platformContext.context
}
