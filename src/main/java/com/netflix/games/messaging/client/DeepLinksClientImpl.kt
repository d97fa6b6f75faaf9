/*
 * Exposes deep link operations as fire-and-forget calls, each launching a coroutine in this scope,
 * which runs on Dispatchers.IO by default. Every call forwards to the repository and passes its
 * result through logResult. createDeepLink and getDeepLinkContext then switch to Dispatchers.Main
 * and hand that result to the caller's callback. Instances come only from the companion factory,
 * since the constructor is private.
 */
package com.netflix.games.messaging.client

import com.netflix.games.Callback
import com.netflix.games.logging.Logger as DeepLinkLogger
import com.netflix.games.logging.Loggable as DeepLinksBase
import com.netflix.games.messaging.deeplinks.DeepLinksRepository
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is its own CoroutineScope, so every launch below runs with coroutineContext.
 */
class DeepLinksClientImpl private constructor(
    private val metrics: DeepLinksRepository,
    override val logger: DeepLinkLogger,
    override val tag: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : DeepLinksApi, DeepLinksBase, CoroutineScope {

    private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        trace("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=${processedByGame})")

        logResult(metrics.handleDeepLink(deepLinkUrl, processedByGame))
    }

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        ReplaceWith("getDeepLinkContext")
    )
    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // Returns at once; the repository call and logging happen later on the scope's dispatcher,
        // and no result reaches the caller.
        this.launch {
            doHandleDeepLink(deepLinkUrl, processedByGame)
        }
    }

    override fun createDeepLink(
        config: DeepLinkConfig,
        callback: Callback<URL>
    ) {
        this@DeepLinksClientImpl.launch {
            // The repository call runs on the scope's context, and the value logResult returns is
            // what the callback receives.
            val result = logResult(metrics.createDeepLink(config))
            // The callback is delivered on the main thread
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getDeepLinkContext(
        url: String,
        callback: Callback<DeepLinkContext>
    ) {
        this@DeepLinksClientImpl.launch {
            val result = logResult(metrics.getDeepLinkContext(url))
            // The callback is delivered on the main thread
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    companion object {
        /**
         * Uses the default tag and the Dispatchers.IO context.
         */
        fun create(repository: DeepLinksRepository): DeepLinksClientImpl = DeepLinksClientImpl(repository, com.netflix.games.NoOpLogger())
    }
}
