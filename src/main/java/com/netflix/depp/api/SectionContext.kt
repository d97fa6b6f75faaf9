package com.netflix.depp.api

/**
 * What a section's treatment is drawn within.
 */
interface SectionContext
