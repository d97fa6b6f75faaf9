package com.netflix.mediaclient.util.backoff

/** The name one piece of the MSL agent gives the exponential backoff (same numbers as its other piece). */
typealias BackoffPolicy = ExponentialBackoff
