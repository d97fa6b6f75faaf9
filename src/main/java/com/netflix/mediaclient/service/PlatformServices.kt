package com.netflix.mediaclient.service

/** The platform's services under the name some parts use for them. */
typealias PlatformServices = ServiceRegistry
