package com.netflix.mediaclient

import imageloading.ImageLoaderModule

/**
 * Has an empty body, so all behavior comes from ImageLoaderModule.
 */
class NetflixGlideModule : ImageLoaderModule()
