/*
 * A base class for notification cards: a FrameLayout with a rounded, bordered, shadowed Material
 * background, plus slide-in and slide-out animations driven by translation. animationIn moves the
 * view to an optional start offset and animates it back to zero translation. animationOut animates
 * from the current position to an optional offset and then hides the view. Subclasses can override
 * the two colors that are read while the background is built.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

abstract class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar),
    attrs,
    defStyleAttr
) {

    /**
     * Dimensions are converted with the system display metrics and truncated to whole pixels. For
     * example, 5 dp at a density of 2.75 gives 13.75, which becomes 13 px.
     */
    init {
        // Raise the view for its shadow
        translationZ = TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            5f,
            Resources.getSystem().displayMetrics
        )
            .toInt().toFloat()

        // Set rounded background drawable and border
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(
                CornerFamily.ROUNDED,
                context.resources.getDimension(R.dimen.achievement_notification_corner_radius)
            ).build()
        // FILL_AND_STROKE fills the shape with the tint and draws the 1 dp border around it. The
        // shadow radius of 5 dp is truncated to an int the same way as the elevation.
        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.apply {
            setTint(backgroundColor)
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            shadowRadius = TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                5f,
                Resources.getSystem().displayMetrics
            )
                .toInt()
            setStroke(
                TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt().toFloat(),
                backgroundBorderColor
            )
        }
        background = backgroundDrawable
    }

    /**
     * A null start offset leaves that axis where it is, so calling this during a slide-out
     * continues from the view's current position. The view is made visible before animating,
     * because animationOut leaves it INVISIBLE.
     */
    fun animationIn(
        animationDuration: Long,
        animationStartX: Int? = null,
        animationStartY: Int? = null,
        endListener: (() -> Unit)? = null
    ) {
        // Initial position before animating in
        animationStartX?.let {
            translationX = animationStartX.toFloat()
        }
        animationStartY?.let {
            translationY = animationStartY.toFloat()
        }

        visibility = VISIBLE

        with(animate()) {
            // Stops any running animation on this view so it does not fight the new targets. The
            // slide-out's listener is cleared first, so its end callback does not hide the view.
            setListener(null)
            cancel()
            translationX(0f)
            translationY(0f)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(animationDuration)
            // Without an endListener, the listener stays null from the step above. With one, the
            // adapter clears itself before calling back, because animate() returns the same
            // animator for this view and a later animation would otherwise fire it again.
            endListener?.let {
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setListener(null)
                        endListener()
                    }
                })
            }
            start()
        }
    }

    fun animationOut(
        animationDuration: Long,
        animationEndX: Int? = null,
        animationEndY: Int? = null,
        endListener: (() -> Unit)? = null
    ) {
        with(animate()) {
            cancel()
            animationEndX?.let {
                translationX(animationEndX.toFloat())
            }

            animationEndY?.let {
                translationY(animationEndY.toFloat())
            }

            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(animationDuration)
            // When the animation ends, the view is set to INVISIBLE, so it keeps its layout space.
            // The listener then clears itself and calls the caller's callback last.
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = INVISIBLE
                    setListener(null)
                    endListener?.invoke()
                }
            })
            start()
        }
    }

    /**
     * Both colors are read in init during construction. An override therefore runs before the
     * subclass's own properties are initialized and should depend only on context.
     */
    protected open val backgroundColor: Int
        get() = ContextCompat.getColor(
            context,
            R.color.hawkins_surface_background_color_dark_darktheme
        )

    protected open val backgroundBorderColor: Int
        get() = ContextCompat.getColor(
            context,
            R.color.hawkins_surface_border_color_lighter
        )
}
