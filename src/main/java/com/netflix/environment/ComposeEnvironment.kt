/*
 * Bundles what SDK Compose screens take from their host activity, which is an image loader.
 * ProvideComposeEnvironment makes it available to content.
 */
package com.netflix.environment

import android.app.Activity
import androidx.compose.runtime.Composable
import com.netflix.e.GlideImageLoaderProvider
import com.netflix.e.ImageLoader
import com.netflix.e.ProvideImageLoader

/** What the SDK's Compose screens read from their host activity. */
class ComposeEnvironment(val imageLoader: ImageLoader) {
    companion object {
        /**
         * The loader comes from a Glide provider bound to the given activity.
         */
        fun create(activity: Activity): ComposeEnvironment =
            ComposeEnvironment(GlideImageLoaderProvider(activity).imageLoader())
    }
}

@Composable
fun ProvideComposeEnvironment(environment: ComposeEnvironment, content: @Composable () -> Unit) {
    // Only the image loader is provided.
    ProvideImageLoader(environment.imageLoader, content)
}
