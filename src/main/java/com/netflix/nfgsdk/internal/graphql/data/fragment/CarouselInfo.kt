package com.netflix.nfgsdk.internal.graphql.data.fragment

/** A carousel section's own selection (its entities), under the name the carousel layout reads. */
typealias CarouselInfo = ProcFileReaderParseException
