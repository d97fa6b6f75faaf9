package com.netflix.nfgsdk.internal.graphql.b

import com.netflix.mediaclient.util.SystemMetricsLoggerDelegate

/**
 * What `graphql/impl/ImageRequests` asks of the device: its tier and whether it takes map3 art.
 * Written from those calls; nothing in the program implements it yet.
 */
interface CompositeMetrics {
  fun deviceTier(): SystemMetricsLoggerDelegate?

  fun supportsMap3(): Boolean?
}
