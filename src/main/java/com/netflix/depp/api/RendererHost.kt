package com.netflix.depp.api

/**
 * The host a [ComponentRenderer] renders into.
 */
interface RendererHost
