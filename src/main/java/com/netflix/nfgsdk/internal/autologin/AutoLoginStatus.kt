package com.netflix.nfgsdk.internal.autologin

/** How a request for an auto-login token ended. */
enum class AutoLoginStatus { Ok, NetworkError, Unknown }
