/*
 * Loads images over real HTTP. A loopback server serves a 4x4 PNG at /logo.png and answers 404
 * everywhere else. Two AsyncImage calls share a Glide-backed loader, one for the PNG and one for a
 * missing path. The test pumps the main looper until the success callback and the error callback
 * have both run, or until 10 s pass. Glide is torn down and the server stopped after each test.
 */
package com.netflix.image

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.netflix.e.GlideImageLoaderProvider
import com.netflix.e.ProvideImageLoader
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AsyncImageTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        // A 4x4 PNG served from loopback under /logo.png; every other path answers 404.
        val png = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        // `base` is built from the port actually bound.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/logo.png"
            // A length of -1 sends a 404 with no body. A found file sends the exact PNG byte
            // count.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) png.size.toLong() else -1)
            if (found) exchange.responseBody.write(png)
            // Closing the exchange ends the response, whether or not a body was written.
            exchange.close()
        }
        server.start()
        // The URL uses the loopback address the server is bound to and the port it was given.
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Glide's singleton is torn down so that no loader state carries over to the next test.
        Glide.tearDown()
        server.stop(0)
    }

    @Test
    fun showsTheLoadedImageOrTheErrorSlot() {
        var loaded = false
        var failure: Throwable? = null
        // A plain activity host, so the composition runs on the main-thread dispatcher as in the app.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each AsyncImage is 8 dp and reports either success, through onSuccess, or the Throwable
        // passed to its error slot.
        activity.setContent {
            ProvideImageLoader(GlideImageLoaderProvider(activity).imageLoader()) {
                AsyncImage("$base/logo.png", "logo", Modifier.size(8.dp), onSuccess = { loaded = true })
                AsyncImage("$base/missing.png", "missing", Modifier.size(8.dp), error = { failure = it })
            }
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Idling runs the callbacks posted to the main looper, and the sleep gives the loading
        // threads time to finish. The loop ends as soon as both outcomes are seen.
        while ((!loaded || failure == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(loaded)
        // The failure is included in the assertion message, so an unexpected type is visible when
        // the check fails.
        assertTrue("$failure", failure is GlideException)
    }
}
