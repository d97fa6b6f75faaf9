package com.netflix.depp.api

/**
 * The page a rendered item belongs to.
 */
interface PageData
