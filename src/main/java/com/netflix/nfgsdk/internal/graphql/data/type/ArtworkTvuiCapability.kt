package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The input of ArtworkFeatures.tvuiCapability. No code names any of its fields, so it carries none.
 */
class ArtworkTvuiCapability
