package com.netflix.depp.impl.pinot.model

/**
 * A section of a server-driven page.
 */
interface ServerSection
