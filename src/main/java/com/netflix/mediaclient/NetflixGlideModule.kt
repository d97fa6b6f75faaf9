/*
 * Subclasses Glide's AppGlideModule without overrides, leaving Glide's defaults in effect.
 */
package com.netflix.mediaclient

import com.bumptech.glide.module.AppGlideModule as ImageLoaderModule

class NetflixGlideModule : ImageLoaderModule()
