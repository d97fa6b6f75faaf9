package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input GrowthPlayerSupportUrlInput (input of growthPlayerSupportUrl). No file names its fields,
 * so none stand here and it is sent as an empty object.
 */
class GrowthPlayerSupportUrlInput
