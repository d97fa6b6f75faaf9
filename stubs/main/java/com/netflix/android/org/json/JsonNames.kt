package com.netflix.android.org.json

/** The obfuscated name the MSL agent gives the repackaged JSON object. */
typealias getMetric = JSONObject
