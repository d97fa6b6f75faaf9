package com.netflix.depp.api

/**
 * Settings a section is rendered with.
 */
interface SectionSettings
