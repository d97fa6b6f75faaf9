/*
 * Exercises the Glide-backed image loader against a local HTTP server that serves a tiny generated
 * PNG. `setUp` draws the image, starts the server on a free loopback port and builds an activity
 * for the provider. `tearDown` tears Glide down and stops the server after every test. One test
 * loads the image through `preload` and `loadBitmap` and checks its size and pixels; the other
 * checks that a blurred load throws.
 */
package com.netflix.e

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode gives bitmaps real pixel data, which the getPixel assertions read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideImageLoaderProviderTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // A 4x2 red PNG served from loopback under /red.png; every other path answers 404.
        val image = BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB)
        // Sets all eight pixels of the 4x2 image. The literal is a Long, so toInt() is needed to
        // pass it as an ARGB int.
        for (x in 0 until 4) for (y in 0 until 2) image.setRGB(x, y, 0xFFFF0000.toInt())
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // Port 0 lets the system choose a free port, read back later through server.address.port.
        // A backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/red.png"
            exchange.responseHeaders.add("Content-Type", "image/png")
            // A length of -1 tells the JDK server there is no body, as the 404 needs. For a 200,
            // the exact PNG size is declared before the bytes are written.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) png.size.toLong() else -1)
            if (found) exchange.responseBody.write(png)
            exchange.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Glide keeps a process-wide singleton. Tearing it down stops one test's Glide state from
        // carrying into the next.
        Glide.tearDown()
        server.stop(0)
    }

    @Test
    fun loadsUrlIntoImageView() = runBlocking {
        val loader = GlideImageLoaderProvider(activity).imageLoader()
        val imageView = ImageView(activity)
        // The drawable that `preload` returns is set on the view, and the cast below expects it to
        // be a BitmapDrawable. Width 4 and height 2 show the image kept its original size.
        imageView.setImageDrawable(loader.preload("$base/red.png"))
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        assertEquals(4, bitmap.width)
        assertEquals(2, bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(1, 1))
        // `loadBitmap` is checked at (3, 0), the last column of the first row, a different pixel
        // from the one read above.
        assertEquals(Color.RED, loader.loadBitmap("$base/red.png").getPixel(3, 0))
    }

    @Test
    fun blurIsRefusedOnAndroid12AndHigher() = runBlocking {
        val loader = GlideImageLoaderProvider(activity).imageLoader()
        // The RenderScript blur is refused on Android 12 and higher (the host runs API 35).
        val blurred = runCatching { loader.loadBlurred("$base/red.png") }.exceptionOrNull()
        assertTrue("$blurred", blurred is UnsupportedOperationException)
    }
}
