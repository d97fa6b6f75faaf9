package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The client context of the running platform; null before the platform is created. */
fun currentPlatformClientContext(): PlatformClientContext? =
    NetflixPlatformProvider.netflixPlatformProperty?.platformContext

/** What links opened from the SDK report as their origin: the game's package. */
val PlatformClientContext.metricContext: String
    get() = packageName
