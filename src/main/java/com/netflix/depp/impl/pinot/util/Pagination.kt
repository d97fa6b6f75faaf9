package com.netflix.depp.impl.pinot.util

import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReaderParseException as PinotCarouselSection

/**
 * Whether the server has another page of these carousel entities.
 */
fun hasMorePages(entities: PinotCarouselSection.Entities?): Boolean =
    entities?.pinotEntityConnection?.pageInfo?.hasNextPage == true
