package com.netflix.games.core

import com.netflix.mediaclient.service.NetflixPlatform

/** The platform whose services a social repository runs on. */
class CoreServices(val platform: NetflixPlatform)
