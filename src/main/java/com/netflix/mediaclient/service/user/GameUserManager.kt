package com.netflix.mediaclient.service.user

/** The platform's user agent, under the name the SDK's screens look it up by. */
typealias GameUserManager = UserAgent
