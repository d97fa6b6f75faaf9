/*
 * create hands the application context, not the context it was given, to
 * NetflixPlatformProvider.init, so the platform is not built on a short-lived context. It declares
 * no other initializers, so androidx.startup does not have to run any initializer before it.
 */
package com.netflix.mediaclient.service

import android.content.Context
import androidx.startup.Initializer

/**
 * Run by androidx.startup when the app's process starts: gives the SDK the application context
 * and creates its platform.
 */
class NetflixPlatformInitializer : Initializer<NetflixPlatform> {
    override fun create(context: Context): NetflixPlatform =
        NetflixPlatformProvider.init(context.applicationContext)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
