package com.netflix.mediaclient.service.error.model

/** The name `service/msl/CompositeMetrics` gives the error report's source. */
typealias ErrorCategory = com.netflix.mediaclient.service.error.report.ErrorSource
