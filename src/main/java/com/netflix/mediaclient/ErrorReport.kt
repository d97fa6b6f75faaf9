package com.netflix.mediaclient

/** The name some callers use for [LogBuilder]: an error's message, throwable and tag, set before it is logged. */
typealias ErrorReport = LogBuilder
