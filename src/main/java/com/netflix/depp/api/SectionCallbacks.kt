package com.netflix.depp.api

/**
 * What a section's treatment reports back to the page.
 */
interface SectionCallbacks
