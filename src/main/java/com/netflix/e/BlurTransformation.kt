/*
 * Glide bitmap transformation that makes a half-size, white-tinted and blurred copy of an image.
 * transform takes a half-size bitmap from the pool, applyBlur draws and tints the source into it,
 * and blurBitmap blurs it in place with RenderScript. On Android 12 or later, each of these three
 * steps throws instead.
 */
package com.netflix.e

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Type

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BlurTransformation(
    private val context: Context
) : BitmapTransformation() {

    // Draws the source at half scale into bitmap1, tints it with color and blurs the result.
    @Synchronized
    private fun applyBlur(context: Context, bitmap: Bitmap?, bitmap1: Bitmap, color: Int): Bitmap? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        } else {
            // With no source, the pooled bitmap comes back unpainted.
            bitmap ?: return bitmap1
            val canvas = Canvas(bitmap1)
            // The half scale makes the full source fit the bitmap from transform; for example, an
            // 800x600 image is drawn into a 400x300 bitmap.
            canvas.scale(0.5f, 0.5f)
            val paint = Paint()
            paint.setFlags(Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            // The color is painted over the drawn image. The value that transform passes is white
            // at alpha 90 of 255, which is about 35 percent.
            canvas.drawColor(color)
            var resultBitmap = bitmap1
            // If RenderScript fails, the tinted but unblurred bitmap is returned.
            try {
                resultBitmap = blurBitmap(context, bitmap1)
            } catch (e: RSRuntimeException) {
                e.printStackTrace()
            }
            return resultBitmap
        }
    }

    /**
     * Blurs the given bitmap in place and returns the same object. The output allocation copies
     * the input's type, so copyTo fits back into the bitmap.
     */
    private fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        } else {
            var rs: RenderScript? = null
            var input: Allocation? = null
            var output: Allocation? = null
            var blur: ScriptIntrinsicBlur? = null
            try {
                rs = RenderScript.create(context)
                rs.setMessageHandler(RenderScript.RSMessageHandler())
                input = Allocation.createFromBitmap(rs,bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT)
                val inputType: Type? = input.getType()
                output = Allocation.createTyped(rs,inputType)
                blur = ScriptIntrinsicBlur.create(rs,Element.U8_4(rs))
                blur.setInput(input)
                // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
                blur.setRadius(20f)
                blur.forEach(output)
                output.copyTo(bitmap)
            } finally {
                rs?.destroy()
                input?.destroy()
                output?.destroy()
                blur?.destroy()
            }
            return bitmap
        }
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        } else {
            val width = toTransform.width * 0.5f
            val height = toTransform.height * 0.5f
            // Converting to Int truncates odd sizes, so a 101x51 source gives a 50x25 bitmap.
            val newBitmap = pool.get(
                width.toInt(),
                height.toInt(),
                Bitmap.Config.ARGB_8888
            )
            val backgroundColor = Color.argb(90, 255, 255, 255)
            // BitmapResource.obtain returns null for a null bitmap, so a null from applyBlur
            // becomes null here.
            return applyBlur(
                context = context,
                bitmap = toTransform,
                bitmap1 =  newBitmap,
                color =  backgroundColor
            ).run { BitmapResource.obtain(this, pool) }?.get()
        }
    }

    /**
     * The key is a constant, so every instance writes the same transformation key into the cache
     * digest.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur transformation".toByteArray())
    }
}
