package com.netflix.mediaclient.android.app

/** The name the MSL agent gives the status class. */
typealias BaseStatus = NetflixStatus
